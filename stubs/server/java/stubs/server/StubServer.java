/*
 * Loads the data files once at construction: places go to Places, cars and currencies go to
 * CarSearches, and ads and IP ranges stay as JSON arrays. Then start opens the two listeners, and
 * a daemon thread for each hands every accepted socket to a worker. The worker parses one request,
 * gives route the host, raw path, decoded query, body, caller address and an empty cookie map, and
 * writes out the reply. Sessions, users, impressions and the shared id counter live in concurrent
 * maps on the server instance. So an ads session must be opened before ads/car/list answers, and a
 * user must be added before user/session succeeds.
 */
package stubs.server;

// Stand-in for the app's backend and the outside lookups it calls, for runs and tests on one
// machine: HTTPS on the loopback address of target/stub-hosts, port 443, for api.travelsearch.example (the app's API), www.kayak.com
// (flight places, ad impressions) and api.ipify.org (the caller's address), plain HTTP on port 80
// for ip-api.com (the country of an address). The JVM's hosts file sends those names here.
// Answers are worked out from the request and the data files in stubs/server/data.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String API = "/v1/api/";

    final Places places;
    final CarSearches searches;
    private final JsonArray ads;
    private final JsonArray ipRanges;

    /** Search sessions and ads sessions: sid to "label|country". */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> adsSessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> usersByDevice = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> userSessions = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> impressions = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    StubServer(Path data) throws IOException {
        this.places = new Places(read(data.resolve("places.json")).getAsJsonArray());
        this.searches = new CarSearches(this, read(data.resolve("cars.json")).getAsJsonObject(),
                read(data.resolve("currencies.json")).getAsJsonObject());
        this.ads = read(data.resolve("ads.json")).getAsJsonArray();
        this.ipRanges = read(data.resolve("ip-ranges.json")).getAsJsonArray();
    }

    static JsonElement read(Path file) throws IOException {
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    /** Starts both listeners; the data folder and key store come from system properties or their defaults. */
    public static StubServer start() throws Exception {
        Path data = Path.of(System.getProperty("stubs.data", "stubs/server/data"));
        String keystore = System.getProperty("stubs.keystore", "target/stub-keystore.jks");
        char[] password = System.getProperty("stubs.keystore.password", "changeit").toCharArray();
        StubServer server = new StubServer(data);

        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress local = InetAddress.getByName(address());
        ServerSocket https = ssl.getServerSocketFactory().createServerSocket(443, 50, local);
        ServerSocket http = new ServerSocket(80, 50, local);
        for (ServerSocket listener : new ServerSocket[]{https, http}) {
            Thread accept = new Thread(() -> server.accept(listener), "stub-server-accept");
            accept.setDaemon(true);
            accept.start();
        }
        return server;
    }

    /** The address the build's hosts file (target/stub-hosts) gives the app's host names, else 127.0.0.1. */
    static String address() throws IOException {
        Path hosts = Path.of(System.getProperty("stubs.hosts", "target/stub-hosts"));
        return Files.exists(hosts) ? Files.readString(hosts).trim().split("\\s+")[0] : "127.0.0.1";
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in server on " + address() + ":443 (HTTPS) and :80 (HTTP); Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    /** A reply: HTTP status and JSON body. */
    record Reply(int status, Object body) {
        static Reply ok(Object body) {
            return new Reply(200, body);
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            o.addProperty("message", message);
            return new Reply(status, o);
        }
    }

    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private void accept(ServerSocket listener) {
        while (true) {
            try {
                Socket socket = listener.accept();
                workers.execute(() -> exchange(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }

    /**
     * One HTTP/1.1 request and its reply, then the connection closes. Header names go out in lower
     * case.
     */
    private void exchange(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String request = line(in);
            if (request == null) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            // Only a body sized by content-length is read. A chunked request body, which HTTP/1.1
            // servers accept, is not decoded here, and each reply closes the connection where a
            // real server could keep it alive.
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            // The request method is never checked, so a GET and a POST to the same path reach the
            // same handler.
            URI uri = URI.create(request.split(" ")[1]);
            Map<String, String> cookies = new HashMap<>();
            Reply reply;
            try {
                reply = route(String.valueOf(headers.get("host")).split(":")[0], uri.getRawPath(), query(uri.getRawQuery()),
                        new String(body, StandardCharsets.UTF_8), socket.getInetAddress().getHostAddress(), cookies);
            } catch (RuntimeException e) {
                reply = Reply.error(400, "bad request: " + e.getMessage());
            }
            byte[] out = (reply.body() instanceof String text ? text : GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + reply.status() + " " + REASONS.get(reply.status()) + "\r\n");
            head.append("content-type: ").append(reply.body() instanceof String ? "text/plain" : "application/json").append("\r\n");
            cookies.forEach((k, v) -> head.append("set-cookie: ").append(k).append('=').append(v).append(";Path=/\r\n"));
            head.append("content-length: ").append(out.length).append("\r\nconnection: close\r\n\r\n");
            OutputStream o = socket.getOutputStream();
            o.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            o.write(out);
            o.flush();
        } catch (IOException | RuntimeException e) {
            // The client went away or sent no HTTP; nothing to answer.
        }
    }

    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 400, "Bad Request", 401, "Unauthorized", 404, "Not Found");

    Reply route(String host, String path, Map<String, String> q, String body, String caller,
                Map<String, String> cookies) {
        // Only format=json changes the answer here. The real ipify service also answers
        // format=jsonp with a callback wrapper, which this stub returns as plain text instead.
        if (host.equals("api.ipify.org")) {
            if ("json".equals(q.get("format"))) {
                JsonObject o = new JsonObject();
                o.addProperty("ip", caller);
                return Reply.ok(o);
            }
            return Reply.ok(caller);
        }
        if (host.equals("ip-api.com") && path.startsWith("/json/")) {
            return Reply.ok(ipLookup(path.substring("/json/".length())));
        }
        if (path.equals("/mv/marvel")) {
            return Reply.ok(places.flightPlaces(req(q, "where"), q.getOrDefault("lc", "en")));
        }
        if (path.startsWith("/s/impression")) {
            return impression(req(q, "ad"));
        }
        if (!path.startsWith(API)) {
            return Reply.error(404, "no such path " + path);
        }
        switch (path.substring(API.length())) {
            case "session":
                return session(sessions, q, cookies);
            case "ads/session":
                return session(adsSessions, q, cookies);
            case "search/location":
                return places.search(req(q, "service"), req(q, "search"), q.getOrDefault("languageCode", "en"));
            case "car/search/initialise":
                return searches.initialise(q);
            case "car/search/results":
                return searches.results(q);
            case "car/search/details":
                return searches.details(q);
            case "ads/car/list":
                return adsList(q, body);
            case "user/add":
                return addUser(body);
            case "user/session":
                return startSession(body);
            default:
                return Reply.error(404, "no such path " + path);
        }
    }

    static String req(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return v;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** One session per label and country; its sid is reused while the server runs. */
    private Reply session(Map<String, String> store, Map<String, String> q, Map<String, String> cookies) {
        String owner = req(q, "label") + "|" + req(q, "countryCode").toLowerCase();
        String sid = store.entrySet().stream().filter(e -> e.getValue().equals(owner))
                .map(Map.Entry::getKey).findFirst().orElse(null);
        if (sid == null) {
            sid = "sid-" + ids.incrementAndGet();
            store.put(sid, owner);
        }
        cookies.put("cluster", String.valueOf(Math.abs(owner.hashCode()) % 9 + 1));
        JsonObject o = new JsonObject();
        o.addProperty("sid", sid);
        return Reply.ok(o);
    }

    /** Ads for the places and dates sent: one per advertiser, ranked by its daily price. */
    private Reply adsList(Map<String, String> q, String body) {
        if (!adsSessions.containsKey(req(q, "_sid_"))) {
            return Reply.error(401, "Unauthorized");
        }
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        JsonObject pickup = Places.place(in, "pickupLoc");
        JsonObject drop = in.has("dropoffLoc") ? Places.place(in, "dropoffLoc") : pickup;
        JsonObject place = places.byKayakId(pickup == null ? null : Places.str(pickup, "kayakId"));
        JsonArray items = new JsonArray();
        if (place != null) {
            String where = places.name(place, "en");
            String pickupDate = Places.str(in, "pickupDate");
            String dropoffDate = Places.str(in, "dropoffDate");
            int hour = in.has("pickupHour") ? in.get("pickupHour").getAsInt() : 12;
            String dropId = drop == null ? null : Places.str(drop, "kayakId");
            int rank = 1;
            for (JsonElement e : ads) {
                JsonObject ad = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                String id = ad.get("id").getAsString() + "-" + Places.str(pickup, "kayakId");
                item.addProperty("headline", String.format(ad.get("headline").getAsString(), where, pickupDate));
                item.addProperty("description", String.format(ad.get("description").getAsString(), pickupDate, hour));
                item.addProperty("title", ad.get("title").getAsString());
                item.addProperty("site", ad.get("site").getAsString());
                item.addProperty("type", "inline");
                item.addProperty("logoUrl", "/img/ads/" + ad.get("id").getAsString() + ".png");
                item.addProperty("deepLink", "in?ad=" + id + "&pickup=" + Places.str(pickup, "kayakId")
                        + "&dropoff=" + dropId + "&pd=" + pickupDate + "&dd=" + dropoffDate);
                item.addProperty("impressionUrl", "s/impression?ad=" + id);
                item.addProperty("bookingButtonText", ad.get("button").getAsString());
                item.addProperty("rank", rank++);
                JsonObject cpc = new JsonObject();
                cpc.addProperty("localizedPrice", String.format("$%.2f/day", ad.get("daily").getAsDouble()));
                item.add("cpcEstimate", cpc);
                items.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("inlineItems", items);
        return Reply.ok(o);
    }

    private Reply impression(String adId) {
        int count = impressions.computeIfAbsent(adId, k -> new AtomicInteger()).incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("ad", adId);
        o.addProperty("impressions", count);
        return Reply.ok(o);
    }

    /** A device gets one user id; asking again with the same device gives the same id. */
    private Reply addUser(String body) {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String device = Places.str(in, "deviceId");
        if (device == null || device.isEmpty()) {
            return Reply.error(400, "deviceId missing");
        }
        int userId = usersByDevice.computeIfAbsent(device, d -> ids.incrementAndGet());
        JsonObject o = new JsonObject();
        o.addProperty("msg", "user added");
        o.addProperty("user_id", userId);
        return Reply.ok(o);
    }

    private Reply startSession(String body) {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        int userId = in.has("userId") ? in.get("userId").getAsInt() : -1;
        if (!usersByDevice.containsValue(userId)) {
            return Reply.error(404, "unknown user " + userId);
        }
        int sessionId = ids.incrementAndGet();
        userSessions.put(sessionId, in);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "session started");
        o.addProperty("user_id", userId);
        o.addProperty("user_session_id", sessionId);
        return Reply.ok(o);
    }

    /** The country of an IPv4 address from the ranges file, or ip-api's failure reply. */
    private JsonObject ipLookup(String ip) {
        JsonObject o = new JsonObject();
        o.addProperty("query", ip);
        long addr = ipv4(ip);
        for (JsonElement e : ipRanges) {
            JsonObject r = e.getAsJsonObject();
            String[] cidr = r.get("cidr").getAsString().split("/");
            int bits = Integer.parseInt(cidr[1]);
            long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
            if (addr >= 0 && (addr & mask) == (ipv4(cidr[0]) & mask)) {
                if (r.has("reserved")) {
                    o.addProperty("status", "fail");
                    o.addProperty("message", "reserved range");
                    return o;
                }
                o.addProperty("status", "success");
                // The real ip-api.com success reply also carries fields such as region, zip, lat,
                // lon, timezone and isp. Here only country, countryCode and city are copied from
                // the matching range, beside status and query.
                for (String k : new String[]{"country", "countryCode", "city"}) {
                    o.add(k, r.get(k));
                }
                return o;
            }
        }
        o.addProperty("status", "fail");
        o.addProperty("message", addr < 0 ? "invalid query" : "no data for this address");
        return o;
    }

    private static long ipv4(String ip) {
        String[] p = ip.split("\\.");
        if (p.length != 4) {
            return -1;
        }
        long v = 0;
        try {
            for (String s : p) {
                int b = Integer.parseInt(s);
                if (b < 0 || b > 255) {
                    return -1;
                }
                v = (v << 8) | b;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return v;
    }
}
