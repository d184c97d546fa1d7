// Stands in for the report server's dashboard page that frmdashview shows
// (http://localhost:8080/nextreports-server/app/home): a plain page on 127.0.0.1:8080.
package standins;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class Dashboard {
    public static final int PORT = 8080;

    /** Serves the page; where the port is taken (the stand-ins of the start command), that one serves it. */
    static void start() throws IOException {
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException e) {
            return;
        }
        s.createContext("/nextreports-server/app/home", ex -> {
            byte[] b = ("<html><head><title>Dashboard</title></head><body><h1>Dashboard</h1>"
                    + "<p>Stand-in for the report server's dashboard.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        });
        s.start();
    }
}
