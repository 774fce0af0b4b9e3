// Replacement of the campaigns' storage for this build (the URL base of each instant-win game and stamp card, the
// app's *iw_storage_url strings: the campaign's config.json, its terms and its art), which can't be had: a small HTTP
// server on loopback that serves the files each campaign holds in its folder beside this file, as
// /campaigns/<campaign>/<file>. The system property "campaign.root" (InstantWinJob.CAMPAIGN_ROOT_PROPERTY) points the
// campaigns' URL base at it.
package replacement.campaign;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class CampaignServer {

    private static final String DATA = "stubs/replacement/campaign";
    private static final String PREFIX = "/campaigns/";

    private static CampaignServer running;

    private final HttpServer server;
    private final String root;
    private final Path files;

    private CampaignServer() throws IOException {
        files = data();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "campaign-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        root = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The campaigns' folder, found from the working directory (the project's root or one of its modules) upwards. */
    private static Path data() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isDirectory(dir.resolve(DATA))) {
                return dir.resolve(DATA).toRealPath();
            }
        }
        throw new IOException(DATA + " not found");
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
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
