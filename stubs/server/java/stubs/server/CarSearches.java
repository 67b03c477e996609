package stubs.server;

// Stand-in server part: car searches. Initialise stores the places, dates and hours and gives a
// search id; results price the cars of the cars file for the number of rental days in the asked
// currency, with sort orders and filter facets, completing on the second poll; details list one
// car's deals from the booking sites.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToDoubleFunction;

final class CarSearches {

    private static final String[] SORTS = {"recommended", "price", "distance"};

    private final StubServer server;
    private final List<JsonObject> cars = new ArrayList<>();
    private final Map<String, JsonObject> agencies = new ConcurrentHashMap<>();
    private final List<JsonObject> sites = new ArrayList<>();
    private final JsonObject currencies;
    private final Map<String, Search> searches = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    /** What initialise stored; polls counts the result requests so far. */
    static final class Search {
        String id;
        JsonObject pickup;
        JsonObject dropoff;
        String pickupDate;
        String dropoffDate;
        long days;
        final AtomicInteger polls = new AtomicInteger();
    }

    CarSearches(StubServer server, JsonObject carsFile, JsonObject currencies) {
        this.server = server;
        this.currencies = currencies;
        for (JsonElement e : carsFile.getAsJsonArray("cars")) {
            cars.add(e.getAsJsonObject());
        }
        for (JsonElement e : carsFile.getAsJsonArray("agencies")) {
            agencies.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : carsFile.getAsJsonArray("sites")) {
            sites.add(e.getAsJsonObject());
        }
    }

    private static JsonObject error(String flag, int id, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(flag, true);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("message", message);
        o.add("errorDetails", d);
        return o;
    }

    private static String given(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    StubServer.Reply initialise(Map<String, String> q) {
        if (!server.sessions.containsKey(StubServer.req(q, "_sid_"))) {
            return StubServer.Reply.ok(error("error", 30, "session expired"));
        }
        Places places = server.places;
        String pickupKey = given(q, "originLocation") != null ? given(q, "originLocation") : given(q, "originCtid");
        String dropKey = given(q, "destinationLocation") != null ? given(q, "destinationLocation") : given(q, "destinationCtid");
        Search s = new Search();
        s.pickup = places.byKayakId(pickupKey);
        s.dropoff = dropKey == null ? s.pickup : places.byKayakId(dropKey);
        if (s.pickup == null || s.dropoff == null) {
            return StubServer.Reply.ok(error("error", 1, "unknown location"));
        }
        s.pickupDate = StubServer.req(q, "pickup_date_canon");
        s.dropoffDate = StubServer.req(q, "dropoff_date_canon");
        long hours = Duration.between(
                LocalDate.parse(s.pickupDate).atTime(Integer.parseInt(StubServer.req(q, "pickup_hour")), 0),
                LocalDate.parse(s.dropoffDate).atTime(Integer.parseInt(StubServer.req(q, "dropoff_hour")), 0)).toHours();
        if (hours <= 0) {
            return StubServer.Reply.ok(error("error", 2, "drop-off must be after pick-up"));
        }
        // Rental days are started 24-hour periods.
        s.days = (hours + 23) / 24;
        s.id = "S" + ids.incrementAndGet();
        searches.put(s.id, s);
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("searchid", s.id);
        return StubServer.Reply.ok(o);
    }

    private JsonObject currency(String code) {
        return currencies.has(code) ? currencies.getAsJsonObject(code) : null;
    }

    /** The search a results or details request names, or the reply that refuses it. */
    private Object find(Map<String, String> q, String flag) {
        if (!server.sessions.containsKey(StubServer.req(q, "_sid_"))) {
            return StubServer.Reply.ok(error(flag, 30, "session expired"));
        }
        Search s = searches.get(StubServer.req(q, "searchid"));
        if (s == null) {
            return new StubServer.Reply(404, error(flag, 4, "unknown search id"));
        }
        if (currency(StubServer.req(q, "currency")) == null) {
            return StubServer.Reply.ok(error(flag, 5, "unknown currency"));
        }
        return s;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private String money(String code, double v) {
        return currency(code).get("symbol").getAsString() + String.format("%.2f", v);
    }

    private List<JsonObject> carSites(JsonObject car) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement code : car.getAsJsonArray("sites")) {
            for (JsonObject site : sites) {
                if (site.get("code").getAsString().equals(code.getAsString())) {
                    out.add(site);
                }
            }
        }
        out.sort(Comparator.comparingDouble(x -> x.get("markup").getAsDouble()));
        return out;
    }

    private double price(Search s, JsonObject car, String code) {
        return round(s.days * car.get("dailyRate").getAsDouble() * currency(code).get("rate").getAsDouble());
    }

    private JsonObject desk(JsonObject place) {
        boolean ap = Places.isAirport(place);
        JsonObject o = new JsonObject();
        o.addProperty("locType", ap ? "airport" : "non_airport");
        o.addProperty("locCategory", ap ? "airport" : "city");
        o.addProperty("airportCode", Places.str(place, "code"));
        o.addProperty("airportName", ap ? server.places.name(place, "en") : null);
        o.addProperty("city", server.places.city(place, "en"));
        o.addProperty("address", ap ? server.places.name(place, "en") + " car rental centre" : server.places.city(place, "en") + " city centre");
        o.add("lat", place.get("lat"));
        o.add("lon", place.get("lng"));
        o.addProperty("ctid", Places.str(place, "ctid"));
        o.addProperty("cc", Places.str(place, "cc"));
        return o;
    }

    private JsonArray deals(Search s, JsonObject car, String code, String resultId) {
        JsonArray out = new JsonArray();
        for (JsonObject site : carSites(car)) {
            double total = round(price(s, car, code) * site.get("markup").getAsDouble());
            JsonObject d = new JsonObject();
            d.addProperty("code", site.get("code").getAsString());
            d.addProperty("name", site.get("name").getAsString());
            d.addProperty("url", "https://www.kayak.com/book/" + site.get("code").getAsString() + "?result=" + resultId);
            d.addProperty("totalPrice", total);
            d.addProperty("displayTotalPrice", money(code, total));
            d.addProperty("isMobileRate", site.has("mobileRate") && site.get("mobileRate").getAsBoolean());
            out.add(d);
        }
        return out;
    }

    /** Options of one facet, in order of first appearance, with how many cars have each. */
    private static final class Facet {
        final List<String> values = new ArrayList<>();
        final List<Integer> counts = new ArrayList<>();

        int add(String v) {
            int i = values.indexOf(v);
            if (i < 0) {
                values.add(v);
                counts.add(0);
                i = values.size() - 1;
            }
            counts.set(i, counts.get(i) + 1);
            return i;
        }

        JsonArray options() {
            JsonArray a = new JsonArray();
            for (int i = 0; i < values.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("value", values.get(i));
                o.addProperty("valueDisplay", values.get(i));
                o.addProperty("count", counts.get(i));
                o.addProperty("selected", false);
                a.add(o);
            }
            return a;
        }
    }

    private static JsonArray indices(Facet facet, Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(facet.add(v));
        }
        return a;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static List<String> features(JsonObject car) {
        List<String> f = new ArrayList<>();
        f.add(car.get("doors").getAsInt() + " doors");
        f.add(car.get("transmission").getAsString());
        if (car.get("aircon").getAsBoolean()) {
            f.add("Air conditioning");
        }
        return f;
    }

    StubServer.Reply results(Map<String, String> q) {
        Object found = find(q, "error");
        if (found instanceof StubServer.Reply r) {
            return r;
        }
        Search s = (Search) found;
        // The booking sites answer over time: half the cars on the first poll, all from the second.
        boolean completed = s.polls.incrementAndGet() >= 2;
        return StubServer.Reply.ok(build(s, StubServer.req(q, "currency"), Integer.parseInt(q.getOrDefault("c", "30")), completed));
    }

    private JsonObject build(Search s, String code, int max, boolean completed) {
        List<JsonObject> found2 = completed ? cars : cars.subList(0, (cars.size() + 1) / 2);
        List<JsonObject> shown = found2.subList(0, Math.min(max, found2.size()));

        Facet classes = new Facet(), policies = new Facet(), agency = new Facet(), options = new Facet(),
                siteFacet = new Facet(), airport = new Facet(), nonAirport = new Facet();
        List<Integer> passengers = new ArrayList<>(), bags = new ArrayList<>();
        for (JsonObject car : shown) {
            if (!passengers.contains(car.get("passengers").getAsInt())) {
                passengers.add(car.get("passengers").getAsInt());
            }
            if (!bags.contains(car.get("bags").getAsInt())) {
                bags.add(car.get("bags").getAsInt());
            }
        }
        passengers.sort(null);
        bags.sort(null);

        JsonArray carset = new JsonArray();
        JsonObject logos = new JsonObject();
        boolean atAirport = Places.isAirport(s.pickup);
        String deskName = atAirport ? server.places.name(s.pickup, "en") + " (" + Places.str(s.pickup, "code") + ")"
                : server.places.city(s.pickup, "en") + " city centre";
        for (JsonObject car : shown) {
            JsonObject ag = agencies.get(car.get("agency").getAsString());
            String resultId = s.id + "-" + car.get("id").getAsString();
            double total = price(s, car, code);
            List<JsonObject> carSites = carSites(car);
            List<String> siteNames = new ArrayList<>();
            for (JsonObject site : carSites) {
                siteNames.add(site.get("name").getAsString());
                logos.add(site.get("code").getAsString(), logo(site.get("code").getAsString()));
            }
            logos.add(ag.get("code").getAsString(), logo(ag.get("code").getAsString()));

            JsonObject main = new JsonObject();
            main.addProperty("name", car.get("name").getAsString());
            main.addProperty("thumb", "/img/cars/" + car.get("id").getAsString() + ".png");
            main.addProperty("carclass", car.get("carclass").getAsString());
            main.addProperty("passengers", car.get("passengers").getAsString());
            main.addProperty("bags", car.get("bags").getAsString());
            main.add("features", StubServer.GSON.toJsonTree(features(car)));

            JsonObject agencyJson = new JsonObject();
            agencyJson.addProperty("providerCode", ag.get("code").getAsString());
            agencyJson.addProperty("name", ag.get("name").getAsString());
            agencyJson.add("pickupLocation", desk(s.pickup));
            agencyJson.add("dropoffLocation", desk(s.dropoff));

            JsonObject filter = new JsonObject();
            filter.addProperty("passengers", passengers.indexOf(car.get("passengers").getAsInt()));
            filter.addProperty("bags", bags.indexOf(car.get("bags").getAsInt()));
            filter.add("carClass", indices(classes, List.of(car.get("carclass").getAsString())));
            filter.add("policies", indices(policies, strings(car.getAsJsonArray("policies"))));
            filter.add("agency", indices(agency, List.of(ag.get("name").getAsString())));
            filter.add("options", indices(options, features(car)));
            filter.add("sites", indices(siteFacet, siteNames));
            filter.add("pickUpAirportLocation", indices(airport, atAirport ? List.of(deskName) : List.of()));
            filter.add("pickUpNonAirportLocation", indices(nonAirport, atAirport ? List.of() : List.of(deskName)));

            JsonObject o = new JsonObject();
            o.addProperty("id", resultId);
            o.addProperty("currencyCode", code);
            o.addProperty("totalPrice", total);
            o.addProperty("displayTotalPrice", money(code, total));
            o.addProperty("numProviders", String.valueOf(carSites.size()));
            o.addProperty("cheapestProviderName", carSites.get(0).get("name").getAsString());
            o.add("car", main);
            o.add("agency", agencyJson);
            o.add("filter", filter);
            o.add("providers", deals(s, car, code, resultId));
            carset.add(o);
        }

        JsonObject sortmap = new JsonObject();
        for (String key : SORTS) {
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < carset.size(); i++) {
                order.add(i);
            }
            ToDoubleFunction<Integer> by = switch (key) {
                case "price" -> i -> carset.get(i).getAsJsonObject().get("totalPrice").getAsDouble();
                case "distance" -> i -> agencies.get(shown.get(i).get("agency").getAsString()).get("distanceKm").getAsDouble();
                // Recommended: price per seat, so roomy cars are not pushed to the end.
                default -> i -> carset.get(i).getAsJsonObject().get("totalPrice").getAsDouble()
                        / shown.get(i).get("passengers").getAsDouble();
            };
            order.sort(Comparator.comparingDouble(by));
            sortmap.add(key, StubServer.GSON.toJsonTree(order));
        }

        JsonObject filterData = new JsonObject();
        filterData.add("carClass", classes.options());
        filterData.add("policies", policies.options());
        filterData.add("agency", agency.options());
        filterData.add("features", options.options());
        filterData.add("sites", siteFacet.options());
        filterData.add("pickUpAirportLocation", airport.options());
        filterData.add("pickUpNonAirportLocation", nonAirport.options());
        filterData.add("prices", prices(carset, code));
        filterData.add("passengers", counts(passengers));
        filterData.add("bags", counts(bags));

        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("searchid", s.id);
        o.addProperty("shareURL", "cars/" + Places.kayakId(s.pickup) + "-" + Places.kayakId(s.dropoff)
                + "/" + s.pickupDate + "/" + s.dropoffDate + "?search=" + s.id);
        o.add("filterData", filterData);
        o.addProperty("showcount", carset.size());
        o.addProperty("resultcount", found2.size());
        o.add("sortmap", sortmap);
        o.add("carset", carset);
        o.add("agencyLogos", logos);
        o.addProperty("completed", completed);
        return o;
    }

    private static JsonObject logo(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("horizontalUrl", "/img/logos/" + code + ".png");
        return o;
    }

    /** Six price steps from the cheapest to the dearest car. */
    private JsonObject prices(JsonArray carset, String code) {
        double min = Double.MAX_VALUE, max = 0, sum = 0;
        for (JsonElement e : carset) {
            double p = e.getAsJsonObject().get("totalPrice").getAsDouble();
            min = Math.min(min, p);
            max = Math.max(max, p);
            sum += p;
        }
        JsonArray values = new JsonArray(), labels = new JsonArray();
        if (carset.size() > 0) {
            int low = (int) Math.floor(min), high = (int) Math.ceil(max);
            for (int i = 0; i <= 5; i++) {
                int v = low + (high - low) * i / 5;
                values.add(v);
                labels.add(currency(code).get("symbol").getAsString() + v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("values", values);
        o.add("formattedValues", labels);
        o.addProperty("formattedAveragePrice", carset.size() == 0 ? "" : money(code, sum / carset.size()));
        return o;
    }

    private static JsonObject counts(List<Integer> values) {
        JsonObject o = new JsonObject();
        o.add("values", StubServer.GSON.toJsonTree(values));
        if (!values.isEmpty()) {
            o.addProperty("minSelected", values.get(0));
        }
        return o;
    }

    StubServer.Reply details(Map<String, String> q) {
        Object found = find(q, "err");
        if (found instanceof StubServer.Reply r) {
            return r;
        }
        Search s = (Search) found;
        String code = StubServer.req(q, "currency");
        String resultId = StubServer.req(q, "resultid");
        JsonObject car = null;
        for (JsonObject c : cars) {
            if (resultId.equals(s.id + "-" + c.get("id").getAsString())) {
                car = c;
            }
        }
        if (car == null) {
            return new StubServer.Reply(404, error("err", 6, "unknown result id"));
        }
        JsonArray providers = deals(s, car, code, resultId);
        List<JsonObject> carSites = carSites(car);
        // Group 0 lists the pay-now deals, group 1 the pay-at-pick-up ones; each starts with the tabs.
        JsonArray displays = new JsonArray();
        for (int group = 0; group < 2; group++) {
            JsonArray rows = new JsonArray();
            JsonObject tablist = new JsonObject();
            tablist.addProperty("type", "tablist");
            JsonArray tabs = new JsonArray();
            for (int tab = 0; tab < 2; tab++) {
                int n = 0;
                for (JsonObject site : carSites) {
                    n += site.get("payNow").getAsBoolean() == (tab == 0) ? 1 : 0;
                }
                JsonObject t = new JsonObject();
                t.addProperty("type", "tab");
                t.addProperty("id", tab == 0 ? "payNow" : "payLater");
                t.addProperty("title", n == 0 ? "No offers" : n + (n == 1 ? " offer" : " offers"));
                t.addProperty("subtitle", tab == 0 ? "Pay now" : "Pay at pick-up");
                t.addProperty("providerDisplaysIndex", tab);
                t.addProperty("selected", tab == group);
                tabs.add(t);
            }
            tablist.add("tabs", tabs);
            rows.add(tablist);
            for (int i = 0; i < carSites.size(); i++) {
                if (carSites.get(i).get("payNow").getAsBoolean() == (group == 0)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", "provider");
                    row.addProperty("providerIndex", i);
                    row.addProperty("useLogo", false);
                    row.addProperty("bookButtonType", group == 0 ? "book" : "view");
                    rows.add(row);
                }
            }
            displays.add(rows);
        }
        JsonObject model = null;
        for (JsonElement e : build(s, code, cars.size(), true).getAsJsonArray("carset")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(resultId)) {
                model = e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("err", false);
        o.addProperty("resultid", resultId);
        o.add("car", model);
        o.add("providers", providers);
        o.add("displays", displays);
        return StubServer.Reply.ok(o);
    }
}
