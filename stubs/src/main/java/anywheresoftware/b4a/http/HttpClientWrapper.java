// Stands in for the runtime's HTTP client wrapper, over java.net.http. Every address goes through the host map
// (see mapUrl): hosts written into the code are sent to the stand-ins on this machine, and nothing leaves it.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

public class HttpClientWrapper {
    /** Redirects are not followed, so a reply can't send a request off this machine. */
    private static final HttpClient client = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER)
            .connectTimeout(Duration.ofSeconds(30)).build();
    private String eventName;

    /** Responses raise eventname_responsesuccess(response, taskId) or eventname_responseerror(reason, status, taskId). */
    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase();
    }

    /** Starts the request; the result is raised on the FX thread. Returns true when the request was started. */
    public boolean Execute(BA ba, HttpUriRequestWrapper request, int taskId) {
        send(request).whenComplete((res, err) -> {
            if (err != null) {
                Throwable t = err.getCause() != null ? err.getCause() : err;
                ba.raiseEventFromUI(this, eventName + "_responseerror", String.valueOf(t.getMessage()), -1, taskId);
            } else if (res.statusCode() / 100 == 2) {
                HttpResponeWrapper r = new HttpResponeWrapper();
                r.setObject(res);
                ba.raiseEventFromUI(this, eventName + "_responsesuccess", r, taskId);
            } else {
                ba.raiseEventFromUI(this, eventName + "_responseerror", new String(res.body(), Charset.forName("UTF-8")),
                        res.statusCode(), taskId);
            }
        });
        return true;
    }

    /** Sends the request to the address the host map gives, without blocking. */
    public static CompletableFuture<HttpResponse<byte[]>> send(HttpUriRequestWrapper request) {
        HttpRequest r;
        try {
            r = request.build();
        } catch (Exception e) {
            return CompletableFuture.failedFuture(e);
        }
        return client.sendAsync(r, HttpResponse.BodyHandlers.ofByteArray());
    }

    /**
     * The host map: a properties file of lines {@code host=127.0.0.1:port} (or {@code host:port=...}), read from
     * the path in the system property "hostmap", else hostmap.properties in the working folder.
     */
    private static Properties hostMap() throws IOException {
        Properties p = new Properties();
        Path f = Path.of(System.getProperty("hostmap", "hostmap.properties"));
        if (Files.exists(f)) {
            try (Reader r = Files.newBufferedReader(f)) {
                p.load(r);
            }
        }
        return p;
    }

    /** This machine: localhost or a loopback address, with or without a port. */
    private static boolean isLocal(String host) {
        return host.replaceFirst(":\\d+$", "").matches("localhost|127(\\.\\d{1,3}){3}|\\[?::1]?");
    }

    /**
     * Where a connection to host:port (port -1 when not given) goes: "host:port" unchanged for this machine,
     * else the host map's address for "host:port" or for "host". Any other host is refused.
     */
    public static String mapHost(String host, int port) throws IOException {
        host = host.toLowerCase();
        if (isLocal(host))
            return port == -1 ? host : host + ":" + port;
        Properties map = hostMap();
        String to = map.getProperty(host + ":" + port, map.getProperty(host));
        if (to == null || !isLocal(to.trim()))
            throw new IOException("Refused: " + host + " is not in the host map");
        return to.trim();
    }

    /** The URL a request is sent to: a mapped host is reached by plain http at its mapped address. */
    public static URI mapUrl(String url) throws IOException {
        URI u = URI.create(url.trim());
        if (isLocal(u.getHost().toLowerCase()))
            return u;
        return URI.create("http://" + mapHost(u.getHost(), u.getPort()) + u.getRawPath()
                + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()));
    }

    public static class HttpUriRequestWrapper {
        private String url, contentType;
        private byte[] body;
        private int timeout = 30000;
        private final java.util.List<String[]> headers = new java.util.ArrayList<>();

        public void InitializeGet(String url) {
            this.url = url;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            body = data;
        }

        /** Host is set by the client from the address the request goes to. */
        public void SetHeader(String name, String value) {
            if (name.equalsIgnoreCase("Content-Type"))
                contentType = value;
            else if (!name.equalsIgnoreCase("Host"))
                headers.add(new String[] {name, value});
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        /** Timeout of the whole request in milliseconds. */
        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        /** X-Forwarded-Host tells the stand-in which host the code addressed. */
        HttpRequest build() throws IOException {
            HttpRequest.Builder b = HttpRequest.newBuilder(mapUrl(url)).timeout(Duration.ofMillis(timeout))
                    .header("X-Forwarded-Host", URI.create(url.trim()).getHost());
            for (String[] h : headers)
                b.header(h[0], h[1]);
            if (body == null)
                return b.GET().build();
            b.header("Content-Type", contentType != null ? contentType : "application/x-www-form-urlencoded");
            return b.POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        }
    }

    public static class HttpResponeWrapper extends AbsObjectWrapper<HttpResponse<byte[]>> {
        public String GetString(String charset) {
            return new String(getObject().body(), Charset.forName(charset));
        }

        /** Writes the body to out in the background, then raises eventname_streamfinish(success, taskId). */
        public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean closeWhenDone, int taskId) {
            CompletableFuture.runAsync(() -> {
                boolean ok = true;
                try {
                    out.write(getObject().body());
                    if (closeWhenDone)
                        out.close();
                } catch (IOException e) {
                    ok = false;
                }
                ba.raiseEventFromUI(this, eventName.toLowerCase() + "_streamfinish", ok, taskId);
            });
        }
    }
}
