// Stand-in: replacement server for the app's web services (Google directions, nearby search, place photo, place autocomplete/details; Yahoo weather query; the recents index.php and the swipe-app index) on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Answers every request from its parameters and the place list it was started with (a
 * tab-separated file, see stubs/server/places.tsv).
 */
public class MapServer {

    static class Place {
        String id, name, vicinity, code, temp, text;
        List<String> types;
        double lat, lng;
    }

    static final Pattern LAT_LNG = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)");
    static final Map<String, Double> SPEED_KMH = new HashMap<>();
    static {
        SPEED_KMH.put("driving", 40.0);
        SPEED_KMH.put("bicycling", 15.0);
        SPEED_KMH.put("walking", 5.0);
    }

    final List<Place> places = new ArrayList<>();
    /** The swipe apps: developer, package, name, receiver, service, timeActive, description. */
    final List<String[]> apps = new ArrayList<>();
    final String key;
    String url;

    MapServer(String dataFile, String key) throws IOException {
        this.key = key;
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            Place p = new Place();
            p.id = "p" + (places.size() + 1);
            p.name = f[0];
            p.types = Arrays.asList(f[1].split(","));
            p.lat = Double.parseDouble(f[2]);
            p.lng = Double.parseDouble(f[3]);
            p.vicinity = f[4];
            if (f.length > 7) {
                p.code = f[5];
                p.temp = f[6];
                p.text = f[7];
            }
            places.add(p);
        }
        if (Files.exists(Paths.get(dataFile).resolveSibling("apps.tsv"))) {
            for (String line : Files.readAllLines(Paths.get(dataFile).resolveSibling("apps.tsv"), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) apps.add(line.split("\t"));
            }
        }
    }

    /**
     * Starts the server on 127.0.0.1:port (0 takes a free port) with the places of dataFile. key,
     * if not null, is the nearby key index.php hands out (encrypted). Returns the server's URL,
     * e.g. "http://127.0.0.1:8080", the value for the app's "server" setting
     * (MapSwipePrefs.setServer).
     */
    public static String start(int port, String dataFile, String key) throws IOException {
        MapServer server = new MapServer(dataFile, key);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", server::handle);
        http.start();
        server.url = "http://127.0.0.1:" + http.getAddress().getPort();
        return server.url;
    }

    /** Arguments: port, data file, and optionally the nearby key. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : null));
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        Object answer;
        if (path.equals("/maps/api/place/nearbysearch/json")) answer = nearby(q);
        else if (path.equals("/maps/api/directions/json")) answer = directions(q);
        else if (path.equals("/maps/api/place/autocomplete/json")) answer = autocomplete(q);
        else if (path.equals("/maps/api/place/details/json")) answer = details(q);
        else if (path.equals("/v1/public/yql")) answer = weather(q);
        else if (path.equals("/index.php") && q.containsKey("action")) answer = swipeApps(q);
        else if (path.equals("/index.php")) answer = recents();
        else if (path.equals("/maps/api/place/photo") || path.startsWith("/img/")) answer = png();
        else answer = null;
        int status = answer == null ? 404 : 200;
        if (answer instanceof Map && ((Map<?, ?>) answer).containsKey("error")) status = 400;
        byte[] body = answer instanceof byte[] ? (byte[]) answer
                : answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Places of the type within radius metres of location, nearest first. */
    Object nearby(Map<String, String> q) {
        double[] at = latLng(q.get("location"));
        if (at == null || q.get("radius") == null) return obj("status", "INVALID_REQUEST", "results", new ArrayList<>());
        double radius = Double.parseDouble(q.get("radius"));
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if ((q.get("types") == null || p.types.contains(q.get("types"))) && metres(at, p) <= radius) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> metres(at, p)));
        List<Object> results = new ArrayList<>();
        for (Place p : found) {
            results.add(obj("place_id", p.id, "name", p.name, "vicinity", p.vicinity, "types", p.types,
                    "icon", url + "/img/" + p.types.get(0) + ".png", "geometry", geometry(p.lat, p.lng),
                    "photos", Arrays.asList(obj("photo_reference", p.id, "width", 16, "height", 16))));
        }
        return obj("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results);
    }

    /**
     * One route from origin to destination (coordinates or a place name): north or south first,
     * then east or west, each a step with its encoded polyline, timed at the mode's speed.
     */
    Object directions(Map<String, String> q) {
        double[] from = where(q.get("origin"));
        double[] to = where(q.get("destination"));
        String mode = q.get("mode") == null || q.get("mode").isEmpty() ? "driving" : q.get("mode");
        if (from == null || to == null) return obj("status", "NOT_FOUND", "routes", new ArrayList<>());
        if (!SPEED_KMH.containsKey(mode)) return obj("status", "ZERO_RESULTS", "routes", new ArrayList<>());
        double[][] points = {from, {to[0], from[1]}, to};
        List<Object> steps = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < 2; i++) {
            double[] a = points[i], b = points[i + 1];
            double m = metres(a, b);
            if (m < 1) continue;
            String heading = i == 0 ? (b[0] > a[0] ? "north" : "south") : (b[1] > a[1] ? "east" : "west");
            steps.add(obj("travel_mode", mode.toUpperCase(Locale.US), "html_instructions", "Head <b>" + heading + "</b>",
                    "distance", distance(m), "duration", duration(m, mode), "start_location", location(a[0], a[1]),
                    "end_location", location(b[0], b[1]), "polyline", obj("points", encode(a, b))));
            total += m;
        }
        Map<String, Object> leg = obj("start_location", location(from[0], from[1]), "end_location", location(to[0], to[1]),
                "distance", distance(total), "duration", duration(total, mode), "steps", steps);
        return obj("status", "OK", "routes", Arrays.asList(obj("legs", Arrays.asList(leg))));
    }

    /** Places whose name contains the input text. */
    Object autocomplete(Map<String, String> q) {
        String input = q.getOrDefault("input", "").toLowerCase(Locale.US);
        List<Object> predictions = new ArrayList<>();
        for (Place p : places) {
            if (!input.isEmpty() && p.name.toLowerCase(Locale.US).contains(input)) {
                predictions.add(obj("description", p.name, "place_id", p.id));
            }
        }
        return obj("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    Object details(Map<String, String> q) {
        for (Place p : places) {
            if (p.id.equals(q.get("placeid"))) {
                return obj("status", "OK", "result", obj("place_id", p.id, "name", p.name, "vicinity", p.vicinity,
                        "geometry", geometry(p.lat, p.lng)));
            }
        }
        return obj("status", "NOT_FOUND");
    }

    /** The condition recorded for the place nearest to the "(lat,lng)" in the query text. */
    Object weather(Map<String, String> q) {
        Matcher m = LAT_LNG.matcher(q.getOrDefault("q", ""));
        if (!m.find()) return obj("error", obj("description", "Query syntax error(s): no (lat,lng)"));
        double[] at = {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
        Place nearest = null;
        for (Place p : places) {
            if (p.code != null && (nearest == null || metres(at, p) < metres(at, nearest))) nearest = p;
        }
        if (nearest == null) return obj("query", obj("count", 0, "results", null));
        Map<String, Object> condition = obj("code", nearest.code, "temp", nearest.temp, "text", nearest.text);
        return obj("query", obj("count", 1, "results", obj("channel", obj("item", obj("condition", condition)))));
    }

    /** One suggestion per place type, and the nearby key encrypted as AesDecryptor reads it. */
    Object recents() {
        Set<String> types = new LinkedHashSet<>();
        for (Place p : places) types.addAll(p.types);
        List<Object> suggest = new ArrayList<>();
        for (String type : types) {
            String img = url + "/img/" + type + ".png";
            suggest.add(obj("app_id", String.valueOf(suggest.size() + 1), "app_name", type, "icon", img, "thumb", img, "marker", img));
        }
        Map<String, Object> answer = obj("suggest", suggest);
        if (key != null) {
            byte[] secret = new byte[8];
            new SecureRandom().nextBytes(secret);
            StringBuilder aesKey = new StringBuilder();
            for (byte b : secret) aesKey.append(String.format("%02x", b));
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.toString().getBytes(StandardCharsets.UTF_8), "AES"));
                answer.put("api_key_active", aesKey.toString());
                answer.put("api_value", Base64.getEncoder().encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8))));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return answer;
    }

    /** The apps of the developer named by action (index names the asking app), as AppEntry reads them. */
    Object swipeApps(Map<String, String> q) {
        List<Object> data = new ArrayList<>();
        for (String[] app : apps) {
            if (!app[0].equals(q.get("action"))) continue;
            String img = url + "/img/" + app[1] + ".png";
            data.add(obj("_id", obj("$id", Integer.toHexString(app[1].hashCode())), "pkn", app[1], "icon", img, "thumb", img,
                    "timeActive", Long.parseLong(app[5]), "path_recever", app[3],
                    "link", "https://play.google.com/store/apps/details?id=" + app[1], "app_name", app[2],
                    "description", app[6], "service_name", app[4]));
        }
        return obj("data", data);
    }

    static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0x3F51B5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    double[] where(String text) {
        double[] at = latLng(text);
        if (at != null || text == null) return at;
        for (Place p : places) {
            if (p.name.equalsIgnoreCase(text.trim())) return new double[]{p.lat, p.lng};
        }
        return null;
    }

    static double[] latLng(String text) {
        Matcher m = text == null ? null : LAT_LNG.matcher(text.trim());
        return m != null && m.matches() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }

    static double metres(double[] a, Place p) {
        return metres(a, new double[]{p.lat, p.lng});
    }

    /** Great-circle distance. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static Map<String, Object> distance(double m) {
        String text = m < 1000 ? Math.round(m) + " m" : String.format(Locale.US, m < 10000 ? "%.1f km" : "%.0f km", m / 1000);
        return obj("text", text, "value", Math.round(m));
    }

    static Map<String, Object> duration(double m, String mode) {
        long s = Math.round(m / (SPEED_KMH.get(mode) / 3.6));
        long min = Math.max(1, Math.round(s / 60.0)), h = min / 60;
        String mins = (min % 60) + ((min % 60) == 1 ? " min" : " mins");
        String text = h == 0 ? mins : h + (h == 1 ? " hour " : " hours ") + mins;
        return obj("text", text, "value", s);
    }

    /** The encoded polyline format: each coordinate as a difference in 1e-5 degrees, 5 bits a character. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long d : new long[]{lat - lastLat, lng - lastLng}) {
                long v = d < 0 ? ~(d << 1) : d << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    static Map<String, Object> location(double lat, double lng) {
        return obj("lat", lat, "lng", lng);
    }

    static Map<String, Object> geometry(double lat, double lng) {
        return obj("location", location(lat, lng));
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
