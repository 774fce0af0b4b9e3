// Replacement of the app's CMS for this build (the static JSON files on the content hosts: the menu feeds that MenuJob
// syncs through MenuGetApi and MopApi, the home banners and the announcements), which can't be had: a small HTTP
// server on loopback that serves each section of its data set (cms-data.json beside this file) as
// /api/v1/<section>.json, stamped with the time the section last changed ("update_date"), and lastupdate.json with
// those times ("modified_datetime"), which the app compares with what it holds to decide what to fetch again. The
// system property "cms.root" (ContentsManager.CMS_ROOT_PROPERTY) points the app's CMS URLs at it.
package replacement.cms;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import replacement.Loopback;

public final class CmsServer {

    private static final String PREFIX = "/api/v1/";

    private static CmsServer running;

    private final HttpServer server;
    private final String root;
    /** Each section's body by name (the file name without ".json"), and the time it last changed. */
    private final Map<String, JsonObject> sections = new ConcurrentHashMap<>();
    private final Map<String, String> modified = new ConcurrentHashMap<>();
    /** How many times each file has been fetched. */
    private final Map<String, AtomicInteger> fetches = new ConcurrentHashMap<>();

    private CmsServer() throws IOException {
        String now = now();
        JsonObject data = Loopback.json("cms/cms-data.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> section : data.entrySet()) {
            sections.put(section.getKey(), section.getValue().getAsJsonObject());
            modified.put(section.getKey(), now);
        }
        server = Loopback.serve("cms-server", this::handle);
        root = Loopback.root(server);
    }

    /** Starts the server once per process and returns its root URL, the value for the "cms.root" property. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new CmsServer();
        }
        return running.root;
    }

    /** A copy of the section the server holds, e.g. "product_menu". */
    public static synchronized JsonObject section(String name) {
        return running.sections.get(name).deepCopy();
    }

    /** Replaces a section, as an editor publishing it: its time in lastupdate.json moves on. */
    public static synchronized void publish(String name, JsonObject body) {
        running.sections.put(name, body.deepCopy());
        running.modified.put(name, now());
    }

    /** How many times the section's file (any file, for null) has been fetched. */
    public static int fetches(String name) {
        int count = 0;
        for (Map.Entry<String, AtomicInteger> file : running.fetches.entrySet()) {
            count += name == null || name.equals(file.getKey()) ? file.getValue().get() : 0;
        }
        return count;
    }

    private static String now() {
        try {
            // Times one after another differ.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = null;
        if (exchange.getRequestMethod().equals("GET") && path.startsWith(PREFIX) && path.endsWith(".json")) {
            String name = path.substring(PREFIX.length(), path.length() - ".json".length());
            fetches.computeIfAbsent(name, key -> new AtomicInteger()).incrementAndGet();
            answer = name.equals("lastupdate") ? lastUpdate() : file(name);
        }
        byte[] bytes = (answer == null ? "{\"error\":\"not_found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? HTTP_NOT_FOUND : HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private synchronized JsonObject file(String name) {
        JsonObject body = sections.get(name);
        if (body == null) {
            return null;
        }
        JsonObject answer = body.deepCopy();
        answer.addProperty("update_date", modified.get(name));
        return answer;
    }

    /** Each section's time of last change, under its name, and the latest of them. */
    private synchronized JsonObject lastUpdate() {
        JsonObject times = new JsonObject();
        String latest = "";
        for (Map.Entry<String, String> time : modified.entrySet()) {
            times.addProperty(time.getKey(), time.getValue());
            latest = time.getValue().compareTo(latest) > 0 ? time.getValue() : latest;
        }
        JsonObject answer = new JsonObject();
        answer.add("modified_datetime", times);
        answer.addProperty("update_date", latest);
        return answer;
    }
}
