// Stand-in for the driving-directions web API (map-direction/v1/driving): a small HTTP server on
// this machine. It answers GET ?start=lng,lat&goal=lng,lat[&option=...] with a route drawn as a
// straight line: distance along the earth's surface, duration at a city speed, the taxi fare, no
// tolls, the fuel price, and the path. Missing or malformed coordinates give HTTP 400.
package naveropenapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DirectionsServer {
    public static final String PATH = "/map-direction/v1/driving";

    private static final double EARTH_RADIUS_M = 6371000.0;
    // Average driving speed in town, metres per second (30 km/h).
    private static final double SPEED_MPS = 30000.0 / 3600.0;
    private static final int TAXI_BASE_FARE = 4800;
    private static final int TAXI_BASE_DISTANCE_M = 1600;
    private static final int TAXI_STEP_FARE = 100;
    private static final int TAXI_STEP_M = 131;
    private static final double FUEL_KM_PER_LITRE = 12.0;
    private static final int FUEL_PRICE_PER_LITRE = 1650;
    private static final int PATH_POINTS = 10;

    private final HttpServer server;

    private DirectionsServer(HttpServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1 at port (0 picks a free one). */
    public static DirectionsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, DirectionsServer::handle);
        server.start();
        return new DirectionsServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("directions server on http://127.0.0.1:" + port + PATH);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // No API key headers are looked at, so any request is answered, unlike the real directions
        // service, which refuses a request that lacks its client id and secret.
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        double[] start = parsePoint(params.get("start"));
        double[] goal = parsePoint(params.get("goal"));
        Map<String, Object> body = new LinkedHashMap<>();
        int status = 200;
        if (start == null || goal == null) {
            status = 400;
            body.put("errorMessage", "출발지와 도착지를 경도,위도로 주세요");
        } else if (start[0] == goal[0] && start[1] == goal[1]) {
            body.put("code", 1);
            body.put("message", "출발지와 도착지가 같습니다");
        } else {
            body.put("code", 0);
            body.put("message", "길찾기에 성공했습니다");
            body.put("currentDateTime", now());
            Map<String, Object> route = new LinkedHashMap<>();
            // The option parameter is never read, so the route always comes under traoptimal,
            // whereas the real service puts it under the name of the option that was asked for.
            route.put("traoptimal", Arrays.asList(route(start, goal)));
            body.put("route", route);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> route(double[] start, double[] goal) {
        int distance = (int) Math.round(distance(start, goal));
        int duration = (int) Math.round(distance / SPEED_MPS * 1000);
        int extra = Math.max(0, distance - TAXI_BASE_DISTANCE_M);
        int taxiFare = TAXI_BASE_FARE + (extra + TAXI_STEP_M - 1) / TAXI_STEP_M * TAXI_STEP_FARE;
        int fuelPrice = (int) Math.round(distance / 1000.0 / FUEL_KM_PER_LITRE * FUEL_PRICE_PER_LITRE);

        List<List<Double>> path = new ArrayList<>();
        for (int i = 0; i <= PATH_POINTS; i++) {
            double t = (double) i / PATH_POINTS;
            path.add(Arrays.asList(start[0] + (goal[0] - start[0]) * t, start[1] + (goal[1] - start[1]) * t));
        }

        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("start", point(start));
        Map<String, Object> goalPoint = point(goal);
        goalPoint.put("dir", 0);
        summary.put("goal", goalPoint);
        summary.put("distance", distance);
        summary.put("duration", duration);
        summary.put("departureTime", now());
        summary.put("bbox", Arrays.asList(
                Arrays.asList(Math.min(start[0], goal[0]), Math.min(start[1], goal[1])),
                Arrays.asList(Math.max(start[0], goal[0]), Math.max(start[1], goal[1]))));
        summary.put("tollFare", 0);
        summary.put("taxiFare", taxiFare);
        summary.put("fuelPrice", fuelPrice);

        Map<String, Object> section = new LinkedHashMap<>();
        section.put("pointIndex", 0);
        section.put("pointCount", path.size());
        section.put("distance", distance);
        section.put("name", "");
        section.put("congestion", 1);
        section.put("speed", (int) Math.round(SPEED_MPS * 3.6));

        Map<String, Object> guide = new LinkedHashMap<>();
        guide.put("pointIndex", path.size() - 1);
        guide.put("type", 88);
        guide.put("instructions", "목적지에 도착");
        guide.put("distance", distance);
        guide.put("duration", duration);

        Map<String, Object> optimal = new LinkedHashMap<>();
        optimal.put("summary", summary);
        optimal.put("path", path);
        optimal.put("section", Arrays.asList(section));
        optimal.put("guide", Arrays.asList(guide));
        return optimal;
    }

    private static Map<String, Object> point(double[] point) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("location", Arrays.asList(point[0], point[1]));
        return map;
    }

    // Great-circle distance in metres between two longitude,latitude points.
    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static double[] parsePoint(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lng = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return null;
            }
            return new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }
}
