/*
 * Stand-in for the three sites the app reads, run in-process as an HTTP proxy so that the app keeps
 * its own http:// addresses: start() points http.proxyHost and http.proxyPort at it.
 * - horoskopi.ge/v/<sign>: a page with the sign's text for today, made from the sign and the date.
 * - nbg.gov.ge/rates/yvela: the rate table of stubs/rates.txt, in currency-code order.
 * - api.darksky.net/forecast/<lat>,<lon>: 8 days worked out from the coordinates and the date.
 * Anything else gets 404; coordinates that don't parse get 400.
 */
package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class SitesServer {

    /** The signs the horoscope site knows, in the app's order. */
    public static final List<String> SIGNS = Arrays.asList("verdzi", "kuro", "tyupebi", "kirchxibi", "lomi",
            "qalwuli", "saswori", "morieli", "mshvildosani", "txis_rqa", "merwyuli", "tevzebi");

    private static final String[] PHRASES = {"დღე კარგია ახალი საქმის დასაწყებად.", "მოერიდეთ ზედმეტ ხარჯებს.",
            "მეგობრისგან სასიამოვნო ამბავს მიიღებთ.", "დაუთმეთ დრო დასვენებას."};
    private static final String[] ICONS = {"clear-day", "partly-cloudy-day", "cloudy", "rain", "snow"};
    private static final String[] SUMMARIES = {"Clear", "Partly cloudy", "Cloudy", "Rain", "Snow"};

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", SitesServer::answer);
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String site = uri.getHost() + uri.getPath();
        String type = "application/json";
        String body = null;
        int status = 200;
        if (site.startsWith("horoskopi.ge/v/") && SIGNS.contains(site.substring(15))) {
            type = "text/html";
            body = "<html><body><div class=\"horoscope_box_big_text\">" + horoscope(site.substring(15))
                    + "</div></body></html>";
        } else if (site.equals("nbg.gov.ge/rates/yvela")) {
            body = rates();
        } else if (site.startsWith("api.darksky.net/forecast/")) {
            try {
                String[] latLon = site.substring(25).split(",");
                body = forecast(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
            } catch (RuntimeException e) {
                status = 400;
            }
        } else {
            status = 404;
        }
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String horoscope(String sign) {
        String date = LocalDate.now(ZoneOffset.UTC).toString();
        return sign + " " + date + ": " + PHRASES[Math.floorMod((sign + date).hashCode(), PHRASES.length)];
    }

    private static String rates() throws IOException {
        TreeMap<String, String> table = new TreeMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/rates.txt"))) {
            if (!line.startsWith("#")) {
                String[] codeAndValue = line.split(" ");
                table.put(codeAndValue[0], codeAndValue[1]);
            }
        }
        StringBuilder entries = new StringBuilder();
        table.forEach((code, value) -> entries.append(entries.length() == 0 ? "" : ",")
                .append("{\"code\":\"").append(code).append("\",\"cur_value\":").append(value).append('}'));
        return "{\"currency\":[" + entries + "]}";
    }

    /** Warmer near the equator and in the summer of the place's hemisphere; snow below 2 degrees. */
    private static String forecast(double lat, double lon) {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        StringBuilder days = new StringBuilder();
        for (long day = today; day < today + 8; day++) {
            double season = Math.cos(2 * Math.PI * (day - 196) / 365.25) * Math.signum(lat) * Math.min(1, Math.abs(lat) / 30);
            double high = 31 - 0.45 * Math.abs(lat) + 9 * season + 2 * Math.sin(day + lon);
            double low = high - 7 - 2 * Math.cos(0.7 * day + lat);
            int kind = high < 2 ? 4 : (int) Math.floorMod(day * 7 + Math.round(lat + lon), 4L);
            // Each day's time is its UTC midnight, day * 86400, whereas the real forecast service
            // gives midnight in the place's own time zone.
            days.append(day == today ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"time\":%d,\"summary\":\"%s\",\"icon\":\"%s\",\"temperatureLow\":%.2f,\"temperatureHigh\":%.2f}",
                    day * 86400, SUMMARIES[kind], ICONS[kind], low, high));
        }
        // Only latitude, longitude and daily data are sent; the real forecast answer also carries
        // timezone, currently and hourly blocks.
        return "{\"latitude\":" + lat + ",\"longitude\":" + lon + ",\"daily\":{\"data\":[" + days + "]}}";
    }
}
