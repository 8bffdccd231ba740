/*
 * Stand-in for the app's results backend (http://backend.example/api/v1/ in ThisApp), which cannot
 * be reached here: an HTTP server on 127.0.0.1 that answers ApiService's two requests from the data
 * file games.json beside it, and serves the background images that file names.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResultsBackend {
    private static final Pattern RESULTS = Pattern.compile("/api/v1/games/(\\d+)/results");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private static ResultsBackend running;

    private final HttpServer server;
    private final List<Game> games;

    static final class Game {
        int id;
        String name;
        String bg_image;
        String next_result_time;
        List<Entry> results;
    }

    static final class Entry {
        String date;
        String time;
        String number;

        LocalDate day() {
            return LocalDate.parse(date, DATE);
        }
    }

    private ResultsBackend() throws IOException {
        try (InputStream data = ResultsBackend.class.getResourceAsStream("games.json")) {
            games = new Gson().fromJson(new InputStreamReader(data, StandardCharsets.UTF_8), Data.class).games;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    static final class Data {
        List<Game> games;
    }

    /** The backend of this class loader, started on a free port when first asked for. */
    public static synchronized ResultsBackend get() throws IOException {
        if (running == null) {
            running = new ResultsBackend();
        }
        return running;
    }

    /** The base URL the app is to use. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher results = RESULTS.matcher(path);
        if (path.equals("/api/v1/games")) {
            send(exchange, 200, gamesList());
        } else if (results.matches()) {
            String date = query(exchange, "date");
            Game game = find(Integer.parseInt(results.group(1)));
            if (game == null) {
                send(exchange, 404, status(404));
            } else if (date == null) {
                send(exchange, 400, status(400));
            } else {
                try {
                    send(exchange, 200, results(game, LocalDate.parse(date, DATE)));
                } catch (DateTimeParseException e) {
                    send(exchange, 400, status(400));
                }
            }
        } else if (path.startsWith("/images/") && games.stream().anyMatch(g -> path.equals("/images/" + g.bg_image))) {
            try (InputStream image = ResultsBackend.class.getResourceAsStream(path.substring("/images/".length()))) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                reply(exchange, 200, image.readAllBytes());
            }
        } else {
            send(exchange, 404, status(404));
        }
    }

    private JsonObject gamesList() {
        JsonArray list = new JsonArray();
        for (Game game : games) {
            Entry latest = game.results.stream()
                    .max(Comparator.comparing(Entry::day).thenComparing(entry -> entry.time)).orElse(null);
            JsonObject item = new JsonObject();
            item.addProperty("id", game.id);
            item.addProperty("name", game.name);
            if (latest != null) {
                JsonObject result = new JsonObject();
                result.addProperty("time", latest.time);
                result.addProperty("result", latest.number);
                item.add("latest_result", result);
            }
            item.addProperty("next_result_time", game.next_result_time);
            item.addProperty("bg_image_url", url().replace("/api/v1/", "/images/") + game.bg_image);
            list.add(item);
        }
        JsonObject reply = status(200);
        reply.add("games", list);
        return reply;
    }

    private static JsonObject results(Game game, LocalDate day) {
        JsonArray list = new JsonArray();
        for (Entry entry : game.results) {
            if (entry.day().equals(day)) {
                JsonObject item = new JsonObject();
                item.addProperty("result_time", entry.time);
                item.addProperty("result", entry.number);
                list.add(item);
            }
        }
        JsonObject reply = status(200);
        reply.add("results", list);
        return reply;
    }

    private Game find(int id) {
        return games.stream().filter(game -> game.id == id).findFirst().orElse(null);
    }

    private static JsonObject status(int status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        reply(exchange, code, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
