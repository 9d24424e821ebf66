package weather;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the weather service (its server can't be had here): an HTTP server on 127.0.0.1
 * answering GET /wtr-v3/weather/all with the current weather, the hourly and the daily forecast
 * of the city in its locationKey (weathercn:<city code>), worked out from that code, in the JSON
 * shape the app reads. Runs and tests start it and set the app's "weather.url" setting to it.
 */
public final class WeatherServer {
    private static final int[] CODES = {0, 1, 2, 3, 7, 8, 13, 14, 18};

    private WeatherServer() {
    }

    /** Starts a server on a free port of 127.0.0.1 and returns its base URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wtr-v3/weather/all", WeatherServer::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        String key = query.getOrDefault("locationKey", "");
        byte[] body;
        int status;
        if (!key.matches("weathercn:\\d+")) {
            status = 400;
            body = "{\"error\":\"locationKey\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            body = new Gson().toJson(weatherOf(Long.parseLong(key.substring(10)))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> unit(String unit, Object value) {
        Map<String, Object> item = new HashMap<>();
        item.put("unit", unit);
        item.put("value", String.valueOf(value));
        return item;
    }

    /** The weather of a city: every figure follows from its code, so a city always gets the same. */
    static Map<String, Object> weatherOf(long city) {
        int seed = (int) (city % 9973);
        int temperature = 5 + seed % 25;
        Map<String, Object> wind = new HashMap<>();
        wind.put("direction", unit("°", seed * 37 % 360));
        wind.put("speed", unit("km/h", 1 + seed % 12));
        Map<String, Object> current = new HashMap<>();
        current.put("temperature", unit("℃", temperature));
        current.put("feelsLike", unit("℃", temperature - 2));
        current.put("humidity", unit("%", 30 + seed % 60));
        current.put("pressure", unit("hPa", 1000 + seed % 30));
        current.put("wind", wind);
        current.put("weather", String.valueOf(CODES[seed % CODES.length]));
        List<String> hourlyTemperatures = new ArrayList<>();
        List<String> hourlyCodes = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            hourlyTemperatures.add(String.valueOf(temperature + hour % 5 - 2));
            hourlyCodes.add(String.valueOf(CODES[(seed + hour / 6) % CODES.length]));
        }
        Map<String, Object> hourly = new HashMap<>();
        hourly.put("temperature", Map.of("unit", "℃", "value", hourlyTemperatures));
        hourly.put("weather", Map.of("value", hourlyCodes));
        List<Map<String, String>> days = new ArrayList<>();
        List<Map<String, String>> dayCodes = new ArrayList<>();
        for (int day = 0; day < 5; day++) {
            days.add(Map.of("from", String.valueOf(temperature + 3 + day), "to", String.valueOf(temperature - 5 + day)));
            dayCodes.add(Map.of("from", String.valueOf(CODES[(seed + 1 + day) % CODES.length]),
                    "to", String.valueOf(CODES[(seed + 2 + day) % CODES.length])));
        }
        Map<String, Object> daily = new HashMap<>();
        daily.put("temperature", Map.of("unit", "℃", "value", days));
        daily.put("weather", Map.of("value", dayCodes));
        Map<String, Object> weather = new HashMap<>();
        weather.put("current", current);
        weather.put("forecastHourly", hourly);
        weather.put("forecastDaily", daily);
        return weather;
    }
}
