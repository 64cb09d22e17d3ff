// Stand-in for the shop's server (http://shop.store.example, pictures at http://store.example/), which can't be
// had here. It answers the routes of galdevex.com.Interface.RetrofitInterface that the home screen requests,
// each computed from a catalogue file, and serves the pictures that the catalogue names from stubs/img.
// The app reaches it as its HTTP proxy: point http.proxyHost and http.proxyPort at it.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {

    private final HttpServer server;

    // Listens on 127.0.0.1 at the given port, or at a free one for 0
    public ShopServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // The catalogue file named by the system property shop.catalogue, else stubs/catalogue.json; read on each request
    static JsonObject catalogue() throws IOException {
        Path file = Path.of(System.getProperty("shop.catalogue", "stubs/catalogue.json"));
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = path.startsWith("/api/")
                ? answer(path, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)), catalogue())
                : null;
        Path picture = Path.of("stubs/img", Path.of(path).getFileName() + "");
        byte[] body = answer != null ? answer.toString().getBytes(StandardCharsets.UTF_8)
                : path.startsWith("/img/") && Files.isRegularFile(picture) ? Files.readAllBytes(picture) : null;
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", answer != null ? "application/json; charset=utf-8" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    // The JSON answer to one API request, or null for a route the home screen doesn't request
    static JsonObject answer(String path, Map<String, String> form, JsonObject catalogue) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        switch (path) {
            case "/api/slider":
                JsonArray slider = list(catalogue, "slider");
                for (int i = 0; i < 6; i++) {
                    answer.addProperty("android_slider_" + (i + 1), i < slider.size() ? slider.get(i).getAsString() : "");
                }
                return answer;
            case "/api/tiles":
                JsonArray tiles = list(catalogue, "tiles");
                for (int i = 0; i < 8; i++) {
                    JsonObject tile = i < tiles.size() ? tiles.get(i).getAsJsonObject() : new JsonObject();
                    answer.addProperty("img" + (i + 1), tile.has("image") ? tile.get("image").getAsString() : "");
                    answer.addProperty("cat" + (i + 1) + "_name", tile.has("name") ? tile.get("name").getAsString() : "");
                }
                return answer;
            case "/api/categories/array":
                answer.add("category", list(catalogue, "categories"));
                return answer;
            case "/api/featured":
            case "/api/featured/more":
                return page(answer, list(catalogue, "featured"), form.get("last_id"),
                        catalogue.has("page_size") ? catalogue.get("page_size").getAsInt() : Integer.MAX_VALUE);
            case "/api/new":
                return page(answer, list(catalogue, "new"), null, Integer.MAX_VALUE);
            default:
                return null;
        }
    }

    private static JsonArray list(JsonObject catalogue, String key) {
        return catalogue.has(key) ? catalogue.getAsJsonArray(key) : new JsonArray();
    }

    // Up to size products after the one with id lastId (from the first without it), with the whole list's total
    private static JsonObject page(JsonObject answer, JsonArray products, String lastId, int size) {
        int start = 0;
        for (int i = 0; lastId != null && i < products.size(); i++) {
            if (lastId.equals(products.get(i).getAsJsonObject().get("product_id").getAsString())) {
                start = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (JsonElement product : products) {
            if (start-- <= 0 && page.size() < size) {
                page.add(product);
            }
        }
        answer.add("product", page);
        answer.addProperty("total", "" + products.size());
        return answer;
    }
}
