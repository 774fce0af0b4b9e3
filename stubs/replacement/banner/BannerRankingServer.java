// Replacement of the banner-ranking service (POST api/v1/banners/rank, which DynamicBannerApiClient calls with the
// home feed's banners) for this build, which can't be had: a small HTTP server on loopback that ranks the banners each
// request sends by a rule of its own, from the request and from what it has been sent before:
//   1. a banner sent to this user fewer times before comes first (one the user is new to leads);
//   2. then a banner whose kind (category and subcategory) fewer of the request's banners share (a lone kind isn't
//      buried behind a run of one kind);
//   3. then the app's own order (currentRank).
// The user is the request's externalId, or its deviceId without one. The answer ranks every banner, 1 first. The
// system property "banner.root" (DynamicBannerApiClient.ROOT_PROPERTY) points the app's ranking call at this server.
package replacement.banner;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import replacement.Loopback;

public final class BannerRankingServer {

    private static HttpServer server;
    private static String root;

    /** For each user, how many times each banner id has been sent to be ranked. */
    private static final Map<String, Map<String, Integer>> sent = new HashMap<>();

    private BannerRankingServer() {
    }

    /** Starts the server once per process and returns its root URL, the value for "banner.root". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = Loopback.serve("banner-ranking-server", BannerRankingServer::handle);
            root = Loopback.root(server);
        }
        return root;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = HTTP_OK;
        String answer;
        try {
            if (!exchange.getRequestMethod().equals("POST")
                    || !exchange.getRequestURI().getPath().equals("/api/v1/banners/rank")) {
                status = HTTP_NOT_FOUND;
                answer = "{\"error\":\"not_found\"}";
            } else {
                JsonObject input = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                answer = rank(input).toString();
            }
        } catch (RuntimeException e) {
            status = HTTP_BAD_REQUEST;
            answer = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static synchronized JsonObject rank(JsonObject input) {
        String user = text(input, "externalId").isEmpty() ? text(input, "deviceId") : text(input, "externalId");
        Map<String, Integer> seen = sent.computeIfAbsent(user, key -> new HashMap<>());
        List<JsonObject> banners = new ArrayList<>();
        Map<String, Integer> kinds = new HashMap<>();
        for (JsonElement banner : input.getAsJsonArray("banners")) {
            banners.add(banner.getAsJsonObject());
            kinds.merge(kind(banner.getAsJsonObject()), 1, Integer::sum);
        }
        banners.sort(Comparator.<JsonObject>comparingInt(banner -> seen.getOrDefault(text(banner, "id"), 0))
                .thenComparingInt(banner -> kinds.get(kind(banner)))
                .thenComparingInt(banner -> banner.has("currentRank") ? banner.get("currentRank").getAsInt() : 0));
        JsonArray ranked = new JsonArray();
        for (JsonObject banner : banners) {
            seen.merge(text(banner, "id"), 1, Integer::sum);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", text(banner, "id"));
            entry.addProperty("rank", ranked.size() + 1);
            ranked.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("rankedBanners", ranked);
        return answer;
    }

    private static String kind(JsonObject banner) {
        return text(banner, "category") + "/" + text(banner, "subcategory");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
