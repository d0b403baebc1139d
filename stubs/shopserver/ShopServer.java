/*
 * Stand-in for the app's shop server, which cannot be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver with Gson, on 127.0.0.1. It answers the app's form posts (and its multipart
 * posts) by path, whatever host the app named, from in-memory state seeded from shop-data.json beside it.
 * Start: java shopserver.ShopServer PORT (0 = a free port); tests call ShopServer.start(0) in their JVM
 * and point the OkGo stand-in at it with the system property shop.server.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {

    /** One endpoint: reads the request, changes the state, returns the reply object (serialised with Gson). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public ShopServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        ShopApi.register(this);
        MerchantApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts a server with fresh state from shop-data.json on the given port (0 = a free one). */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(Store.seeded());
        server.listen(port);
        return server;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property shop.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                byte[] file = store.file(path);
                status = file == null ? 404 : 200;
                body = file == null ? ("no such path: " + path).getBytes(StandardCharsets.UTF_8) : file;
            } else {
                Req req = Req.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                        readAll(ex.getRequestBody()));
                Object reply;
                synchronized (store) {
                    reply = handler.handle(req);
                }
                body = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
                boolean html = reply instanceof String && ((String) reply).startsWith("<");
                ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- reply envelopes: {"message", "state", "pages", "data"} ----

    public static Map<String, Object> reply(int state, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("state", state);
        m.put("pages", 1);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return reply(1, "成功", data);
    }

    public static Map<String, Object> fail(String message) {
        return reply(0, message, null);
    }

    /** One page (1-based) of rows, with pages = total page count (at least 1 when there are rows). */
    public static Map<String, Object> paged(java.util.List<?> rows, int page, int size) {
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> m = ok(new java.util.ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        m.put("pages", pages);
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server at " + server.url());
    }
}
