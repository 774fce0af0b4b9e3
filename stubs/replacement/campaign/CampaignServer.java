// Replacement of the campaigns' storage for this build (the URL base of each instant-win game and stamp card, the
// app's *iw_storage_url strings: the campaign's config.json, its terms and its art), which can't be had: a small HTTP
// server on loopback that serves the files each campaign holds in its folder beside this file, as
// /campaigns/<campaign>/<file>. The system property "campaign.root" (InstantWinJob.CAMPAIGN_ROOT_PROPERTY) points the
// campaigns' URL base at it.
package replacement.campaign;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import replacement.Loopback;

public final class CampaignServer {

    private static final String PREFIX = "/campaigns/";

    private static CampaignServer running;

    private final HttpServer server;
    private final String root;
    private final Path files;

    private CampaignServer() throws IOException {
        files = Loopback.data("campaign");
        server = Loopback.serve("campaign-server", this::handle);
        root = Loopback.root(server);
    }

    /** Starts the server once per process and returns its root URL, the value for the "campaign.root" property. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new CampaignServer();
        }
        return running.root;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = path.startsWith(PREFIX) ? files.resolve(path.substring(PREFIX.length())).normalize() : null;
        // a campaign's own files only: not this source, nor anything outside the folders
        if (!exchange.getRequestMethod().equals("GET") || file == null || !file.startsWith(files)
                || file.getParent().equals(files) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(HTTP_NOT_FOUND, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
