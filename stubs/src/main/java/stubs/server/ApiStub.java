// Stand-in for the site's server: the HTTP side (JSON API, web pages, images, session cookie).
// The site's real server can't be had here; this one keeps everything in memory (see Site).
package stubs.server;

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

/**
 * Starts the stand-in on a port of this machine. Every JSON path answers a POST with a JSON body
 * in the envelope {"result":{"header":{"result":bool},"body":{...}}}; the session is the cookie
 * "session" set by api/login/cyvalia.json. In tests: start(port), reset(), stop().
 */
public final class ApiStub {

    private final HttpServer server;
    private final Site site = new Site();
    private final Pages pages = new Pages(site);

    private ApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server holding the starting data on localhost:port. */
    public static ApiStub start(int port) throws IOException {
        ApiStub stub = new ApiStub(port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops everything the calls made: back to the starting data, no sessions. */
    public void reset() {
        synchronized (site) {
            site.reset();
        }
    }

    /** A reader posts a comment on a novel (the readers' side of the site); returns its id. */
    public int addReaderComment(int citiContId, String posterName, String comment) {
        synchronized (site) {
            return site.addReaderComment(citiContId, posterName, comment);
        }
    }

    /** The last mail the site sent to an address (verification keys), or null. */
    public String lastMailTo(String address) {
        synchronized (site) {
            return site.mails.get(address);
        }
    }

    /** Port: first argument, else the system property stub.port, else 8765. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8765"));
        start(port);
        System.out.println("Stand-in for the site's server: http://localhost:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Call call = new Call(params(body, contentType, ex.getRequestURI().getRawQuery()),
                    cookie(ex.getRequestHeaders().getFirst("Cookie")),
                    "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            byte[] out;
            String type;
            synchronized (site) {
                site.base = call.base;
                if (path.startsWith("images/")) {
                    Site.Image image = site.images.get(path.substring(7));
                    if (image == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                        return;
                    }
                    send(ex, 200, image.type(), image.bytes());
                    return;
                }
                if (path.endsWith(".json")) {
                    out = site.answer(path, call);
                    type = "application/json; charset=UTF-8";
                } else {
                    out = pages.page(path, call);
                    type = "text/html; charset=UTF-8";
                }
            }
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (call.setCookie != null) {
                // Headers writes this name as "Set-cookie"; header names are case-insensitive.
                ex.getResponseHeaders().add("Set-Cookie", call.setCookie);
            }
            send(ex, 200, type, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A JSON body, else form fields and query parameters, as one JSON object. */
    private static JsonObject params(String body, String contentType, String query) {
        JsonObject params = new JsonObject();
        if (body.isBlank() || contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : ((query == null ? "" : query) + "&" + body.trim()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            return params;
        }
        JsonElement json = JsonParser.parseString(body);
        return json.isJsonObject() ? json.getAsJsonObject() : params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String cookie(String header) {
        if (header == null) {
            return null;
        }
        for (String pair : header.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("session")) {
                return kv[1];
            }
        }
        return null;
    }
}
