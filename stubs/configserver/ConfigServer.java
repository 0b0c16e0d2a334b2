package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game publisher's config server (it can't be had here): answers
 * GET ?id=ID&amp;sp=PLATFORM with the settings file ID_PLATFORM.json kept in its folder, 404 for
 * one it does not hold.
 */
public class ConfigServer {
    private static HttpServer server;
    private static File folder;

    /** Starts the server on this machine's port, or points a running one at another folder. */
    public static synchronized void start(int port, File settingsFolder) throws IOException {
        folder = settingsFolder;
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ConfigServer::answer);
        server.start();
        System.out.println("ConfigServer: serving " + folder + " on port " + port);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        File file = new File(folder, query.get("id") + "_" + query.get("sp") + ".json");
        byte[] body;
        int status;
        if (file.isFile()) {
            status = 200;
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            body = ("no settings for " + file.getName()).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("ConfigServer: " + exchange.getRequestURI() + " -> " + status);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
