/*
 * Stand-in for the app's weather API (the server behind the APP_ENDPOINT / NEW_APP_ENDPOINT
 * preferences). The real server cannot be had, so this one computes its answers: places, regions,
 * beaches, ski resorts and sea-sport spots come from places.tsv beside it; the app structure (tabs,
 * "More" list, layout pages) comes from settings.json; forecasts, current conditions, warnings,
 * air quality, pollen, tides, the moon and the rest are computed from the place, its coordinates
 * and the date. Users, devices, bookmarks, saved locations and the location SDK's breadcrumb and
 * heartbeat uploads are kept in memory.
 *
 * Only the JDK's com.sun.net.httpserver and Gson are used. JSON keys follow the app's Gson entity
 * classes (@SerializedName); where an entity class is missing from the app, the key is the
 * snake_case form of the property the app's mappers read (see README.md).
 */
package stubs.weatherapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class WeatherApiServer {

    // ---------------------------------------------------------------- data

    /** One line of places.tsv. */
    record Place(String id, String type, String name, double lat, double lon, int alt, ZoneId zone,
                 String province, String region, String country, boolean coastal, Map<String, String> extra) {
        String x(String key, String def) { return extra.getOrDefault(key, def); }
        int xi(String key, int def) { return Integer.parseInt(extra.getOrDefault(key, String.valueOf(def))); }
        boolean flag(String key) { return "1".equals(extra.get(key)); }
    }

    /** An HTTP error answered as {"code":..,"message":..}. */
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    /** A matched request. */
    static final class Req {
        final String method; final Matcher m; final Map<String, String> q; final String body; final HttpExchange ex;
        Req(String method, Matcher m, Map<String, String> q, String body, HttpExchange ex) {
            this.method = method; this.m = m; this.q = q; this.body = body; this.ex = ex;
        }
        String p(int i) { return m.group(i); }
        double d(int i) { return num(m.group(i)); }
        int i(String name, int def) {
            String v = q.get(name);
            if (v == null || v.isEmpty()) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new ApiError(400, "bad " + name + ": " + v); }
        }
    }

    interface Handler { Object handle(Req r); }
    record Route(String method, Pattern pattern, Handler handler) {}

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] DIRS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private final HttpServer server;
    private final List<Place> places;
    private final JsonObject settings;
    private final List<Route> routes = new ArrayList<>();
    /** userId -> user (user_id, bookmarks, devices). */
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** userId -> poiId -> notifications. */
    private final Map<String, Map<String, List<String>>> bookmarks = new ConcurrentHashMap<>();
    /** "userId/deviceId" -> saved locations, newest last. */
    private final Map<String, List<Map<String, Object>>> locations = new ConcurrentHashMap<>();
    private final List<Map<String, String>> permissionTraces = new ArrayList<>();
    /** Breadcrumb uploads and heartbeats of the location SDK, as posted. */
    private final List<Map<String, Object>> breadcrumbs = new ArrayList<>(), heartbeats = new ArrayList<>();

    /**
     * Unlike the app's own server, this one listens on the loopback address only. It reads
     * places.tsv and settings.json once, when it starts, so an edit to either takes effect only
     * after a restart.
     */
    private WeatherApiServer(int port, Path dataDir) throws IOException {
        places = loadPlaces(dataDir.resolve("places.tsv"));
        settings = JsonParser.parseString(Files.readString(dataDir.resolve("settings.json"))).getAsJsonObject();
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "weather-api"); t.setDaemon(true); return t; }));
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static WeatherApiServer start(int port) {
        try {
            return new WeatherApiServer(port, findDataDir());
        } catch (IOException e) {
            throw new IllegalStateException("weather API stand-in could not start: " + e.getMessage(), e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        WeatherApiServer s = start(port);
        System.out.println("weather API stand-in listening on " + s.baseUrl());
    }

    /** The data files sit in stubs/weather-api; -Dweatherapi.data=DIR overrides the search. */
    private static Path findDataDir() throws IOException {
        String prop = System.getProperty("weatherapi.data");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            for (Path c : List.of(dir, dir.resolve("stubs/weather-api"))) {
                if (Files.isRegularFile(c.resolve("places.tsv"))) return c;
            }
        }
        throw new IOException("places.tsv not found; set -Dweatherapi.data");
    }

    private static List<Place> loadPlaces(Path file) throws IOException {
        List<Place> list = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            Map<String, String> extra = new LinkedHashMap<>();
            if (f.length > 11) {
                for (String kv : f[11].split(";")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) extra.put(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
            list.add(new Place(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]),
                    Integer.parseInt(f[5]), ZoneId.of(f[6]), f[7], f[8], f[9], "1".equals(f[10]), extra));
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void route(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        // the pictures that the answers name: one placeholder icon for all icons, one picture a folder
        Matcher picture = PICTURE_PATH.matcher(ex.getRequestURI().getRawPath());
        // The pictures are placeholders, not real images. Every icon path, whatever its name
        // (weather, moon, warning or layer icon), gets the same orange disc. Each other folder in
        // PICTURES gets one solid 320x180 rectangle in its colour, whatever the file name. That
        // picture is encoded on first use and cached in ENCODED under folder and extension, so
        // "ski.jpg" and "ski.png" are separate entries.
        if (picture.matches() && (picture.group(1).equals("icons") || PICTURES.containsKey(picture.group(1)))) {
            byte[] image = picture.group(1).equals("icons") ? ICON
                    : ENCODED.computeIfAbsent(picture.group(1) + "." + picture.group(2), k -> picture(PICTURES.get(picture.group(1)), picture.group(2)));
            ex.getResponseHeaders().set("Content-Type", picture.group(2).equals("png") ? "image/png" : "image/jpeg");
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
            return;
        }
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body;
            try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            answer = null;
            boolean pathKnown = false;
            Route hit = null;
            Matcher hm = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (r.method.equals(method)) { hit = r; hm = m; break; }
            }
            if (hit == null) throw new ApiError(pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no such endpoint: ") + path);
            answer = hit.handler.handle(new Req(method, hm, q, body, ex));
            if (answer == null) status = 204;
        } catch (ApiError e) {
            status = e.status;
            answer = obj("code", e.status, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = obj("code", 500, "message", String.valueOf(e));
        }
        // the icons' paths become URLs on the host that the app reached, as the app loads them as they are
        String host = "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/static/";
        byte[] bytes = answer == null ? new byte[0] : GSON.toJson(answer).replace("\"/static/", host).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", status == 200 ? "max-age=900" : "no-cache");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A 32-pixel PNG: one solid disc. */
    private static final byte[] ICON = placeholderIcon();

    /** The folders of the pictures that the answers name (news, ski maps and webcams, beaches, sea sports, videos, maps), a colour each. */
    private static final Map<String, Color> PICTURES = Map.of("news", new Color(0x3B6EA8), "ski", new Color(0x9CC3E6),
            "beaches", new Color(0xE3C16F), "seasports", new Color(0x2A9D8F), "video", new Color(0x6D597A), "maps", new Color(0x7FB069));

    /** The path of a picture that the answers name: its folder and its extension. */
    private static final Pattern PICTURE_PATH = Pattern.compile("/static/([a-z]+)/[^/]+\\.(png|jpg)");

    /** Each folder's picture, encoded once per extension ("ski.jpg"). */
    private static final Map<String, byte[]> ENCODED = new ConcurrentHashMap<>();

    /** A 16:9 picture: one solid rectangle in its folder's colour, as a PNG or a JPEG. */
    private static byte[] picture(Color color, String format) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format.equals("png") ? "png" : "jpeg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] placeholderIcon() {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF5A623));
        g.fillOval(2, 2, 28, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            q.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
        }
        return q;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static double num(String s) {
        try { return Double.parseDouble(dec(s).replace(',', '.')); }
        catch (NumberFormatException e) { throw new ApiError(400, "not a number: " + s); }
    }

    /** Builds an ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        String n = "([^/]+)";            // a coordinate (checked by num)
        String s = "([^/]+)";           // a path segment
        // app structure
        route("GET", "/api/v2/app/settings", r -> settingsAnswer(r));
        route("GET", "/api/v2/app/layout/page/" + s + "/location/" + s, r -> layout(r.p(1), place(r.p(2))));
        route("GET", "/api/v2/app/layout/page/" + s + "/coordinates/" + n + "/" + n, r -> layout(r.p(1), nearest(r.d(2), r.d(3))));
        route("GET", "/api/v2/app/maps", r -> maps());
        // current conditions and forecasts
        route("GET", "/api/v2/weather/current_conditions/location/" + s, r -> weatherPoi(place(r.p(1))));
        route("GET", "/api/v2/weather/current_conditions/coordinates/" + n + "/" + n, r -> weatherPoi(nearest(r.d(1), r.d(2))));
        route("GET", "/api/v2/weather/forecast/daily/location/" + s, r -> daily(place(r.p(1)), null));
        route("GET", "/api/v2/weather/forecast/daily/location/" + s + "/altitude/" + s, r -> daily(place(r.p(1)), r.p(2)));
        route("GET", "/api/v2/weather/forecast/daily/coordinates/" + n + "/" + n, r -> daily(nearest(r.d(1), r.d(2)), null));
        route("GET", "/api/v2/weather/forecast/hourly/location/" + s, r -> hourly(place(r.p(1)), null));
        route("GET", "/api/v2/weather/forecast/hourly/location/" + s + "/altitude/" + s, r -> hourly(place(r.p(1)), r.p(2)));
        route("GET", "/api/v2/weather/forecast/hourly/coordinates/" + n + "/" + n, r -> hourly(nearest(r.d(1), r.d(2)), null));
        route("GET", "/api/v2/weather/forecast/segments/location/" + s, r -> segments(place(r.p(1))));
        route("GET", "/api/v2/weather/forecast/segments/coordinates/" + n + "/" + n, r -> segments(nearest(r.d(1), r.d(2))));
        route("GET", "/api/v2/weather/pss/location/" + s, r -> pss(place(r.p(1))));
        route("GET", "/api/v2/weather/pss/coordinates/" + n + "/" + n, r -> pss(nearest(r.d(1), r.d(2))));
        route("GET", "/api/v2/weather/climatology/location/" + s, r -> climatology(place(r.p(1))));
        route("GET", "/api/v2/moon/location/" + s, r -> moon(place(r.p(1)), r.q.get("date")));
        route("GET", "/api/v2/moon/coordinates/" + n + "/" + n, r -> moon(nearest(r.d(1), r.d(2)), r.q.get("date")));
        route("GET", "/api/v2/warnings", r -> warnings());
        // places
        route("GET", "/api/v2/pois/name/" + s + "/offset/([0-9]+)/limit/([0-9]+)", r -> search(dec(r.p(1)), Integer.parseInt(r.p(2)), Integer.parseInt(r.p(3)), r.q.get("country_order")));
        route("GET", "/api/v2/pois/viewport/" + n + "/" + n + "/" + n + "/" + n + "/([0-9]+)", r -> viewport(r.d(1), r.d(2), r.d(3), r.d(4), Integer.parseInt(r.p(5)), r.i("limit", 50)));
        route("GET", "/api/v2/pois/location/" + s, r -> poi(place(r.p(1))));
        route("GET", "/api/v2/pois/coordinates/" + n + "/" + n, r -> poi(nearest(r.d(1), r.d(2))));
        route("GET", "/api/v2/regions", r -> regions(r.q.getOrDefault("lang", "es")));
        route("GET", "/api/v2/regions/" + s + "/municipalities", r -> municipalities(r.p(1)));
        // users, devices, bookmarks, locations, permissions
        route("POST", "/api/v2/users", r -> createUser(r.body));
        route("GET", "/api/v2/users/" + s, r -> user(r.p(1)));
        route("POST", "/api/v2/users/" + s + "/devices", r -> registerDevice(r.p(1), r.body));
        route("GET", "/api/v2/users/" + s + "/bookmarks", r -> bookmarkList(r.p(1)));
        route("POST", "/api/v2/users/" + s + "/bookmarks", r -> addBookmark(r.p(1), r.body));
        route("DELETE", "/api/v2/users/" + s + "/bookmarks/" + s, r -> deleteBookmark(r.p(1), r.p(2)));
        route("POST", "/api/v2/users/" + s + "/devices/" + s + "/locations", r -> saveLocation(r.p(1), r.p(2), r.body));
        route("GET", "/api/v2/users/" + s + "/devices/" + s + "/locations", r -> locationHistory(r.p(1), r.p(2)));
        route("POST", "/api/v2/permissions/trace", r -> { synchronized (permissionTraces) { permissionTraces.add(r.q); } return null; });
        // location SDK uploads (its destination is the APP_ENDPOINT base URL)
        route("POST", "/breadcrumbs", r -> upload(breadcrumbs, r.body, "breadcrumbs"));
        route("POST", "/heartbeat", r -> upload(heartbeats, r.body, null));
        // features
        route("GET", "/api/v2/air_quality/daily/coordinates/" + n + "/" + n, r -> airQualityDaily(nearest(r.d(1), r.d(2)), !"false".equals(r.q.get("current"))));
        route("GET", "/api/v2/air_quality/hourly/coordinates/" + n + "/" + n, r -> airQualityHourly(nearest(r.d(1), r.d(2)), !"false".equals(r.q.get("current")), r.i("hours", 24)));
        route("GET", "/api/v2/air_quality/regions", r -> airQualityRegions());
        route("GET", "/api/v2/air_quality/region/" + s, r -> airQualityRegion(regionByKey(r.p(1))));
        route("GET", "/api/v2/pollen", r -> regionNames().stream().map(this::pollenFor).collect(Collectors.toList()));
        route("GET", "/api/v2/pollen/region/" + s, r -> pollenFor(regionByKey(r.p(1))));
        route("GET", "/api/v2/beaches", r -> beaches(r, true));
        route("GET", "/api/v2/beaches/locations", r -> beaches(r, false));
        route("GET", "/api/v2/beaches/location/" + s, r -> beachInfo(typed(place(r.p(1)), "beach")));
        route("GET", "/api/v2/ski/stations", r -> skiStations(r));
        route("GET", "/api/v2/ski/station/" + s, r -> skiInfo(typed(place(r.p(1)), "ski")));
        route("GET", "/api/v2/ski/station/" + s + "/cams", r -> skiCams(typed(place(r.p(1)), "ski")));
        route("GET", "/api/v2/seasports/featured", r -> featuredSports(r.q.get("area_id")));
        route("GET", "/api/v2/seasports/sport/" + s, r -> seaSports(r));
        route("GET", "/api/v2/seasports/spot/" + s, r -> seaSpot(typed(place(r.p(1)), "spot")));
        route("GET", "/api/weatherapi/get_coasts", r -> coasts());
        route("GET", "/api/weatherapi/get_map", r -> mapFrames(r.q.getOrDefault("name", "temperature"), r.q.getOrDefault("code", "es")));
        route("GET", "/api/v2/tides/location/" + s, r -> tides(coastalPlace(r.p(1)), r.q.get("start_date"), r.i("days", 7)));
        route("GET", "/api/v2/flu", r -> flu());
        route("GET", "/api/v2/contents", r -> contents(r.i("limit", 10), r.q.get("highest_date"), r.q.get("category")));
        route("GET", "/api/v2/contents/latest", r -> articles(null).stream().limit(5).collect(Collectors.toList()));
        route("GET", "/api/v2/contents/categories", r -> categories());
        route("GET", "/api/v2/videos/forecast/location/" + s, r -> forecastVideo(place(r.p(1))));
        route("GET", "/api/v2/videos/related", r -> relatedVideos(r.q.getOrDefault("tags", "")));
        route("GET", "/api/v2/videos/media/" + s, r -> media(r.p(1)));
    }

    // ---------------------------------------------------------------- places

    private Place place(String key) {
        String k = dec(key);
        for (Place p : places) if (p.id.equals(k) || slug(p.name).equals(slug(k))) return p;
        throw new ApiError(404, "unknown location: " + k);
    }

    private static Place typed(Place p, String type) {
        if (!p.type.equals(type)) throw new ApiError(404, p.id + " is not a " + type);
        return p;
    }

    private Place coastalPlace(String key) {
        Place p = place(key);
        if (!p.coastal) throw new ApiError(404, "no tides for inland location: " + p.id);
        return p;
    }

    private List<Place> ofType(String type) {
        return places.stream().filter(p -> p.type.equals(type)).collect(Collectors.toList());
    }

    private Place nearest(double lat, double lon) {
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new ApiError(400, "coordinates out of range: " + lat + "," + lon);
        Place best = places.stream().min(Comparator.comparingDouble(p -> km(lat, lon, p.lat, p.lon))).orElseThrow();
        if (km(lat, lon, best.lat, best.lon) > 300) throw new ApiError(404, "no location near " + lat + "," + lon);
        return best;
    }

    static double km(double la1, double lo1, double la2, double lo2) {
        double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Lower case, accents removed, non-alphanumerics to '-': "A Coruña" -> "a-coruna". */
    static String slug(String s) {
        String n = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
        return n.replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** The country region's id is its ISO code, which the app compares with CONFIG_COUNTRY_ID. */
    static final Map<String, String> COUNTRY_CODES = Map.of("España", "es", "Portugal", "pt", "France", "fr", "Andorra", "ad");

    static String countryId(String country) { return COUNTRY_CODES.getOrDefault(country, slug(country)); }

    private static Map<String, Object> region(String id, String name, String type, boolean coastal) {
        return obj("id", id, "urlized", slug(name), "name", name, "type", type, "region_type", type, "is_coastal", coastal);
    }

    private static List<Map<String, Object>> geographical(Place p) {
        List<Map<String, Object>> g = new ArrayList<>();
        String muni = p.type.equals("city") ? p.name : p.x("municipality", p.province);
        g.add(region("m-" + slug(muni), muni, "municipality", p.coastal));
        g.add(region("p-" + slug(p.province), p.province, "province", p.coastal));
        if (p.extra.containsKey("island")) g.add(region("i-" + slug(p.x("island", "")), p.x("island", ""), "island_region", true));
        g.add(region("r-" + slug(p.region), p.region, "region", p.coastal));
        g.add(region(countryId(p.country), p.country, "country", false));
        return g;
    }

    private static Map<String, Object> poi(Place p) {
        List<Map<String, Object>> alts = new ArrayList<>();
        alts.add(obj("altitude", String.valueOf(p.alt), "station_id", p.id, "is_selected", true));
        if (p.type.equals("ski")) alts.add(obj("altitude", p.x("top", String.valueOf(p.alt)), "station_id", p.id + "-top", "is_selected", false));
        return obj("id", p.id, "urlized", slug(p.name), "name", p.name, "type", p.type,
                "geoposition", obj("latitude", fmt5(p.lat), "longitude", fmt5(p.lon), "timezone", p.zone.getId()),
                "altitudes", alts, "geographical", geographical(p));
    }

    static String fmt5(double v) { return String.format(Locale.ROOT, "%.5f", v); }

    private Object search(String name, int offset, int limit, String countryOrder) {
        String needle = fold(name);
        if (needle.isEmpty()) throw new ApiError(400, "empty search");
        String first = countryOrder == null ? "" : fold(countryOrder.split(",")[0]);
        List<Place> hits = places.stream().filter(p -> fold(p.name).contains(needle))
                .sorted(Comparator.<Place>comparingInt(p -> fold(p.name).startsWith(needle) ? 0 : 1)
                        .thenComparingInt(p -> first.isEmpty() || slug(p.country).startsWith(first) || fold(p.country).startsWith(first) ? 0 : 1)
                        .thenComparing(p -> fold(p.name)))
                .collect(Collectors.toList());
        // the app's offset counts pages (0, 1, 2...), each of limit places
        List<Map<String, Object>> page = hits.stream().skip((long) offset * limit).limit(limit).map(WeatherApiServer::poi).collect(Collectors.toList());
        return obj("parameters", obj("search_by", obj("text", name),
                        "page", obj("offset", offset, "limit", limit, "num_results", page.size(), "last", (long) offset * limit + page.size() >= hits.size()),
                        "total_matches", hits.size()),
                "pois", page);
    }

    private Object viewport(double tlLat, double tlLon, double brLat, double brLon, int zoom, int limit) {
        double minLat = Math.min(tlLat, brLat), maxLat = Math.max(tlLat, brLat);
        double minLon = Math.min(tlLon, brLon), maxLon = Math.max(tlLon, brLon);
        return places.stream()
                .filter(p -> p.lat >= minLat && p.lat <= maxLat && p.lon >= minLon && p.lon <= maxLon)
                .filter(p -> zoom >= 8 || p.xi("population", 0) >= 300000 || !p.type.equals("city") && zoom >= 6)
                .sorted(Comparator.comparingInt((Place p) -> -p.xi("population", 0)))
                .limit(limit).map(WeatherApiServer::poi).collect(Collectors.toList());
    }

    private List<String> regionNames() {
        return places.stream().filter(p -> p.country.equals("España")).map(Place::region).distinct().sorted().collect(Collectors.toList());
    }

    private String regionByKey(String key) {
        String k = dec(key).replaceFirst("^r-", "");
        return places.stream().map(Place::region).filter(r -> slug(r).equals(slug(k))).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown region: " + key));
    }

    private Object regions(String lang) {
        return places.stream().map(p -> p.extra.containsKey("island") ? List.of(region("i-" + slug(p.x("island", "")), p.x("island", ""), "island_region", true), region("r-" + slug(p.region), p.region, "region", p.coastal))
                        : List.of(region("r-" + slug(p.region), p.region, "region", p.coastal)))
                .distinct().collect(Collectors.toList());
    }

    private Object municipalities(String key) {
        String k = dec(key).replaceFirst("^[rpi]-", "");
        List<Map<String, Object>> res = places.stream()
                .filter(p -> slug(p.region).equals(slug(k)) || slug(p.province).equals(slug(k)) || slug(p.x("island", "")).equals(slug(k)))
                .map(p -> geographical(p).get(0)).distinct().collect(Collectors.toList());
        if (res.isEmpty()) throw new ApiError(404, "unknown region: " + key);
        return obj("results", res);
    }

    // ---------------------------------------------------------------- weather model

    /** Weather at one place and hour. */
    record Wx(double temp, double feels, int humidity, int cloud, double rain, double snow, int prob, int thunder,
              double wind, double gust, int dirDeg, double pressure, int uv, boolean day) {}

    /** A deterministic number in [0,1) from the place, a key and a time bucket. */
    static double noise(String placeId, String key, long bucket) {
        long h = 1125899906842597L;
        for (char c : (placeId + "|" + key + "|" + bucket).toCharArray()) h = 31 * h + c;
        h ^= (h >>> 33); h *= 0xff51afd7ed558ccdL; h ^= (h >>> 33); h *= 0xc4ceb9fe1a85ec53L; h ^= (h >>> 33);
        return (h >>> 11) / (double) (1L << 53);
    }

    /** Noise that drifts smoothly from day to day (interpolated between daily values). */
    static double smooth(String id, String key, ZonedDateTime t) {
        // The noise of day d0 and of day d0+1 are blended with a cosine weight. At 06:00 UTC, f =
        // 0.25 and w = (1 - cos 45°) / 2 ≈ 0.146, so day d0 weighs about 0.85; at midnight w = 0
        // and the value is exactly day d0's noise.
        double days = t.toEpochSecond() / 86400.0;
        long d0 = (long) Math.floor(days);
        double f = days - d0, w = (1 - Math.cos(Math.PI * f)) / 2;
        return noise(id, key, d0) * (1 - w) + noise(id, key, d0 + 1) * w;
    }

    Wx weather(Place p, ZonedDateTime t, int altitude) {
        double lat = Math.abs(p.lat);
        int doy = t.getDayOfYear();
        double hour = t.getHour() + t.getMinute() / 60.0;
        // The temperature is a toy climate, not model output. season is -1 on day of year 20 and
        // +1 about half a year later, with the sign flipped south of the equator. Worked example
        // at 40° N, 650 m inland: mean = 33 - 16.8 - 4.2 ≈ 12.0 °C and amplitude = 0.22 × 40 =
        // 8.8. The seasonal value therefore runs from about 3.2 to 20.8 °C, before the daily swing
        // peaking at 15:00 and the ±3 °C anomaly.
        double season = -Math.cos(2 * Math.PI * (doy - 20) / 365.25) * (p.lat < 0 ? -1 : 1);
        double cloudiness = Math.min(1, Math.max(0, smooth(p.id, "cloud", t) * 1.1 - 0.1 + (lat - 40) * 0.03 - 0.12 * season));
        double mean = 33 - 0.42 * lat - 6.5 * altitude / 1000.0;
        double amplitude = 0.22 * lat * (p.coastal ? 0.65 : 1);
        double diurnal = (p.coastal ? 3 : 6) * (1 - 0.5 * cloudiness) * Math.cos(2 * Math.PI * (hour - 15) / 24);
        double temp = mean + amplitude * season + diurnal + (smooth(p.id, "anomaly", t) - 0.5) * 6;
        // Precipitation depends on cloudiness alone. Cloudiness of 0.6 or less gives 0 %, 0.8
        // gives 50 % and 1.0 gives 100 %. Rain needs a probability of 60 % or more, so below a
        // cloudiness of 0.84 it never rains or snows.
        int prob = (int) Math.round(Math.max(0, Math.min(100, (cloudiness - 0.6) * 250)));
        double rain = prob >= 60 ? Math.round(noise(p.id, "rain", t.toEpochSecond() / 3600) * (prob - 50) / 30.0 * 10) / 10.0 : 0;
        double snow = 0;
        if (temp < 1 && rain > 0) { snow = Math.round(rain * 10) / 10.0; rain = 0; }
        int thunder = prob >= 70 && temp > 18 ? (int) Math.round((prob - 60) * 1.5) : 0;
        double wind = 5 + 25 * smooth(p.id, "wind", t) + (p.coastal ? 6 : 0) + altitude / 250.0 + 4 * Math.cos(2 * Math.PI * (hour - 16) / 24);
        // a city with gale=1 has a gale all of today, in its own zone: gusts past the red wind warning's 110 km/h
        if (p.flag("gale") && t.withZoneSameInstant(p.zone).toLocalDate().equals(LocalDate.now(p.zone))) wind += 75;
        double gust = wind * (1.4 + 0.3 * noise(p.id, "gust", t.toEpochSecond() / 3600));
        int dir = (int) Math.round(smooth(p.id, "dir", t) * 359);
        int humidity = (int) Math.round(Math.max(15, Math.min(100, 45 + 45 * cloudiness - (temp - 15) + (p.coastal ? 12 : 0))));
        double pressure = 1013 + (0.5 - cloudiness) * 24;
        double elev = sunElevation(p, t);
        boolean day = elev > -0.833;
        int uv = (int) Math.round(Math.max(0, 12 * Math.pow(Math.max(0, Math.sin(Math.toRadians(elev))), 1.5) * (1 - 0.6 * cloudiness) + altitude / 1500.0 * (elev > 0 ? 1 : 0)));
        double feels = temp < 12 && wind > 5 ? temp - (wind - 5) * 0.15 : temp > 26 ? temp + (humidity - 40) * 0.08 : temp;
        return new Wx(temp, feels, humidity, (int) Math.round(cloudiness * 100), rain, snow, prob, thunder, wind, gust, dir, pressure, uv, day);
    }

    /** Solar elevation in degrees (NOAA approximation). */
    static double sunElevation(Place p, ZonedDateTime t) {
        ZonedDateTime u = t.withZoneSameInstant(ZoneOffset.UTC);
        double g = 2 * Math.PI / 365 * (u.getDayOfYear() - 1 + (u.getHour() - 12) / 24.0);
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double eqt = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double minutes = u.getHour() * 60 + u.getMinute() + eqt + 4 * p.lon;
        double ha = Math.toRadians(minutes / 4 - 180);
        double la = Math.toRadians(p.lat);
        double cosZ = Math.sin(la) * Math.sin(decl) + Math.cos(la) * Math.cos(decl) * Math.cos(ha);
        return 90 - Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosZ))));
    }

    /** Sunrise and sunset of a local date, or null on a polar day/night. */
    static ZonedDateTime[] sunTimes(Place p, LocalDate date) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double eqt = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double la = Math.toRadians(p.lat);
        double cosH = (Math.cos(Math.toRadians(90.833)) - Math.sin(la) * Math.sin(decl)) / (Math.cos(la) * Math.cos(decl));
        if (Math.abs(cosH) > 1) return null;
        double ha = Math.toDegrees(Math.acos(cosH));
        ZonedDateTime midnight = date.atStartOfDay(ZoneOffset.UTC);
        ZonedDateTime rise = midnight.plusSeconds(Math.round((720 - 4 * (p.lon + ha) - eqt) * 60)).withZoneSameInstant(p.zone);
        ZonedDateTime set = midnight.plusSeconds(Math.round((720 - 4 * (p.lon - ha) - eqt) * 60)).withZoneSameInstant(p.zone);
        return new ZonedDateTime[]{rise, set};
    }

    static String condition(Wx w) {
        if (w.snow > 0) return "snow";
        if (w.thunder > 30) return "storm";
        if (w.rain > 0) return w.rain > 2 ? "rain" : "showers";
        if (w.cloud > 80) return "cloudy";
        if (w.cloud > 50) return "mostly_cloudy";
        if (w.cloud > 20) return "partly_cloudy";
        return "clear";
    }

    static final Map<String, String> CONDITION_TEXT = Map.of("snow", "Nieve", "storm", "Tormenta", "rain", "Lluvia",
            "showers", "Chubascos", "cloudy", "Cubierto", "mostly_cloudy", "Muy nuboso", "partly_cloudy", "Intervalos nubosos", "clear", "Despejado");

    static List<Map<String, Object>> icon(Wx w) {
        String c = condition(w);
        String ambient = c + (w.day ? "_day" : "_night");
        String text = CONDITION_TEXT.get(c);
        return List.of(obj("type", "bitmap", "url", "/static/icons/" + ambient + ".png", "size", "big", "text", text, "altText", text, "ambient", ambient));
    }

    static Map<String, Object> temperature(double c) {
        return obj("celsius", (int) Math.round(c), "fahrenheit", (int) Math.round(c * 9 / 5 + 32));
    }

    static Map<String, Object> percent(int v) { return obj("value", v, "percent", v); }

    static Map<String, Object> speeds(double kmh) {
        String base = String.valueOf(Math.round(kmh));
        return obj("base", base, "kmh", base, "meters_per_second", String.valueOf(Math.round(kmh / 3.6)),
                "mph", String.valueOf(Math.round(kmh / 1.609)), "knots", String.valueOf(Math.round(kmh / 1.852)));
    }

    static Map<String, Object> wind(Wx w) {
        return obj("direction", DIRS[(int) Math.round(w.dirDeg / 45.0) % 8], "degrees", w.dirDeg, "speed", speeds(w.wind), "gust", speeds(w.gust));
    }

    static Map<String, Object> precipitation(Wx w) {
        String type = w.snow > 0 ? "snow" : w.rain > 0 ? "rain" : "none";
        String intensity = w.rain + w.snow == 0 ? "none" : w.rain + w.snow < 1 ? "low" : w.rain + w.snow < 4 ? "moderate" : "high";
        return obj("rain", obj("amount", w.rain), "snow", obj("amount", w.snow), "probability", percent(w.prob),
                "thunderstorm", percent(w.thunder), "kind", obj("type", type, "intensity", intensity, "text", CONDITION_TEXT.get(condition(w))));
    }

    static Map<String, Object> stamp(ZonedDateTime t) { return obj("value", ISO.format(t), "utc", ISO.format(t.withZoneSameInstant(ZoneOffset.UTC))); }

    private Map<String, Object> sun(Place p, LocalDate date, int maxUv) {
        ZonedDateTime[] st = sunTimes(p, date);
        if (st == null) {
            boolean polarDay = sunElevation(p, date.atTime(12, 0).atZone(p.zone)) > 0;
            return obj("permanent_day", polarDay, "permanent_night", !polarDay, "max_uv", obj("value", maxUv));
        }
        // the periods' ends are the place's wall times (HH:mm), which the app shows and compares as they come
        return obj("sunrise", obj("start", HHMM.format(st[0].minusMinutes(30)), "end", HHMM.format(st[0])),
                "sunset", obj("start", HHMM.format(st[1]), "end", HHMM.format(st[1].plusMinutes(30))),
                "permanent_day", false, "permanent_night", false, "max_uv", obj("value", maxUv));
    }

    private int altitudeOf(Place p, String altitude) {
        if (altitude == null) return p.alt;
        try { return (int) Math.round(num(altitude)); } catch (ApiError e) { throw new ApiError(400, "bad altitude: " + altitude); }
    }

    private ZonedDateTime nowAt(Place p) { return ZonedDateTime.now(p.zone).truncatedTo(ChronoUnit.MINUTES); }

    /** The hour entity (HourEntity keys). */
    private Map<String, Object> hourJson(Place p, ZonedDateTime t, int alt) {
        Wx w = weather(p, t, alt);
        return obj("timestamp", stamp(t), "icon", icon(w), "temperature", temperature(w.temp), "feels_like", temperature(w.feels),
                "wind", wind(w), "humidity", percent(w.humidity), "pressure", obj("value", Math.round(w.pressure * 10) / 10.0),
                "cloudiness", percent(w.cloud), "precipitation", precipitation(w), "uv", obj("value", w.uv));
    }

    /** Current conditions (CurrentConditionsEntity keys). */
    Map<String, Object> currentConditions(Place p) {
        ZonedDateTime now = nowAt(p);
        Map<String, Object> c = hourJson(p, now, p.alt);
        double[] mm = dayMinMax(p, now.toLocalDate(), p.alt);
        c.put("temperature_min", temperature(mm[0]));
        c.put("temperature_max", temperature(mm[1]));
        c.put("sun", sun(p, now.toLocalDate(), mm[2] > 0 ? (int) mm[2] : 0));
        if (p.coastal) {
            c.put("marine", marine(p, now));
            c.put("tides", tideEvents(p, now.toLocalDate().atStartOfDay(p.zone), 1));
        }
        if (p.type.equals("beach")) {
            c.put("beach", beachCurrent(p, now));
            c.put("beach_info", beachInformation(p));
        }
        if (p.type.equals("ski")) c.put("ski", skiEntity(p, now.toLocalDate()));
        int pollen = pollenLevels(p.region, now.toLocalDate()).stream().mapToInt(WeatherApiServer::pollenLevel).max().orElse(0);
        c.put("pollen", obj("enabled", true, "level_info", obj("level", obj("value", pollen))));
        String aqi = AQI_LEVELS[aqiIndex(p, now)];
        c.put("pollution", obj("european", obj("aqi", obj("value", aqi)), "standard", obj("aqi", obj("value", aqi))));
        c.put("ad_targeting", obj("poi", p.id, "region", slug(p.region), "condition", condition(weather(p, now, p.alt))));
        return c;
    }

    private double[] dayMinMax(Place p, LocalDate d, int alt) {
        double min = 99, max = -99, uv = 0;
        for (int h = 0; h < 24; h++) {
            Wx w = weather(p, d.atTime(h, 0).atZone(p.zone), alt);
            min = Math.min(min, w.temp); max = Math.max(max, w.temp); uv = Math.max(uv, w.uv);
        }
        return new double[]{min, max, uv};
    }

    Object weatherPoi(Place p) { return obj("poi", poi(p), "current_conditions", currentConditions(p)); }

    private Object layout(String page, Place p) {
        JsonObject layouts = settings.getAsJsonObject("layouts");
        String key = layouts.has(page) ? page : "default";
        List<Object> boxes = GSON.fromJson(layouts.get(key), new TypeToken<List<Object>>() {}.getType());
        // a beach's or a ski resort's page links to its own screens: the beach's info; the resort's info, webcams and track map
        if (!key.equals("days") && !key.equals("hours")) {
            if (p.type.equals("beach")) boxes.add(cta(p.id + "_info", "Información de la playa", "climaweather://beaches/poi/" + p.id));
            if (p.type.equals("ski")) {
                boxes.add(cta(p.id + "_info", "Información de la estación", "climaweather://ski/poi/" + p.id));
                boxes.add(cta(p.id + "_cams", "Webcams", "climaweather://ski/poi/" + p.id + "/cams"));
                boxes.add(cta(p.id + "_map", "Mapa de pistas", "ski/" + p.id + "/map"));
            }
        }
        return obj("poi", poi(p), "current_conditions", currentConditions(p), "layout", boxes, "boxes", boxes, "page", page);
    }

    private static Map<String, Object> cta(String id, String title, String uri) {
        return obj("type", "simplecta", "id", id, "payload", obj("box_id", id, "title", title, "uri", uri));
    }

    private Object daily(Place p, String altitude) {
        int alt = altitudeOf(p, altitude);
        LocalDate today = nowAt(p).toLocalDate();
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            LocalDate d = today.plusDays(i);
            ZonedDateTime noon = d.atTime(13, 0).atZone(p.zone);
            Wx w = weather(p, noon, alt);
            double[] mm = dayMinMax(p, d, alt);
            double rain = 0, snow = 0;
            int prob = 0;
            for (int h = 0; h < 24; h++) {
                Wx x = weather(p, d.atTime(h, 0).atZone(p.zone), alt);
                rain += x.rain; snow += x.snow; prob = Math.max(prob, x.prob);
            }
            Wx total = new Wx(w.temp, w.feels, w.humidity, w.cloud, Math.round(rain * 10) / 10.0, Math.round(snow * 10) / 10.0, prob, w.thunder, w.wind, w.gust, w.dirDeg, w.pressure, w.uv, true);
            Map<String, Object> day = obj("timestamp", stamp(d.atStartOfDay(p.zone)), "icon", icon(total), "temperature_min", temperature(mm[0]),
                    "temperature_max", temperature(mm[1]), "wind", wind(w), "precipitation", precipitation(total), "cloudiness", percent(w.cloud),
                    "humidity", percent(w.humidity), "pressure", obj("value", Math.round(w.pressure * 10) / 10.0), "sun", sun(p, d, (int) mm[2]),
                    "moon", moonJson(p, d));
            if (p.type.equals("beach")) day.put("beach", beachCurrent(p, noon));
            days.add(day);
        }
        return obj("poi", poi(p), "days", days);
    }

    private Object hourly(Place p, String altitude) {
        int alt = altitudeOf(p, altitude);
        ZonedDateTime start = nowAt(p).truncatedTo(ChronoUnit.HOURS);
        List<Map<String, Object>> hours = new ArrayList<>();
        for (int i = 0; i < 48; i++) hours.add(hourJson(p, start.plusHours(i), alt));
        return obj("poi", poi(p), "hours", hours);
    }

    private Object segments(Place p) {
        String[][] parts = {{"morning", "9"}, {"afternoon", "15"}, {"evening", "20"}, {"night", "2"}};
        LocalDate today = nowAt(p).toLocalDate();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int d = 0; d < 3; d++) {
            for (String[] part : parts) {
                ZonedDateTime t = today.plusDays(part[0].equals("night") ? d + 1 : d).atTime(Integer.parseInt(part[1]), 0).atZone(p.zone);
                Map<String, Object> h = hourJson(p, t, p.alt);
                h.put("period", part[0]);
                list.add(h);
            }
        }
        return obj("poi", poi(p), "segments", list);
    }

    /** Short-term precipitation: twelve 10-minute periods from now (PSSPeriodsEntity keys). */
    private Object pss(Place p) {
        ZonedDateTime start = nowAt(p).truncatedTo(ChronoUnit.HOURS).plusMinutes(10L * (nowAt(p).getMinute() / 10));
        String[] labels = {"none", "light", "moderate", "heavy", "very_heavy"};
        String[] texts = {"Sin precipitación", "Débil", "Moderada", "Fuerte", "Muy fuerte"};
        List<Map<String, Object>> periods = new ArrayList<>();
        Integer firstRain = null;
        for (int i = 0; i < 12; i++) {
            ZonedDateTime t = start.plusMinutes(10L * i);
            Wx w = weather(p, t, p.alt);
            double mmh = (w.rain + w.snow) * (0.6 + 0.8 * noise(p.id, "pss", t.toEpochSecond() / 600));
            int v = mmh <= 0.05 ? 0 : mmh < 1 ? 1 : mmh < 4 ? 2 : mmh < 10 ? 3 : 4;
            if (v > 0 && firstRain == null) firstRain = i;
            String type = v == 0 ? "none" : w.snow > 0 ? "snow" : "rain";
            periods.add(obj("timestamp", stamp(t), "period", i, "precipitation", obj(
                    "type", obj("label", type, "text", type.equals("snow") ? "Nieve" : type.equals("rain") ? "Lluvia" : "Nada"),
                    "intensity", obj("label", labels[v], "text", texts[v], "value", v))));
        }
        String description = firstRain == null ? "Sin precipitación en las próximas 2 horas"
                : "Precipitación en " + (firstRain * 10) + " minutos";
        return obj("poi", poi(p), "description", description, "start", obj("period", firstRain), "periods", periods);
    }

    /** Monthly climate averages from the same model (ClimatologyEntity keys). */
    private Object climatology(Place p) {
        List<Map<String, Object>> months = new ArrayList<>();
        int year = nowAt(p).getYear() - 1;
        for (int m = 1; m <= 12; m++) {
            LocalDate first = LocalDate.of(year, m, 1);
            int n = first.lengthOfMonth();
            double sum = 0, max = 0, min = 0, rain = 0, wind = 0;
            int wet = 0;
            for (int d = 1; d <= n; d++) {
                LocalDate day = first.withDayOfMonth(d);
                double[] mm = dayMinMax(p, day, p.alt);
                Wx w = weather(p, day.atTime(13, 0).atZone(p.zone), p.alt);
                max += mm[1]; min += mm[0]; sum += (mm[0] + mm[1]) / 2; wind += w.wind;
                double r = 0;
                for (int h = 0; h < 24; h += 3) { Wx x = weather(p, day.atTime(h, 0).atZone(p.zone), p.alt); r += (x.rain + x.snow) * 3; }
                rain += r;
                if (r >= 1) wet++;
            }
            months.add(obj("monthIndex", m, "monthDays", n, "daysOfPrecip", wet, "rain", (int) Math.round(rain),
                    "temp", String.valueOf(Math.round(sum / n)), "tempMax", String.valueOf(Math.round(max / n)),
                    "tempMin", String.valueOf(Math.round(min / n)), "windSpeed", (int) Math.round(wind / n)));
        }
        return obj("parameters", obj("location", p.id, "name", p.name, "year", year), "climatology", months);
    }

    // ---------------------------------------------------------------- moon and tides

    static final double SYNODIC = 29.530588853;
    static final String[] PHASES = {"new_moon", "waxing_crescent", "first_quarter", "waxing_gibbous", "full_moon", "waning_gibbous", "last_quarter", "waning_crescent"};
    static final String[] PHASE_TEXT = {"Luna nueva", "Luna creciente", "Cuarto creciente", "Gibosa creciente", "Luna llena", "Gibosa menguante", "Cuarto menguante", "Luna menguante"};

    /** Moon age in days, from the new moon of 2000-01-06 18:14 UTC. */
    static double moonAge(Instant t) {
        // Age counts mean synodic months from one fixed new moon. Real lunations vary in length,
        // so the true new and full moons can fall hours away from the phases given here.
        double days = (t.getEpochSecond() - Instant.parse("2000-01-06T18:14:00Z").getEpochSecond()) / 86400.0;
        return ((days % SYNODIC) + SYNODIC) % SYNODIC;
    }

    private Map<String, Object> moonJson(Place p, LocalDate d) {
        ZonedDateTime noon = d.atTime(12, 0).atZone(p.zone);
        double age = moonAge(noon.toInstant());
        int idx = (int) Math.floor((age / SYNODIC) * 8 + 0.5) % 8;
        int illumination = (int) Math.round((1 - Math.cos(2 * Math.PI * age / SYNODIC)) / 2 * 100);
        ZonedDateTime[] st = sunTimes(p, d);
        // Moonrise is a rough rule, not an astronomical computation: sunrise (or 06:00 on a polar
        // day or night) plus 48.76 minutes per day of age, and moonset always 12 h 25 min later.
        // At age 14.8, near full moon, moonrise is sunrise plus 721.6 min, about 12 h 2 min. Real
        // rise and set times can differ from this by an hour or more.
        ZonedDateTime rise = (st == null ? d.atTime(6, 0).atZone(p.zone) : st[0]).plusMinutes(Math.round(age * 48.76)).truncatedTo(ChronoUnit.MINUTES);
        ZonedDateTime set = rise.plusHours(12).plusMinutes(25);
        return obj("phase", obj("id", PHASES[idx], "text", PHASE_TEXT[idx], "icon", "/static/icons/moon_" + PHASES[idx] + ".png"),
                "illumination", obj("percent", illumination), "age", Math.round(age * 10) / 10.0,
                "moonrise", ISO.format(rise), "moonset", ISO.format(set));
    }

    private Object moon(Place p, String date) {
        LocalDate d;
        try { d = date == null ? nowAt(p).toLocalDate() : LocalDate.parse(date); }
        catch (DateTimeParseException e) { throw new ApiError(400, "bad date: " + date); }
        Map<String, Object> m = moonJson(p, d);
        m.put("poi", poi(p));
        m.put("date", d.toString());
        return m;
    }

    static final double M2_HOURS = 12.4206012;

    /** Tidal range in metres: small in the Mediterranean, larger on the Atlantic coasts. */
    static double tideAmplitude(Place p) {
        boolean med = p.lon > -5.6 && p.lat < 44.5 && !p.zone.getId().equals("Atlantic/Canary") && !p.country.equals("Portugal");
        return med ? 0.15 : p.lat > 42.5 ? 1.9 : 1.2;
    }

    static double tideHeight(Place p, Instant t) {
        double hours = t.getEpochSecond() / 3600.0;
        double phase = noise(p.id, "tide", 0) * M2_HOURS;
        double spring = 1 + 0.3 * Math.cos(4 * Math.PI * moonAge(t) / SYNODIC);
        // The tide is a single M2 harmonic, whose phase is fixed per place by noise. Real tide
        // tables combine many constituents, so these heights and times only look like tides.
        // Worked example on the northern Atlantic coast: amplitude 1.9 m and mean level 2.2 m. The
        // spring factor is 1.3 at new and full moon and 0.7 at the quarters, so high water reaches
        // about 4.67 m at springs and 3.53 m at neaps.
        return 2.2 * tideAmplitude(p) / 1.9 + tideAmplitude(p) * spring * Math.cos(2 * Math.PI * (hours - phase) / M2_HOURS);
    }

    /** High and low waters (the extrema of the harmonic) for a number of days from start. */
    private List<Map<String, Object>> tideEvents(Place p, ZonedDateTime start, int days) {
        double phase = noise(p.id, "tide", 0) * M2_HOURS;
        double h0 = start.toEpochSecond() / 3600.0;
        // k is the first half-period index whose time falls at or after start. Events are then
        // 6.21 h apart. Even k lands on the cosine's maxima (high water) and odd k on its minima
        // (low water); floorMod keeps that parity right for a negative k.
        long k = (long) Math.ceil((h0 - phase) / (M2_HOURS / 2));
        List<Map<String, Object>> events = new ArrayList<>();
        for (;; k++) {
            double hour = phase + k * M2_HOURS / 2;
            if (hour >= h0 + 24.0 * days) break;
            Instant at = Instant.ofEpochSecond(Math.round(hour * 3600));
            events.add(obj("date", ISO.format(at.atZone(p.zone).truncatedTo(ChronoUnit.MINUTES)),
                    "type", Math.floorMod(k, 2) == 0 ? "high" : "low",
                    "height", Math.round(tideHeight(p, at) * 100) / 100.0));
        }
        return events;
    }

    private Object tides(Place p, String startDate, int days) {
        if (days < 1 || days > 31) throw new ApiError(400, "days must be 1..31");
        LocalDate d;
        try { d = startDate == null ? nowAt(p).toLocalDate() : LocalDate.parse(startDate); }
        catch (DateTimeParseException e) { throw new ApiError(400, "bad start_date: " + startDate); }
        ZonedDateTime start = d.atStartOfDay(p.zone);
        List<Map<String, Object>> line = new ArrayList<>();
        for (ZonedDateTime t = start; t.isBefore(start.plusDays(days)); t = t.plusMinutes(30)) {
            line.add(obj("date", ISO.format(t), "type", "line", "height", Math.round(tideHeight(p, t.toInstant()) * 100) / 100.0));
        }
        return obj("poi", poi(p), "data", obj("tide_point", tideEvents(p, start, days), "tide_line", line));
    }

    private Map<String, Object> marine(Place p, ZonedDateTime t) {
        Wx w = weather(p, t, 0);
        double windWaves = Math.round(Math.max(0.1, (w.wind - 5) / 20.0) * 10) / 10.0;
        double swell = Math.round((0.3 + 2.2 * smooth(p.id, "swell", t) * (tideAmplitude(p) > 1 ? 1 : 0.4)) * 10) / 10.0;
        double sea = 13 + (45 - Math.abs(p.lat)) * 0.5 - 6 * Math.cos(2 * Math.PI * (t.getDayOfYear() - 45) / 365.25);
        int period = (int) Math.round(6 + 8 * smooth(p.id, "period", t));
        String dir = DIRS[(int) Math.round(smooth(p.id, "swelldir", t) * 7)];
        return obj("timestamp", stamp(t),
                "totals", obj("height", obj("meters", windWaves + swell, "value", windWaves + swell), "period", obj("seconds", period), "direction", obj("course", dir)),
                "ground_swell", obj("height", obj("meters", swell, "value", swell), "period", obj("seconds", period), "direction", obj("course", dir)),
                "wind_waves", obj("height", obj("meters", windWaves, "value", windWaves), "period", obj("seconds", 4), "direction", obj("course", DIRS[(int) Math.round(w.dirDeg / 45.0) % 8])),
                "wind", wind(w), "level_pressure", obj("value", Math.round(w.pressure)), "water_temperature", temperature(sea));
    }

    // ---------------------------------------------------------------- warnings

    private Object warnings() {
        List<Map<String, Object>> out = new ArrayList<>();
        // Warnings here are not issued by a weather agency. They are read off the model's own
        // values, for the Spanish cities only, over today and the next two days. A region whose
        // cities pass no threshold still appears, with an empty areas list.
        Map<String, List<Place>> byRegion = places.stream().filter(p -> p.type.equals("city") && p.country.equals("España"))
                .collect(Collectors.groupingBy(Place::region, LinkedHashMap::new, Collectors.toList()));
        for (Map.Entry<String, List<Place>> e : byRegion.entrySet()) {
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Place p : e.getValue()) {
                List<Map<String, Object>> list = new ArrayList<>();
                LocalDate today = nowAt(p).toLocalDate();
                for (int d = 0; d < 3; d++) {
                    LocalDate day = today.plusDays(d);
                    double[] mm = dayMinMax(p, day, p.alt);
                    double gust = 0, snow = 0, rain = 0;
                    for (int h = 0; h < 24; h++) {
                        Wx w = weather(p, day.atTime(h, 0).atZone(p.zone), p.alt);
                        gust = Math.max(gust, w.gust); snow += w.snow; rain += w.rain;
                    }
                    addWarning(list, p, day, "heat", "Temperaturas máximas", mm[1], 34, 38, 42, "ºC");
                    addWarning(list, p, day, "cold", "Temperaturas mínimas", -mm[0], 4, 8, 12, "ºC bajo cero");
                    addWarning(list, p, day, "wind", "Vientos", gust, 70, 90, 110, "km/h");
                    addWarning(list, p, day, "rain", "Lluvias", rain, 15, 40, 80, "mm");
                    addWarning(list, p, day, "snow", "Nevadas", snow, 2, 10, 20, "cm");
                }
                if (!list.isEmpty()) areas.add(obj("area_id", obj("id", p.id, "area", p.province), "warnings", list));
            }
            Place any = e.getValue().get(0);
            out.add(obj("geographical", List.of(region("r-" + slug(e.getKey()), e.getKey(), "region", any.coastal), region(countryId(any.country), any.country, "country", false)),
                    "areas", areas));
        }
        return out;
    }

    private static void addWarning(List<Map<String, Object>> list, Place p, LocalDate day, String kind, String title,
                                   double value, double yellow, double orange, double red, String unit) {
        // The value is checked against the red threshold first, then orange, then yellow. For
        // example, gusts of 95 km/h are past 90 but not 110, so orange, severity 2. Cold passes
        // the negated minimum, so a minimum of -9 °C gives 9, which is past 8 and so orange. A
        // value under yellow adds nothing.
        int severity = value >= red ? 3 : value >= orange ? 2 : value >= yellow ? 1 : 0;
        if (severity == 0) return;
        String level = new String[]{"", "yellow", "orange", "red"}[severity];
        ZonedDateTime start = day.atTime(kind.equals("cold") ? 0 : 10, 0).atZone(p.zone);
        ZonedDateTime end = day.atTime(kind.equals("cold") ? 10 : 21, 0).atZone(p.zone);
        String text = title + ": " + Math.round(Math.abs(value)) + " " + unit + " en " + p.province;
        list.add(obj("id", p.id + "-" + kind + "-" + day, "level", level, "severity", severity, "status_code", "active",
                "type_id", kind, "type", title, "details", text, "text", text, "icon", obj("type", "bitmap", "url", "/static/icons/warning_" + kind + "_" + level + ".png", "text", title, "altText", title),
                "start_at", ISO.format(start), "ends_at", ISO.format(end), "start_date", stamp(start), "end_date", stamp(end)));
    }

    // ---------------------------------------------------------------- air quality, pollen, flu

    /** The level names that the app maps (WeatherBaseDisplayMapper.toAirQualityLevel), on both scales. */
    static final String[] AQI_LEVELS = {"good", "moderate", "unhealthy-for-sensitive-groups", "unhealthy", "very-unhealthy", "hazardous"};

    /** Upper bounds of the European AQI bands, one per level. */
    static final int[] AQI_BANDS = {20, 40, 50, 100, 150, 200};

    private double aqiScore(Place p, ZonedDateTime t) {
        Wx w = weather(p, t, p.alt);
        // Air quality is made up from population, wind, rain and noise, not from measurements. A
        // city of 1,000,000 starts at (6 - 4) × 1.2 = 2.4; 15 km/h of wind takes off 1 and 3 mm of
        // rain takes off 1. The score is clamped to 0..5.99, so flooring it always indexes
        // AQI_LEVELS.
        double score = (Math.log10(Math.max(1000, p.xi("population", 5000))) - 4) * 1.2 - w.wind / 15 - w.rain / 3 + smooth(p.id, "aq", t) * 1.2;
        return Math.max(0, Math.min(5.99, score));
    }

    private int aqiIndex(Place p, ZonedDateTime t) { return (int) Math.floor(aqiScore(p, t)); }

    /** AirQualitySummaryEntity: the index value inside its level's band, and the level as status. */
    static Map<String, Object> aqiSummary(double score) {
        int idx = (int) Math.floor(score), low = idx == 0 ? 0 : AQI_BANDS[idx - 1];
        // The fraction of the score places the value inside its level's band. For example, a score
        // of 2.5 gives index 2, whose band runs from 40 to 50, so the value is 40 + 0.5 × 10 = 45
        // with status "unhealthy-for-sensitive-groups".
        return obj("value", (int) Math.round(low + (score - idx) * (AQI_BANDS[idx] - low)), "status", AQI_LEVELS[idx]);
    }

    private List<Map<String, Object>> pollutants(Place p, ZonedDateTime t, double score) {
        int idx = (int) Math.floor(score);
        double f = 0.6 + 0.25 * idx + 0.3 * smooth(p.id, "pm", t);
        String[][] defs = {{"no2", "Dióxido de nitrógeno", "28"}, {"pm10", "Partículas PM10", "22"}, {"pm2_5", "Partículas PM2.5", "12"}, {"o3", "Ozono", "70"}, {"so2", "Dióxido de azufre", "6"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] d : defs) {
            float m = (float) (Math.round(Double.parseDouble(d[2]) * f * 10) / 10.0);
            list.add(obj("name", d[0], "text", d[1], "measurement", m, "measurement_units", "µg/m³",
                    "aqi", aqiSummary(Math.max(0, Math.min(5.99, score - 0.3 + 0.6 * noise(p.id, d[0], t.toEpochSecond() / 3600))))));
        }
        return list;
    }

    private Map<String, Object> aqNormative(Place p, ZonedDateTime t, double score) {
        int idx = (int) Math.floor(score);
        List<Map<String, Object>> advices = List.of(
                obj("type", "general", "title", "Población general", "text", idx <= 1 ? "Disfrute de las actividades al aire libre." : "Reduzca la actividad física intensa al aire libre."),
                obj("type", "sensitive", "title", "Población sensible", "text", idx == 0 ? "Sin riesgo." : "Evite el ejercicio intenso al aire libre."));
        return obj("aqi", aqiSummary(score), "pollutants", pollutants(p, t, score), "advices", obj("items", advices));
    }

    /** current=false leaves out the current day (daily) or hour (hourly). */
    private Object airQualityDaily(Place p, boolean current) {
        LocalDate today = nowAt(p).toLocalDate();
        List<Map<String, Object>> days = new ArrayList<>();
        double worst = 0;
        for (int d = current ? 0 : 1; d < 2; d++) {
            ZonedDateTime t = today.plusDays(d).atTime(13, 0).atZone(p.zone);
            double score = aqiScore(p, t);
            worst = Math.max(worst, score);
            days.add(obj("timestamp", stamp(t.truncatedTo(ChronoUnit.DAYS)), "european", aqNormative(p, t, score), "epa", aqNormative(p, t, Math.min(5.99, score * 1.15))));
        }
        return obj("days", days, "text", "Calidad del aire en " + p.name + ": como mucho " + AQI_LEVELS[(int) worst].replace('-', ' ') + " en los próximos días");
    }

    private Object airQualityHourly(Place p, boolean current, int hours) {
        if (hours < 1 || hours > 96) throw new ApiError(400, "hours must be 1..96");
        ZonedDateTime start = nowAt(p).truncatedTo(ChronoUnit.HOURS);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = current ? 0 : 1; i < hours; i++) {
            ZonedDateTime t = start.plusHours(i);
            double score = aqiScore(p, t);
            list.add(obj("timestamp", stamp(t), "european", aqNormative(p, t, score), "epa", aqNormative(p, t, Math.min(5.99, score * 1.15))));
        }
        return list;
    }

    /** Upper bounds of the EPA AQI bands, one per level of AQI_LEVELS. */
    static final int[] EPA_BANDS = {50, 100, 150, 200, 300, 500};

    /** The region's places that carry a station: its cities (or all its places when it has none), biggest first. */
    private List<Place> stationPlaces(String region) {
        List<Place> in = places.stream().filter(p -> p.region.equals(region)).collect(Collectors.toList());
        List<Place> cities = in.stream().filter(p -> p.type.equals("city")).collect(Collectors.toList());
        List<Place> list = new ArrayList<>(cities.isEmpty() ? in : cities);
        list.sort(Comparator.comparingInt((Place p) -> -p.xi("population", 0)).thenComparing(p -> p.id));
        return list;
    }

    /** AirQualityStationsEntity of the place's station at the current hour, on the EPA scale; the biggest place is the main one. */
    private Map<String, Object> station(Place p, boolean main) {
        ZonedDateTime t = nowAt(p).truncatedTo(ChronoUnit.HOURS);
        double score = Math.min(5.99, aqiScore(p, t) * 1.15);
        int idx = (int) Math.floor(score), low = idx == 0 ? 0 : EPA_BANDS[idx - 1];
        int value = (int) Math.round(low + (score - idx) * (EPA_BANDS[idx] - low));
        List<Map<String, Object>> pollutants = new ArrayList<>();
        for (Map<String, Object> q : pollutants(p, t, score)) {
            Map<?, ?> aqi = (Map<?, ?>) q.get("aqi");
            pollutants.add(obj("name", q.get("name"), "timestamp", stamp(t), "units", q.get("measurement_units"),
                    "aqi_level", aqi.get("status"), "concentration", String.valueOf(q.get("measurement")), "aqi", String.valueOf(aqi.get("value"))));
        }
        return obj("id", p.id, "name", p.name, "aqi", String.valueOf(value), "aqi_level", AQI_LEVELS[idx],
                "timestamp", stamp(t), "is_main", main, "pollutants", pollutants);
    }

    /** List of AirQualityRegionEntity: each region of the places data with its main station. */
    private Object airQualityRegions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String region : places.stream().map(Place::region).distinct().sorted().collect(Collectors.toList())) {
            list.add(obj("poi", obj("name", region, "region_id", "r-" + slug(region)), "station", station(stationPlaces(region).get(0), true)));
        }
        return list;
    }

    /** AirQualityDetailsEntity: the region with all its stations. */
    private Object airQualityRegion(String region) {
        List<Place> list = stationPlaces(region);
        List<Map<String, Object>> stations = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) stations.add(station(list.get(i), i == 0));
        return obj("poi", obj("name", region, "region_id", "r-" + slug(region)), "stations", stations);
    }

    static final String[][] POLLEN_TYPES = {{"gramineas", "Gramíneas", "140"}, {"olea", "Olivo", "130"}, {"cupressaceae", "Cupresáceas", "45"},
            {"platanus", "Plátano de sombra", "85"}, {"quercus", "Quercus", "105"}};
    static final String[] POLLEN_NAMES = {"Nulo", "Bajo", "Moderado", "Alto", "Muy alto"};

    private List<Map<String, Object>> pollenLevels(String region, LocalDate d) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (String[] t : POLLEN_TYPES) {
            int peak = Integer.parseInt(t[2]);
            int dist = Math.abs(d.getDayOfYear() - peak);
            dist = Math.min(dist, 365 - dist);
            // Pollen is a bell curve around each type's fixed peak day, 18 days wide, and not a
            // count. The distance wraps round the year, so day 360 is 5 days from day 0. Example
            // for gramineas: on day 158, 18 days past its peak on day 140, the curve gives e^-0.5
            // ≈ 0.61. Times 0.7..1.2 of noise and 5, that is 2.1..3.6, so level 2 or 3.
            double strength = Math.exp(-dist * dist / (2.0 * 18 * 18)) * (0.7 + 0.5 * noise(region, t[0], d.toEpochDay()));
            int level = (int) Math.min(4, Math.floor(strength * 5));
            types.add(obj("type", obj("id", t[0], "text", t[1]), "level", obj("value", level, "text", POLLEN_NAMES[level])));
        }
        return types;
    }

    private Object pollenFor(String region) {
        Place any = places.stream().filter(p -> p.region.equals(region)).findFirst().orElseThrow(() -> new ApiError(404, "unknown region: " + region));
        LocalDate today = nowAt(any).toLocalDate();
        List<Map<String, Object>> forecast = new ArrayList<>();
        for (int d = 0; d < 4; d++) {
            List<Map<String, Object>> types = pollenLevels(region, today.plusDays(d));
            forecast.add(obj("timestamp", stamp(today.plusDays(d).atStartOfDay(any.zone)), "max_level", maxPollen(types), "types", types));
        }
        List<Map<String, Object>> todayTypes = pollenLevels(region, today);
        boolean off = todayTypes.stream().allMatch(t -> pollenLevel(t) == 0);
        return obj("geographical", List.of(region("r-" + slug(region), region, "region", any.coastal), region(countryId(any.country), any.country, "country", false)),
                "timestamp", stamp(today.atStartOfDay(any.zone)), "max_level", maxPollen(todayTypes), "types", todayTypes,
                "off_season", off, "forecast", forecast);
    }

    static int pollenLevel(Map<String, Object> type) { return (int) ((Map<?, ?>) type.get("level")).get("value"); }

    private static Map<String, Object> maxPollen(List<Map<String, Object>> types) {
        return types.stream().max(Comparator.comparingInt(WeatherApiServer::pollenLevel)).orElseThrow();
    }

    private Object flu() {
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Madrid"));
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1L).minusWeeks(1);
        int week = monday.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        // The flu rate is a bell around ISO week 3, taken for the week before the current one.
        // Week 3 gives 0.1 + 3.5 × (0.6..1.4) = 2.2..5.0 per thousand. Week 13, ten weeks off,
        // gives e^-2 ≈ 0.135 of that height, about 0.38..0.76.
        int fromPeak = Math.min(Math.abs(week - 3), 52 - Math.abs(week - 3));
        List<Map<String, Object>> regions = regionNames().stream().map(r -> obj("community_urlized", slug(r), "community_name", r,
                "rate_per_thousand", (float) (Math.round((0.1 + 3.5 * Math.exp(-fromPeak * fromPeak / 50.0) * (0.6 + 0.8 * noise(r, "flu", week))) * 100) / 100.0)))
                .collect(Collectors.toList());
        // FluDataEntityMapper parses both dates with "yyyy-MM-dd hh:mm:ss".
        return obj("date_start", monday + " 00:00:00", "date_end", monday.plusDays(6) + " 00:00:00", "week_number", week, "regions", regions);
    }

    // ---------------------------------------------------------------- beaches, ski, sea sports, coasts

    private Map<String, Object> beachCurrent(Place p, ZonedDateTime t) {
        Map<String, Object> m = marine(p, t);
        double h = (double) ((Map<?, ?>) ((Map<?, ?>) m.get("totals")).get("height")).get("meters");
        String level = h < 0.5 ? "calm" : h < 1.25 ? "moderate" : "rough";
        String text = h < 0.5 ? "Mar en calma" : h < 1.25 ? "Oleaje moderado" : "Mar agitado";
        Map<String, Object> data = obj("level", level, "text", text, "text_short", text.split(" ")[text.split(" ").length - 1]);
        return obj("current_data", data, "data", data, "water_temperature", m.get("water_temperature"));
    }

    static final Map<String, String> COMPOSITION_TEXT = Map.of("sand", "arena", "gravel", "grava", "boulders", "bolos", "rocks", "rocas");

    private Map<String, Object> beachInformation(Place p) {
        List<Map<String, Object>> attrs = new ArrayList<>();
        if (p.flag("blue_flag")) attrs.add(obj("name", "blue_flag"));
        if (p.flag("nudist")) attrs.add(obj("name", "nudist"));
        if (p.flag("large")) attrs.add(obj("name", "large"));
        return obj("characteristics", obj("description", p.name + ", playa de " + COMPOSITION_TEXT.getOrDefault(p.x("composition", "sand"), "arena") + " en " + p.x("municipality", p.province) + ".",
                        "length", p.x("length", "") + " m", "composition", p.x("composition", "sand"), "bath_conditions", p.x("waves", "weak"),
                        "width", p.x("width", "") + " m", "nudist", p.flag("nudist"), "pet_friendly", false, "occupation_level", p.flag("large") ? "high" : "medium"),
                "environmental", obj("blue_flag", p.flag("blue_flag")), "photos", List.of("/static/beaches/" + p.id + ".jpg"),
                "rating", (float) (Math.round((3.5 + 1.5 * noise(p.id, "rating", 0)) * 10) / 10.0), "attributes", attrs,
                "credits", List.of(obj("type", "data", "source", "places.tsv")), "jellyfish_sightings", List.of());
    }

    private Object beaches(Req r, boolean paged) {
        List<Place> list = new ArrayList<>(ofType("beach"));
        String region = r.q.get("region_id"), muni = r.q.get("municipality_id");
        if (region != null && !region.isEmpty()) list.removeIf(p -> !slug(p.region).equals(slug(region.replaceFirst("^r-", ""))) && !slug(p.province).equals(slug(region.replaceFirst("^p-", ""))));
        if (muni != null && !muni.isEmpty()) list.removeIf(p -> !slug(p.x("municipality", "")).equals(slug(muni.replaceFirst("^m-", ""))));
        if (r.q.get("composition") != null) list.removeIf(p -> !Arrays.asList(r.q.get("composition").split(",")).contains(p.x("composition", "")));
        if (r.q.get("waves") != null) list.removeIf(p -> !Arrays.asList(r.q.get("waves").split(",")).contains(p.x("waves", "")));
        if ("true".equals(r.q.get("is_nudist"))) list.removeIf(p -> !p.flag("nudist"));
        if ("true".equals(r.q.get("has_blue_flag"))) list.removeIf(p -> !p.flag("blue_flag"));
        if ("true".equals(r.q.get("is_large"))) list.removeIf(p -> !p.flag("large"));
        if (r.q.get("latitude") != null && r.q.get("longitude") != null) {
            double la = num(r.q.get("latitude")), lo = num(r.q.get("longitude"));
            list.sort(Comparator.comparingDouble(p -> km(la, lo, p.lat, p.lon)));
        } else if ("name".equals(r.q.get("ordering")) || "alphabetical_order".equals(r.q.get("ordering"))) {
            list.sort(Comparator.comparing(p -> fold(p.name)));
        } else if (r.q.getOrDefault("ordering", "").matches("large_to_small|small_to_large")) {
            // the sort dialog's beach orderings: by the beach's length
            list.sort(Comparator.comparingDouble(p -> (r.q.get("ordering").startsWith("large") ? -1 : 1) * num(p.x("length", "0"))));
        }
        int limit = limit(r, 20);
        int offset = paged ? r.i("offset", 0) : 0;
        boolean withWeather = paged || "true".equals(r.q.get("include_weather"));
        List<Map<String, Object>> items = list.stream().skip(offset).limit(limit).map(p -> {
            Map<String, Object> b = obj("beach", poi(p), "information", beachInformation(p));
            if (withWeather) b.put("current_conditions", currentConditions(p));
            return b;
        }).collect(Collectors.toList());
        // page_info.current is the number of beaches in this page: the caller adds it to its offset.
        return obj("page", obj("total", list.size(), "page_info", obj("current", items.size(), "last", offset + items.size() >= list.size())), "beaches", items);
    }

    /** A "limit" query parameter: a number, or "all" for no limit. */
    private static int limit(Req r, int def) {
        return "all".equals(r.q.get("limit")) ? Integer.MAX_VALUE : r.i("limit", def);
    }

    /** BeachInfoEntity: the beach and its full information, worked out from places.tsv. */
    private Object beachInfo(Place p) {
        Place town = places.stream().filter(c -> c.type.equals("city")).min(Comparator.comparingDouble(c -> km(p.lat, p.lon, c.lat, c.lon))).orElseThrow();
        String muni = p.x("municipality", town.name);
        boolean blue = p.flag("blue_flag"), large = p.flag("large"), sand = p.x("composition", "sand").equals("sand");
        Map<?, ?> ch = (Map<?, ?>) beachInformation(p).get("characteristics");
        Map<String, Object> full = new LinkedHashMap<>(obj("description", ch.get("description"), "length", ch.get("length"), "width", ch.get("width"),
                "occupation_level", ch.get("occupation_level"), "urbanization_level", town.xi("population", 0) > 200000 ? "high" : "medium",
                "composition", p.x("composition", "sand"), "sand_type", sand ? "golden" : null, "nudist", p.flag("nudist"), "bath_conditions", p.x("waves", "weak"),
                "anchoring_area", large, "scuba_area", !sand));
        return obj("beach", poi(p), "information", obj("characteristics", full,
                "services", obj("toilets", blue || large, "showers", blue, "foot_baths", blue, "umbrellas_rental", large, "hammocks_rental", large,
                        "nauticals_rental", large && blue, "nautical_club", large && !sand, "restaurants", large, "beach_bars", blue || large,
                        "cleaning", blue, "litter_bins", true, "telephone_booths", false),
                "accesses", obj("car", true, "foot", true, "handicapped", blue, "signposted", blue || large),
                "environmental", obj("blue_flag", blue, "protected_area", !large && !blue, "vegetation", !large),
                "bus", obj("line", large ? "L" + Math.abs(p.id.hashCode() % 40 + 1) : null, "available", large),
                "parking", obj("size", large ? "large" : "small", "available", true),
                "hospital", obj("name", "Hospital de " + town.name, "address", town.name + " (" + town.province + ")", "telephone", "112",
                        "distance", String.format(Locale.ROOT, "%.1f km", km(p.lat, p.lon, town.lat, town.lon))),
                "municipality", obj("id", "m-" + slug(muni), "name", muni, "urlized", slug(muni)),
                "photos", beachInformation(p).get("photos"), "source", "places.tsv"));
    }

    private Map<String, Object> skiEntity(Place p, LocalDate d) {
        LocalDate open = LocalDate.parse((d.getMonthValue() >= 9 ? d.getYear() : d.getYear() - 1) + "-" + p.x("open", "12-01"));
        LocalDate close = LocalDate.parse(open.getYear() + 1 + "-" + p.x("close", "04-15"));
        boolean season = !d.isBefore(open) && !d.isAfter(close);
        double[] mm = dayMinMax(p, d, p.alt);
        // Snow depth is a sine over the season minus 3 cm per degree of the day's maximum above
        // zero, not a snow report. Mid-season with a maximum of 5 °C gives 160 - 15 = 145 cm:
        // open, every piste counted open, avalanche level 3. On opening day with a maximum of 4 °C
        // it gives 40 - 12 = 28 cm, which is not over 30, so the resort stays closed.
        double depth = season ? Math.max(0, 40 + 120 * Math.sin(Math.PI * ChronoUnit.DAYS.between(open, d) / (double) ChronoUnit.DAYS.between(open, close)) - Math.max(0, mm[1]) * 3) : 0;
        boolean isOpen = season && depth > 30;
        double share = isOpen ? Math.min(1, depth / 120) : 0;
        java.util.function.BiFunction<Integer, Double, Map<String, Object>> open_ = (tot, f) -> obj("total", tot, "num_open", (int) Math.round(tot * f));
        Map<String, Object> pistes = open_.apply(p.xi("pistes", 0), share);
        for (String c : List.of("green", "blue", "red", "black")) pistes.put(c, open_.apply(p.xi(c, 0), share));
        return obj("station", obj("name", p.name, "area", p.province, "type", "alpine", "type_id", "1", "is_open", isOpen, "map", "/static/ski/" + p.id + "_map.jpg",
                        "opening_date", open.toString(), "closing_date", close.toString()),
                "lifts", open_.apply(p.xi("lifts", 0), share), "pistes", pistes, "km", open_.apply(p.xi("km", 0), share),
                "snow", obj("type", depth == 0 ? "none" : mm[1] > 3 ? "spring" : "powder", "type_text", depth == 0 ? "Sin nieve" : mm[1] > 3 ? "Primavera" : "Polvo",
                        "thickness", obj("min", obj("value", (int) Math.round(depth * 0.6)), "max", obj("value", (int) Math.round(depth)))),
                "source", "places.tsv", "avalanche_risk", obj("level", depth > 100 ? 3 : depth > 50 ? 2 : 1, "text", depth > 100 ? "Notable" : depth > 50 ? "Limitado" : "Débil"),
                "extra", obj("activities", List.of(obj("name", "Trineo", "is_opened", isOpen)), "sectors", List.of(obj("name", "Base " + p.x("base", ""), "is_opened", isOpen), obj("name", "Cota " + p.x("top", ""), "is_opened", isOpen && depth > 60))),
                "updated", ISO.format(nowAt(p).truncatedTo(ChronoUnit.HOURS)));
    }

    /** Region filter, ordering by name or distance, then one page: pagination.page.offset is the page's size. */
    private List<Place> filterSort(Req r, List<Place> list) {
        String region = r.q.get("region_id");
        if (region != null && !region.isEmpty()) {
            List<String> ids = Arrays.asList(region.split(","));
            list.removeIf(p -> geographical(p).stream().noneMatch(g -> ids.contains((String) g.get("id"))));
        }
        if (r.q.get("latitude") != null && r.q.get("longitude") != null) {
            double la = num(r.q.get("latitude")), lo = num(r.q.get("longitude"));
            list.sort(Comparator.comparingDouble(p -> km(la, lo, p.lat, p.lon)));
        } else if ("name".equals(r.q.get("ordering"))) {
            list.sort(Comparator.comparing(p -> fold(p.name)));
        }
        return list;
    }

    private Object skiStations(Req r) {
        List<Place> list = filterSort(r, new ArrayList<>(ofType("ski")));
        int offset = r.i("offset", 0), limit = limit(r, 20);
        List<Object> page = list.stream().skip(offset).limit(limit).map(this::weatherPoi).collect(Collectors.toList());
        return obj("stations", page, "pagination", obj("total", list.size(), "page", obj("offset", page.size(), "last", offset + page.size() >= list.size())));
    }

    private Object skiInfo(Place p) {
        return obj("poi", poi(p), "ski", skiEntity(p, nowAt(p).toLocalDate()), "current_conditions", currentConditions(p));
    }

    private Object skiCams(Place p) {
        List<Map<String, Object>> cams = new ArrayList<>();
        for (String spot : List.of("base", "top")) {
            cams.add(obj("id", p.id + "-" + spot, "name", p.name + " " + (spot.equals("base") ? "cota " + p.x("base", "") : "cota " + p.x("top", "")),
                    "region", p.region, "image", "/static/ski/" + p.id + "_" + spot + ".jpg", "updated", ISO.format(nowAt(p).truncatedTo(ChronoUnit.HOURS))));
        }
        return obj("poi", poi(p), "cams", cams);
    }

    private List<String> sports() {
        return ofType("spot").stream().flatMap(p -> Arrays.stream(p.x("sports", "").split(","))).filter(s -> !s.isEmpty()).distinct().sorted().collect(Collectors.toList());
    }

    private List<Place> spots(String sport) {
        return ofType("spot").stream().filter(p -> Arrays.asList(p.x("sports", "").split(",")).contains(sport)).collect(Collectors.toList());
    }

    /** The sports practised at the spots of an area (any id among a spot's geographical ids; none or unknown: all). */
    private Object featuredSports(String areaId) {
        List<Place> inArea = ofType("spot").stream().filter(p -> areaId == null || geographical(p).stream().anyMatch(g -> g.get("id").equals(areaId))).collect(Collectors.toList());
        List<Place> from = inArea.isEmpty() ? ofType("spot") : inArea;
        return from.stream().flatMap(p -> Arrays.stream(p.x("sports", "").split(","))).filter(x -> !x.isEmpty()).distinct().sorted()
                .map(x -> obj("sport_name", x, "name", x.substring(0, 1).toUpperCase(Locale.ROOT) + x.substring(1), "poster", "/static/seasports/" + x + ".jpg"))
                .collect(Collectors.toList());
    }

    static final String[] INTENSITY = {"none", "low", "medium", "high", "very_high", "extreme"};

    /** The level (INTENSITY, or short/medium/long for a period) of a value against five rising thresholds. */
    static String level(double v, double... steps) {
        int i = 0;
        while (i < steps.length && v >= steps[i]) i++;
        return INTENSITY[i];
    }

    private static boolean accepts(Req r, String key, String level) {
        String want = r.q.get(key);
        return want == null || want.isEmpty() || Arrays.asList(want.split(",")).contains(level);
    }

    /** The spots of a sport, filtered by region and by the current sea and wind, sorted, one page at a time. */
    private Object seaSports(Req r) {
        String sport = dec(r.p(1)).toLowerCase(Locale.ROOT);
        if (!sports().contains(sport)) throw new ApiError(404, "unknown sport: " + r.p(1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Place p : filterSort(r, spots(sport))) {
            ZonedDateTime now = nowAt(p);
            Map<String, Object> m = marine(p, now);
            Wx w = weather(p, now, 0);
            double total = meters(m, "totals"), swell = meters(m, "ground_swell");
            int period = (int) ((Map<?, ?>) ((Map<?, ?>) m.get("totals")).get("period")).get("seconds");
            if (!accepts(r, "waves_intensity", level(total, 0.6, 1.2, 1.8, 2.4, 3.0)) || !accepts(r, "swell_intensity", level(swell, 0.6, 1.2, 1.8, 2.4, 3.0))
                    || !accepts(r, "wind_intensity", level(w.wind, 10, 20, 30, 40, 50)) || !accepts(r, "gust_intensity", level(w.gust, 20, 35, 50, 65, 80))
                    || !accepts(r, "waves_period", period < 8 ? "short" : period < 12 ? "medium" : "long")) continue;
            rows.add(obj("poi", poi(p), "current_conditions", currentConditions(p), "marine", m));
        }
        int offset = r.i("offset", 0), limit = limit(r, 20);
        List<Map<String, Object>> page = rows.stream().skip(offset).limit(limit).collect(Collectors.toList());
        // pagination.current is the number of spots in this page: the caller adds it to its offset.
        return obj("data", page, "meta", obj("total", rows.size(), "pagination", obj("current", page.size(), "last", offset + page.size() >= rows.size())));
    }

    static double meters(Map<String, Object> marine, String key) {
        return (double) ((Map<?, ?>) ((Map<?, ?>) marine.get(key)).get("height")).get("meters");
    }

    private Object seaSpot(Place p) {
        ZonedDateTime start = nowAt(p).truncatedTo(ChronoUnit.HOURS);
        List<Map<String, Object>> hours = new ArrayList<>();
        for (int i = 0; i < 72; i += 3) hours.add(marine(p, start.plusHours(i)));
        return obj("poi", poi(p), "sports", Arrays.asList(p.x("sports", "").split(",")), "current_conditions", currentConditions(p), "marine_forecast", hours);
    }

    private Object coasts() {
        Map<String, List<Place>> byCoast = ofType("spot").stream().collect(Collectors.groupingBy(p -> p.x("coast", "costa"), LinkedHashMap::new, Collectors.toList()));
        List<Integer> ids = new ArrayList<>();
        List<String> rows = new ArrayList<>(), urls = new ArrayList<>();
        List<Boolean> wave = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, List<Place>> e : byCoast.entrySet()) {
            ids.add(i++);
            rows.add(e.getValue().get(0).region + " (" + e.getKey() + ")");
            urls.add(e.getKey());
            wave.add(e.getValue().stream().anyMatch(p -> tideAmplitude(p) > 1));
        }
        return List.of(obj("id", ids, "rows", rows, "urlizeds", urls, "has_wavemap", wave));
    }

    // ---------------------------------------------------------------- maps, contents, videos

    static final String[][] LAYERS = {{"temperature", "Temperatura", "ºC", "-10:#5e4fa2,0:#3288bd,10:#99d594,20:#fee08b,30:#fc8d59,40:#d53e4f"},
            {"radar", "Lluvia", "mm", "0:#ffffff00,1:#a6d8ff,5:#3a8fd9,15:#1c4fa0,30:#8e2ca0"},
            {"wind", "Viento", "km/h", "0:#e0f3f8,20:#abd9e9,40:#fdae61,60:#f46d43,90:#a50026"},
            {"clouds", "Nubes", "%", "0:#ffffff00,50:#cccccc,100:#777777"},
            {"pressure", "Presión", "hPa", "980:#2c7bb6,1000:#abd9e9,1013:#ffffbf,1025:#fdae61,1040:#d7191c"},
            {"waves", "Oleaje", "m", "0:#e0f3f8,1:#74add1,2:#4575b4,4:#313695"}};

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (h == null ? "127.0.0.1:" + port() : h);
    }

    private Object maps() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < LAYERS.length; i++) {
            String[] l = LAYERS[i];
            List<Map<String, Object>> steps = new ArrayList<>();
            String[] st = l[3].split(",");
            for (int k = 0; k < st.length; k++) {
                String[] vc = st[k].split(":");
                steps.add(obj("pos", k, "value", Double.parseDouble(vc[0]), "unit", l[2], "color", vc[1], "point", (float) k / (st.length - 1)));
            }
            out.add(obj("id", l[0], "label", l[1], "selected", i == 0, "icon", obj("type", "bitmap", "url", "/static/icons/layer_" + l[0] + ".png"),
                    "layers", List.of(obj("id", l[0], "url", "/tiles/" + l[0] + "/{time}/{z}/{x}/{y}.png", "opacity", 0.8f)),
                    "legend", List.of(obj("id", l[0], "title", l[1], "unit", l[2], "steps", steps)),
                    "particles", l[0].equals("wind") ? List.of(obj("name", "wind", "url", "/tiles/wind-particles/{time}.json", "number", 3000, "size", 1.5f)) : List.of()));
        }
        return out;
    }

    private Object mapFrames(String name, String code) {
        // the layers' maps, and the coasts' wave height, sea temperature and sea wind maps
        if (Arrays.stream(LAYERS).noneMatch(l -> l[0].equals(name)) && !List.of("waveheight", "seatemp", "seawind").contains(name))
            throw new ApiError(404, "unknown map: " + name);
        // The frames name pictures under /static/maps/, which serve one solid-colour rectangle for
        // every frame, layer and time. There are eight frames, three hours apart from the current
        // UTC hour. generation is that hour floored to a multiple of 6, so 14 gives 12.
        ZonedDateTime run = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
        int generation = run.getHour() / 6 * 6;
        List<Map<String, Object>> frames = new ArrayList<>();
        for (int i = 0; i < 24; i += 3) {
            ZonedDateTime t = run.plusHours(i);
            frames.add(obj("time", t.toEpochSecond(), "name", name + "_" + code + "_" + DateTimeFormatter.ofPattern("yyyyMMddHH").format(t) + ".png",
                    "generation", generation, "host", "/static/maps/", "params", List.of(name, code, String.valueOf(i))));
        }
        return frames;
    }

    private List<Map<String, Object>> categories() {
        return List.of(obj("id", "1", "name", "Previsión", "slug", "prevision"), obj("id", "2", "name", "Avisos", "slug", "avisos"),
                obj("id", "3", "name", "Playas y montaña", "slug", "playas-montana"));
    }

    /** News written from the forecast: one article per city with the day's most notable weather. */
    private List<Map<String, Object>> articles(String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        // "avisos": the cities past a warning threshold today (heat, cold, wind), at least the three nearest to one
        Map<Place, Double> alert = new LinkedHashMap<>();
        for (Place p : places) if (p.type.equals("city")) {
            LocalDate t = nowAt(p).toLocalDate();
            double[] mm = dayMinMax(p, t, p.alt);
            alert.put(p, Math.max(Math.max(mm[1] - 34, -mm[0] - 4), weather(p, t.atTime(13, 0).atZone(p.zone), p.alt).gust - 70));
        }
        double cut = Math.min(0, alert.values().stream().sorted(Comparator.reverseOrder()).skip(2).findFirst().orElse(0.0));
        for (Place p : places) {
            if (p.type.equals("spot")) continue;
            LocalDate today = nowAt(p).toLocalDate();
            double[] mm = dayMinMax(p, today, p.alt);
            Wx noon = weather(p, today.atTime(13, 0).atZone(p.zone), p.alt);
            String cat = p.type.equals("city") ? (alert.get(p) >= cut ? "avisos" : "prevision") : "playas-montana";
            Map<String, Object> c = categories().stream().filter(x -> x.get("slug").equals(cat)).findFirst().orElseThrow();
            // the app asks by the category's id (the one the categories answer gives it); a slug is taken too
            if (category != null && !category.isEmpty() && !category.equals(cat) && !category.equals(c.get("id"))) continue;
            String title = p.type.equals("ski") ? p.name + ": " + skiSnowText(p, today) : p.name + ": " + CONDITION_TEXT.get(condition(noon)).toLowerCase(Locale.ROOT)
                    + " y máximas de " + Math.round(mm[1]) + "º";
            ZonedDateTime date = today.atTime(6, 0).atZone(p.zone).plusMinutes(Math.round(noise(p.id, "news", today.toEpochDay()) * 600));
            list.add(obj("id", p.id + "-" + today, "title", title, "description", "Previsión para " + p.name + " (" + p.province + "): mínima de "
                            + Math.round(mm[0]) + "º, máxima de " + Math.round(mm[1]) + "º, viento de " + Math.round(noon.wind) + " km/h.",
                    "image", "/static/news/" + p.type + ".jpg", "thumbnail", "/static/news/" + p.type + "_thumb.jpg", "link", "/noticias/" + slug(p.name) + "-" + today, "url", "/noticias/" + slug(p.name) + "-" + today,
                    "date", ISO.format(date), "category", c));
        }
        list.sort(Comparator.comparing((Map<String, Object> a) -> (String) a.get("date")).reversed());
        return list;
    }

    private String skiSnowText(Place p, LocalDate d) {
        Map<?, ?> ski = skiEntity(p, d);
        Map<?, ?> snow = (Map<?, ?>) ski.get("snow");
        Map<?, ?> max = (Map<?, ?>) ((Map<?, ?>) snow.get("thickness")).get("max");
        return ((Map<?, ?>) ski.get("station")).get("is_open").equals(true) ? "abierta con " + max.get("value") + " cm de nieve" : "cerrada";
    }

    private Object contents(int limit, String highestDate, String category) {
        if (limit < 1 || limit > 100) throw new ApiError(400, "limit must be 1..100");
        List<Map<String, Object>> all = articles(category);
        if (highestDate != null && !highestDate.isEmpty()) {
            try {
                if (highestDate.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                    // The app sends the last article's own wall time as "yyyy-MM-dd HH:mm" (EditorialContentRepository).
                    LocalDateTime max = LocalDateTime.parse(highestDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
                    all.removeIf(a -> !ZonedDateTime.parse((String) a.get("date"), ISO).toLocalDateTime().truncatedTo(ChronoUnit.MINUTES).isBefore(max));
                } else {
                    ZonedDateTime max = ZonedDateTime.parse(highestDate, ISO);
                    all.removeIf(a -> !ZonedDateTime.parse((String) a.get("date"), ISO).isBefore(max));
                }
            } catch (DateTimeParseException e) { throw new ApiError(400, "bad highest_date: " + highestDate); }
        }
        List<Map<String, Object>> page = all.stream().limit(limit).collect(Collectors.toList());
        return obj("items", page, "results", page, "total", all.size(), "last", page.size() >= all.size());
    }

    private Map<String, Object> video(Place p, String kind) {
        String id = kind.charAt(0) + "-" + p.id;   // "f-28079": media/{id} finds the place and kind again
        return obj("title", (kind.equals("forecast") ? "Previsión para " : "El tiempo en ") + p.name, "mediaid", id,
                "image", "/static/video/" + id + ".jpg", "duration", 60 + (int) (noise(p.id, kind, 0) * 120),
                "sources", List.of(obj("file", "/static/video/" + id + ".m3u8", "type", "application/vnd.apple.mpegurl", "label", "auto"),
                        obj("file", "/static/video/" + id + "_720.mp4", "type", "video/mp4", "label", "720p", "width", 1280, "height", 720)),
                "tags", p.region);
    }

    private Object forecastVideo(Place p) { return obj("forecast", video(p, "forecast").get("mediaid")); }

    private Object media(String mediaId) {
        String id = dec(mediaId);
        if (!id.matches("[fr]-.+")) throw new ApiError(404, "unknown media: " + id);
        return obj("playlist", List.of(video(place(id.substring(2)), id.startsWith("f") ? "forecast" : "related")));
    }

    private Object relatedVideos(String tags) {
        String t = fold(tags);
        return obj("playlist", places.stream().filter(p -> p.type.equals("city"))
                .filter(p -> t.isEmpty() || Arrays.stream(t.split(",")).anyMatch(x -> fold(p.region).contains(x.trim()) || fold(p.name).contains(x.trim())))
                .limit(6).map(p -> video(p, "related")).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- settings

    private Object settingsAnswer(Req r) {
        String version = r.q.get("version");
        if (version == null || !version.matches("[0-9]+")) throw new ApiError(400, "version is required and must be a number");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("buttons", "structures", "configurations", "sponsors")) {
            out.put(k, GSON.fromJson(settings.get(k), Object.class));
        }
        List<Object> configs = new ArrayList<>((List<?>) out.get("configurations"));
        configs.add(obj("key", "api_version", "value", version));
        if (r.q.get("country") != null) configs.add(obj("key", "country", "value", r.q.get("country")));
        out.put("configurations", configs);
        return out;
    }

    // ---------------------------------------------------------------- users, devices, bookmarks, locations

    private JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "body must be a JSON object");
        }
    }

    private Map<String, Object> userOrFail(String userId) {
        Map<String, Object> u = users.get(dec(userId));
        if (u == null) throw new ApiError(404, "unknown user: " + userId);
        return u;
    }

    private Object user(String userId) {
        Map<String, Object> u = userOrFail(userId);
        Map<String, Object> copy = new LinkedHashMap<>(u);
        copy.put("bookmarks", new ArrayList<>(bookmarks.getOrDefault(dec(userId), Map.of()).keySet()));
        return copy;
    }

    private Object createUser(String body) {
        JsonObject b = body.isBlank() ? new JsonObject() : json(body);
        String id = b.has("user_id") && !b.get("user_id").isJsonNull() && !b.get("user_id").getAsString().isBlank()
                ? b.get("user_id").getAsString() : UUID.randomUUID().toString();
        users.computeIfAbsent(id, k -> new LinkedHashMap<>(obj("user_id", k, "devices", new ArrayList<>())));
        bookmarks.computeIfAbsent(id, k -> new LinkedHashMap<>());
        return user(id);
    }

    @SuppressWarnings("unchecked")
    private Object registerDevice(String userId, String body) {
        Map<String, Object> u = userOrFail(userId);
        JsonObject b = json(body);
        if (!b.has("device_id")) throw new ApiError(400, "device_id is required");
        Map<String, Object> device = GSON.fromJson(b, new TypeToken<Map<String, Object>>() {}.getType());
        synchronized (u) {
            List<Object> devices = (List<Object>) u.get("devices");
            devices.removeIf(d -> b.get("device_id").getAsString().equals(((Map<String, Object>) d).get("device_id")));
            devices.add(device);
        }
        return device;
    }

    private Object bookmarkList(String userId) {
        userOrFail(userId);
        Map<String, List<String>> m = bookmarks.get(dec(userId));
        synchronized (m) {
            return m.entrySet().stream().map(e -> obj("id", e.getKey(), "notifications", e.getValue())).collect(Collectors.toList());
        }
    }

    private Object addBookmark(String userId, String body) {
        userOrFail(userId);
        JsonObject b = json(body);
        if (!b.has("id")) throw new ApiError(400, "id is required");
        Place p = place(b.get("id").getAsString());
        List<String> notes = new ArrayList<>();
        if (b.has("notifications") && b.get("notifications").isJsonArray()) b.getAsJsonArray("notifications").forEach(e -> notes.add(e.getAsString()));
        Map<String, List<String>> m = bookmarks.get(dec(userId));
        synchronized (m) { m.put(p.id, notes); }
        return bookmarkList(userId);
    }

    private Object deleteBookmark(String userId, String poiId) {
        userOrFail(userId);
        Map<String, List<String>> m = bookmarks.get(dec(userId));
        synchronized (m) {
            if (m.remove(dec(poiId)) == null) throw new ApiError(404, "no bookmark " + poiId + " for user " + userId);
        }
        return bookmarkList(userId);
    }

    private Object saveLocation(String userId, String deviceId, String body) {
        JsonObject b = json(body);
        if (!b.has("latitude") || !b.has("longitude")) throw new ApiError(400, "latitude and longitude are required");
        double la = num(b.get("latitude").getAsString()), lo = num(b.get("longitude").getAsString());
        Map<String, Object> entry = obj("datetime", ISO.format(ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)),
                "user_id", dec(userId), "device_id", dec(deviceId), "location", obj("latitude", fmt5(la), "longitude", fmt5(lo)));
        List<Map<String, Object>> list = locations.computeIfAbsent(dec(userId) + "/" + dec(deviceId), k -> new ArrayList<>());
        synchronized (list) { list.add(entry); }
        return entry;
    }

    /** {locations: newest first, current_poi: {poi} of the newest location (left out when none is near a place)}. */
    private Object locationHistory(String userId, String deviceId) {
        List<Map<String, Object>> list = locations.getOrDefault(dec(userId) + "/" + dec(deviceId), List.of());
        synchronized (list) {
            List<Map<String, Object>> out = new ArrayList<>();
            Place current = null;
            for (int i = list.size() - 1; i >= 0; i--) {
                Map<String, Object> e = list.get(i);
                Map<?, ?> loc = (Map<?, ?>) e.get("location");
                Place near;
                try { near = nearest(num((String) loc.get("latitude")), num((String) loc.get("longitude"))); }
                catch (ApiError none) { near = null; }
                if (i == list.size() - 1) current = near;
                out.add(obj("datetime", e.get("datetime"), "location", loc, "poi_id", near == null ? null : near.id));
            }
            return obj("locations", out, "current_poi", current == null ? null : obj("poi", poi(current)));
        }
    }

    /** The breadcrumbs SDK's uploads ({userId, appVersion, device, breadcrumbs[]} or a heartbeat): kept in memory, 2xx. */
    private Object upload(List<Map<String, Object>> store, String body, String listKey) {
        Map<String, Object> doc = GSON.fromJson(json(body), new TypeToken<Map<String, Object>>() {}.getType());
        if (!(doc.get("userId") instanceof String)) throw new ApiError(400, "userId is required");
        if (listKey != null && !(doc.get(listKey) instanceof List)) throw new ApiError(400, listKey + " must be a list");
        doc.put("received", ISO.format(ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)));
        synchronized (store) {
            store.add(doc);
            long mine = store.stream().filter(d -> d.get("userId").equals(doc.get("userId"))).count();
            return obj("accepted", listKey == null ? 1 : ((List<?>) doc.get(listKey)).size(), "stored", mine);
        }
    }
}
