// What the replacement servers of this build share (they stand in for servers that can't be had): an HTTP server on a
// free loopback port whose calls run on daemon threads, its root URL, and their data files beside their sources.
package replacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class Loopback {

    private Loopback() {
    }

    /** Starts a server on a free loopback port that hands every call to the handler, on daemon threads of the name. */
    public static HttpServer serve(String threadName, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, threadName);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    /** The server's root URL, e.g. "http://127.0.0.1:41234". */
    public static String root(HttpServer server) {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * A data file or folder below stubs/replacement (e.g. "cms/cms-data.json"), found from the working directory (the
     * project's root or one of its modules) upwards.
     */
    public static Path data(String path) throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path found = dir.resolve("stubs/replacement").resolve(path);
            if (Files.exists(found)) {
                return found.toRealPath();
            }
        }
        throw new IOException(path + " not found");
    }

    /** The JSON of a data file below stubs/replacement (see data). */
    public static JsonElement json(String path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data(path)), StandardCharsets.UTF_8));
    }
}
