// Local replacement for the app's three servers (frames.example, feedback.example, reports.example),
// used by the tests and the start launcher. Serves HTTPS on 127.0.0.1:443 and logs each posted form.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ReplacementServer {
    public static final Path DATA = Paths.get("stubs/server");
    public static final Path KEYSTORE = Paths.get("target/tls/server.p12");
    // One line per post: host+path, then a tab and name=value for each field (values URL-decoded)
    public static final Path LOG = Paths.get("target/server.log");
    static final Set<String> POSTS = Set.of("frames.example/data/view.php", "feedback.example/feedback.php", "reports.example/error2020.php");
    static HttpsServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEYSTORE)) {
                keyStore.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", ReplacementServer::handle);
            server.start();
        } catch (Exception e) {
            server = null;
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "") + exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Path file = null;
        if (key.equals("frames.example/data/apps1.php")) {
            file = DATA.resolve("apps1.xml");
        } else if (key.equals("frames.example/data/appnew.xml")) {
            file = DATA.resolve("appnew.xml");
        } else if (key.matches("frames\\.example/icons/\\w+\\.png")) {
            file = DATA.resolve(key.substring(key.lastIndexOf('/') + 1));
        }
        if (method.equals("POST") && POSTS.contains(key)) {
            log(key, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("GET") && file != null && Files.exists(file)) {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", key.endsWith(".png") ? "image/png" : "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    // Tabs and line breaks inside a value become spaces so that each post stays one line
    static void log(String key, String form) throws IOException {
        StringBuilder line = new StringBuilder(key);
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            line.append('\t').append(URLDecoder.decode(parts[0], StandardCharsets.UTF_8)).append('=').append(value.replaceAll("[\t\r\n]", " "));
        }
        synchronized (LOG) {
            Files.createDirectories(LOG.getParent());
            Files.writeString(LOG, line.append('\n'), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Serving frames.example, feedback.example, reports.example on 127.0.0.1:443");
    }
}
