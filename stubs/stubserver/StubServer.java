// Stands in for the web services the app calls (ip-api region, radio-browser, restcountries, airmap elevation,
// geonames search, openweathermap, Nominatim search): one small HTTP server, each service under its own path
// prefix, answering from the JSON files beside this class. Start: StubServer PORT, or StubServer.start(port).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class StubServer {

    /** What one service answers: an HTTP status and a JSON body. */
    private interface Service {
        Object answer(String path, Map<String, String> query, HttpExchange exchange) throws IOException;
    }

    private static final class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Replacement server on http://127.0.0.1:" + port + "/ (region, radio, countries, altitude,"
                + " geonames, weather, nominatim)");
    }

    /** Starts the server on port (0 picks a free one) and returns it; getAddress().getPort() tells the port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        serve(server, "/region/", StubServer::region);
        serve(server, "/radio/", StubServer::radio);
        serve(server, "/countries/", StubServer::countries);
        serve(server, "/altitude/", StubServer::altitude);
        serve(server, "/geonames/", StubServer::geonames);
        serve(server, "/weather/", StubServer::weather);
        serve(server, "/nominatim/", StubServer::nominatim);
        serve(server, "/", (path, query, exchange) -> notFound());
        server.start();
        return server;
    }

    private static void serve(HttpServer server, String prefix, Service service) {
        server.createContext(prefix, exchange -> {
            Status status;
            try {
                String path = exchange.getRequestURI().getPath().substring(prefix.length());
                Object body = service.answer(path, query(exchange.getRequestURI().getRawQuery()), exchange);
                status = body instanceof Status ? (Status) body : new Status(200, body);
            } catch (RuntimeException e) {
                status = new Status(500, message(500, String.valueOf(e)));
            }
            byte[] bytes = new Gson().toJson(status.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A data file: from the class path beside this class, else from stubs/stubserver under the working directory. */
    static JsonElement data(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) in = Files.newInputStream(new File("stubs/stubserver", name).toPath());
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static JsonObject message(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("message", text);
        return o;
    }

    private static Status notFound() {
        return new Status(404, message(404, "Not Found"));
    }

    private static int number(Map<String, String> query, String key, int fallback) {
        String v = query.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ip-api: GET json[/ADDRESS] -> the region kept in region.json for that address (the caller's by default).
    private static Object region(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        if (!path.equals("json") && !path.startsWith("json/")) return notFound();
        String address = path.length() > 5 ? path.substring(5)
                : exchange.getRemoteAddress().getAddress().getHostAddress();
        JsonObject regions = data("region.json").getAsJsonObject();
        // Addresses missing from region.json get its "default" entry and status is always success,
        // whereas ip-api answers "fail" for private and reserved addresses.
        JsonObject region = (regions.has(address) ? regions.get(address) : regions.get("default")).getAsJsonObject().deepCopy();
        region.addProperty("status", "success");
        region.addProperty("query", address);
        return region;
    }

    // radio-browser: countries, countrycodes (both with station counts, in the same order) and
    // stations/bycountry/NAME?limit&offset&hideBroken.
    private static Object radio(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        JsonArray stations = data("stations.json").getAsJsonArray();
        if (path.equals("countries") || path.equals("countrycodes")) {
            Map<String, String> codes = new LinkedHashMap<>();
            Map<String, Integer> counts = new HashMap<>();
            for (JsonElement e : stations) {
                JsonObject s = e.getAsJsonObject();
                codes.put(text(s, "country"), text(s, "countrycode"));
                counts.merge(text(s, "country"), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            // Countries come in the order they first appear in stations.json; radio-browser sorts
            // them by name by default.
            for (Map.Entry<String, String> c : codes.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", path.equals("countries") ? c.getKey() : c.getValue());
                if (path.equals("countries")) o.addProperty("iso_3166_1", c.getValue());
                o.addProperty("stationcount", counts.get(c.getKey()));
                out.add(o);
            }
            return out;
        }
        if (!path.startsWith("stations/bycountry/")) return notFound();
        String country = path.substring("stations/bycountry/".length());
        boolean hideBroken = Boolean.parseBoolean(query.get("hideBroken"));
        int offset = number(query, "offset", 0);
        int limit = number(query, "limit", Integer.MAX_VALUE);
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject();
            if (!text(s, "country").equalsIgnoreCase(country)) continue;
            if (hideBroken && s.get("lastcheckok").getAsInt() == 0) continue;
            if (index++ >= offset && out.size() < limit) out.add(s);
        }
        return out;
    }

    // restcountries: v3.1/name/NAME[?fullText=true] -> the countries whose common or official name holds NAME; 404 if none.
    private static Object countries(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        if (!path.startsWith("v3.1/name/")) return notFound();
        String name = path.substring("v3.1/name/".length()).toLowerCase(Locale.ROOT);
        boolean full = "true".equals(query.get("fullText"));
        JsonArray out = new JsonArray();
        for (JsonElement e : data("countries.json").getAsJsonArray()) {
            JsonObject names = e.getAsJsonObject().getAsJsonObject("name");
            for (String key : new String[]{"common", "official"}) {
                String candidate = text(names, key).toLowerCase(Locale.ROOT);
                if (full ? candidate.equals(name) : candidate.contains(name)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out.size() == 0 ? notFound() : out;
    }

    // airmap elevation: any path, the points in a query value (or path segment) "lat,lng[,lat,lng...]" ->
    // {"status":"success","data":[metres of the nearest known point, one per pair]}.
    private static Object altitude(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        String points = null;
        for (String candidate : query.values()) {
            if (candidate.matches("\\s*-?[0-9.]+\\s*,\\s*-?[0-9.]+\\s*(,.*)?")) points = candidate;
        }
        for (String candidate : path.split("/")) {
            if (points == null && candidate.matches("-?[0-9.]+,-?[0-9.]+(,.*)?")) points = candidate;
        }
        if (points == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "fail");
            o.addProperty("message", "points required: lat,lng");
            return new Status(400, o);
        }
        String[] parts = points.split(",");
        JsonArray heights = new JsonArray();
        JsonArray known = data("elevations.json").getAsJsonArray();
        for (int i = 0; i + 1 < parts.length; i += 2) {
            // Each pair gets the elevation of the nearest entry in elevations.json, however far
            // off, not a height measured at that point.
            JsonObject best = nearest(known, Double.parseDouble(parts[i].trim()), Double.parseDouble(parts[i + 1].trim()));
            heights.add(best.get("elevation"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", heights);
        return o;
    }

    /** The entry (with "lat" and "lng" or "lon") nearest to lat, lng. */
    private static JsonObject nearest(JsonArray entries, double lat, double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            double dLat = o.get("lat").getAsDouble() - lat;
            double dLng = Math.abs((o.has("lng") ? o.get("lng") : o.get("lon")).getAsDouble() - lng);
            dLng = Math.min(dLng, 360 - dLng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = o;
            }
        }
        return best;
    }

    /** Places whose display name holds every word of q (ignoring case). */
    private static JsonArray places(String q, int max) throws IOException {
        JsonArray out = new JsonArray();
        String[] words = q.toLowerCase(Locale.ROOT).split("[\\s,]+");
        for (JsonElement e : data("places.json").getAsJsonArray()) {
            String name = text(e.getAsJsonObject(), "display_name").toLowerCase(Locale.ROOT);
            boolean all = !q.trim().isEmpty();
            for (String w : words) all &= name.contains(w);
            if (all && out.size() < max) out.add(e);
        }
        return out;
    }

    // geonames: searchJSON?q&maxRows -> {"totalResultsCount":n,"geonames":[{name, lat, lng, countryName}]}.
    private static Object geonames(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        // No username parameter is needed here, while geonames refuses searches without one.
        if (!path.equals("searchJSON")) return notFound();
        JsonArray found = places(query.getOrDefault("q", ""), number(query, "maxRows", 100));
        JsonArray names = new JsonArray();
        for (JsonElement e : found) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("name", text(p, "name"));
            g.addProperty("toponymName", text(p, "name"));
            g.addProperty("lat", text(p, "lat"));
            g.addProperty("lng", text(p, "lon"));
            g.addProperty("countryName", text(p, "country"));
            names.add(g);
        }
        JsonObject o = new JsonObject();
        // The count is of the rows returned, so at most maxRows; geonames gives the total number
        // of matches.
        o.addProperty("totalResultsCount", names.size());
        o.add("geonames", names);
        return o;
    }

    // Nominatim: search?q&format=json[&limit] -> the matching places (the fields the app's ItemSearch reads).
    private static Object nominatim(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        if (!path.equals("search")) return notFound();
        JsonArray out = new JsonArray();
        // Matching is plain word containment in display_name, not Nominatim's ranked geocoding.
        for (JsonElement e : places(query.getOrDefault("q", ""), number(query, "limit", 10))) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("country");
            out.add(p);
        }
        return out;
    }

    // openweathermap: weather?lat&lon and forecast?lat&lon[&cnt] -> the nearest known city's weather.
    private static Object weather(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        // No appid is required, while openweathermap answers 401 without an API key.
        if (!path.equals("weather") && !path.equals("forecast")) return notFound();
        if (!query.containsKey("lat") || !query.containsKey("lon")) {
            JsonObject o = new JsonObject();
            o.addProperty("cod", "400");
            o.addProperty("message", "Nothing to geocode");
            return new Status(400, o);
        }
        // Weather is that of the nearest city in weather.json however far away, and the same
        // readings recur every day.
        JsonObject city = nearest(data("weather.json").getAsJsonArray(),
                Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
        long now = System.currentTimeMillis() / 1000;
        long midnight = now - now % 86400;
        JsonObject coord = new JsonObject();
        coord.add("lat", city.get("lat"));
        coord.add("lon", city.get("lon"));
        if (path.equals("weather")) {
            JsonObject o = reading(city.getAsJsonObject("now"), now);
            o.add("coord", coord);
            o.addProperty("base", "stations");
            JsonObject sys = new JsonObject();
            sys.add("country", city.get("country"));
            sys.addProperty("message", 0);
            sys.addProperty("sunrise", midnight + city.get("sunrise").getAsLong());
            sys.addProperty("sunset", midnight + city.get("sunset").getAsLong());
            o.add("sys", sys);
            o.add("id", city.get("id"));
            o.add("name", city.get("name"));
            o.addProperty("cod", 200);
            return o;
        }
        // Three-hourly entries from the next full three hours, cycling through the city's "hours".
        JsonArray hours = city.getAsJsonArray("hours");
        int cnt = number(query, "cnt", 40);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < cnt; i++) {
            long dt = now - now % 10800 + 10800L * (i + 1);
            JsonObject entry = reading(hours.get(i % hours.size()).getAsJsonObject(), dt);
            JsonObject sys = new JsonObject();
            long hour = dt % 86400 / 3600;
            // Day or night follows the UTC hour (06 to 17 is d), not the city's sunrise and sunset
            // as in openweathermap.
            sys.addProperty("pod", hour >= 6 && hour < 18 ? "d" : "n");
            entry.add("sys", sys);
            entry.addProperty("dt_txt", format.format(dt * 1000));
            list.add(entry);
        }
        JsonObject c = new JsonObject();
        c.add("id", city.get("id"));
        c.add("name", city.get("name"));
        c.add("coord", coord);
        c.add("country", city.get("country"));
        c.addProperty("sunrise", midnight + city.get("sunrise").getAsLong());
        c.addProperty("sunset", midnight + city.get("sunset").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("message", 0);
        o.addProperty("cnt", cnt);
        o.add("list", list);
        o.add("city", c);
        return o;
    }

    /** One reading in openweathermap's shape (dt, main, weather[], wind, clouds, rain) from a compact data entry. */
    private static JsonObject reading(JsonObject r, long dt) {
        JsonObject main = new JsonObject();
        for (String key : new String[]{"temp", "temp_min", "temp_max", "pressure", "humidity"}) main.add(key, r.get(key));
        // sea_level and grnd_level both repeat pressure and temp_kf is fixed at 0, where
        // openweathermap reports them separately.
        main.add("sea_level", r.get("pressure"));
        main.add("grnd_level", r.get("pressure"));
        main.addProperty("temp_kf", 0);
        JsonObject weather = new JsonObject();
        for (String key : new String[]{"id", "main", "description", "icon"}) weather.add(key, r.get(key));
        JsonArray weathers = new JsonArray();
        weathers.add(weather);
        JsonObject wind = new JsonObject();
        wind.add("speed", r.get("wind_speed"));
        wind.add("deg", r.get("wind_deg"));
        JsonObject clouds = new JsonObject();
        clouds.add("all", r.get("clouds"));
        JsonObject o = new JsonObject();
        o.addProperty("dt", dt);
        o.add("main", main);
        o.add("weather", weathers);
        o.add("wind", wind);
        o.add("clouds", clouds);
        if (r.has("rain")) {
            JsonObject rain = new JsonObject();
            rain.add("1h", r.get("rain"));
            o.add("rain", rain);
        }
        return o;
    }
}
