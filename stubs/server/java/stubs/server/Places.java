package stubs.server;

// Stand-in server part: the places file (cities and airports) and the searches over it, in the
// shapes the app reads: car pick-up places (service 81), hotel destinations (service 50) and
// flight places (the /mv/marvel lookup).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Places {

    private static final int MAX_RESULTS = 10;
    private final List<JsonObject> all = new ArrayList<>();

    Places(JsonArray places) {
        for (JsonElement e : places) {
            all.add(e.getAsJsonObject());
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject place(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }

    static boolean isAirport(JsonObject p) {
        return "ap".equals(str(p, "type"));
    }

    /** The name in the asked language, else the English one. */
    String name(JsonObject p, String lang) {
        return localized(p.getAsJsonObject("name"), lang);
    }

    private static String localized(JsonObject names, String lang) {
        if (names == null) {
            return null;
        }
        String key = lang == null ? "en" : lang.toLowerCase(Locale.ROOT);
        return names.has(key) ? names.get(key).getAsString() : names.get("en").getAsString();
    }

    String city(JsonObject p, String lang) {
        return isAirport(p) ? localized(p.getAsJsonObject("city"), lang) : name(p, lang);
    }

    /** A place matches when a word of its name or city (in the asked language or English) or its code starts with the text. */
    private boolean matches(JsonObject p, String text, String lang) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) {
            return false;
        }
        String code = str(p, "code");
        if (code != null && code.toLowerCase(Locale.ROOT).startsWith(t)) {
            return true;
        }
        for (String s : new String[]{name(p, lang), name(p, "en"), city(p, lang), city(p, "en")}) {
            String low = s.toLowerCase(Locale.ROOT);
            if (low.startsWith(t) || low.contains(" " + t) || low.contains("-" + t)) {
                return true;
            }
        }
        return false;
    }

    StubServer.Reply search(String service, String text, String lang) {
        JsonArray out = new JsonArray();
        if (!service.equals("81") && !service.equals("50")) {
            return StubServer.Reply.error(400, "unknown service " + service);
        }
        for (JsonObject p : all) {
            if (out.size() < MAX_RESULTS && matches(p, text, lang)) {
                if (service.equals("81")) {
                    out.add(carPlace(p, lang));
                } else if (!isAirport(p)) {
                    out.add(hotelPlace(p, lang));
                }
            }
        }
        return StubServer.Reply.ok(out);
    }

    private static JsonObject displayType(boolean airport) {
        JsonObject d = new JsonObject();
        d.addProperty("displayName", airport ? "Airport" : "City");
        d.addProperty("type", airport ? "airport" : "city");
        return d;
    }

    static String kayakId(JsonObject p) {
        return isAirport(p) ? str(p, "code") : str(p, "ctid");
    }

    /** A car pick-up place (LocationListModel). */
    JsonObject carPlace(JsonObject p, String lang) {
        boolean ap = isAirport(p);
        String name = name(p, lang);
        String city = city(p, lang);
        JsonObject o = new JsonObject();
        o.addProperty("id", (ap ? "a" : "c") + kayakId(p));
        o.addProperty("name", name);
        o.addProperty("displayname", ap ? name + " (" + str(p, "code") + "), " + city : name + ", " + str(p, "region") + ", " + str(p, "country"));
        o.addProperty("loctype", ap ? "ap" : "city");
        o.addProperty("ctid", str(p, "ctid"));
        o.addProperty("cityname", city + ", " + str(p, "country"));
        o.addProperty("cityonly", city);
        o.addProperty("ap", str(p, "code"));
        o.addProperty("apicode", str(p, "code"));
        o.addProperty("cityWithoutCountry", city + ", " + str(p, "region"));
        o.add("displayType", displayType(ap));
        o.addProperty("kayakId", kayakId(p));
        o.addProperty("kayakType", ap ? "ap" : "city");
        return o;
    }

    /** A hotel destination (DestinationModel). */
    private JsonObject hotelPlace(JsonObject p, String lang) {
        String name = name(p, lang);
        String country = str(p, "country");
        JsonObject o = new JsonObject();
        o.addProperty("country", country);
        o.addProperty("countryName", country);
        o.addProperty("secondary", country);
        o.addProperty("searchFormSecondary", country);
        o.addProperty("cityname", name);
        o.addProperty("cityonly", name);
        o.addProperty("name", name);
        o.addProperty("locationname", name);
        o.addProperty("searchFormPrimary", name);
        o.addProperty("region", str(p, "region"));
        o.addProperty("displayname", name + ", " + country);
        o.addProperty("shortdisplayname", name + ", " + country);
        o.addProperty("timezone", str(p, "timezone"));
        o.addProperty("utc", str(p, "utc"));
        o.addProperty("loctype", "city");
        o.addProperty("kayakType", "city");
        o.addProperty("ctid", str(p, "ctid"));
        o.addProperty("cid", str(p, "ctid"));
        o.addProperty("locationId", Integer.parseInt(str(p, "ctid")));
        o.addProperty("indexId", "Z" + str(p, "ctid"));
        o.addProperty("entityKey", "place:" + name(p, "en").replace(' ', '_'));
        o.addProperty("cc", str(p, "cc"));
        o.add("lat", p.get("lat"));
        o.add("lng", p.get("lng"));
        o.add("hotelCount", p.get("hotels"));
        o.add("displayType", displayType(false));
        return o;
    }

    /** Airports, and cities with an all-airports code, matching the text (WelroNixModel). */
    JsonArray flightPlaces(String where, String lang) {
        JsonArray out = new JsonArray();
        for (JsonObject p : all) {
            boolean ap = isAirport(p);
            if (out.size() >= MAX_RESULTS || !(ap || p.has("metro")) || !matches(p, where, lang)) {
                continue;
            }
            String code = ap ? str(p, "code") : str(p, "metro");
            String name = name(p, lang);
            String city = city(p, lang);
            JsonObject o = new JsonObject();
            o.addProperty("id", code);
            o.addProperty("ap", code);
            o.addProperty("apicode", code);
            o.addProperty("kayakId", code);
            o.addProperty("kayakType", "ap");
            o.addProperty("loctype", "ap");
            o.addProperty("isMetroOnly", !ap);
            o.addProperty("name", city);
            o.addProperty("cityname", city);
            o.addProperty("cityonly", city);
            o.addProperty("airportname", ap ? name : "All airports");
            o.addProperty("locationname", ap ? name : city);
            o.addProperty("displayname", city + " (" + code + ")");
            o.addProperty("shortdisplayname", city + " (" + code + ")");
            o.addProperty("smartyDisplay", city + " (" + code + ")");
            o.addProperty("searchFormPrimary", city + " (" + code + ")");
            o.addProperty("searchFormSecondary", ap ? name : "All airports");
            o.addProperty("ctid", str(p, "ctid"));
            o.addProperty("cc", str(p, "cc"));
            o.addProperty("country", str(p, "country"));
            o.addProperty("region", str(p, "region"));
            o.addProperty("timezone", str(p, "timezone"));
            o.addProperty("utc", str(p, "utc"));
            o.addProperty("lat", p.get("lat").getAsString());
            o.addProperty("lng", p.get("lng").getAsString());
            o.add("displayType", displayType(true));
            out.add(o);
        }
        return out;
    }

    /** The airport with that code, else the city with that ctid. */
    JsonObject byKayakId(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject p : all) {
            if (isAirport(p) && id.equalsIgnoreCase(str(p, "code"))) {
                return p;
            }
        }
        for (JsonObject p : all) {
            if (!isAirport(p) && id.equals(str(p, "ctid"))) {
                return p;
            }
        }
        return null;
    }
}
