package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (JDK HttpServer + Gson, data in
 * memory). It answers the paths IApi names ("api/<method>") in the envelope BaseResponseBodyConverter reads
 * ({code, mesg, data}, "000000" for success), takes the user from the Bearer token, stores what the app sends and
 * derives what it returns from what is stored. It also plays the web and media host the app opens at the same base
 * URL: its H5 pages under wxh5/, uploaded files and the content's pictures at files/pic/<name> and pic/<name>, the
 * guide videos (the video host's part) at vedio/<name>.
 * Run alone: java -cp ... stubserver.StubServer [port]   (default 8080)
 */
public class StubServer {
    /** A handler returns the envelope's data, a {@link Raw} value written as it is, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply written without the envelope (login, RefToken and getYZM are read as plain objects). */
    public static final class Raw {
        final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    public final Store store = new Store();
    public final Content content = Content.load();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        FhrApi.register(this);
        BpApi.register(this);
        BsApi.register(this);
        TpApi.register(this);
        WgApi.register(this);
        PregCheckApi.register(this);
        BornCheckApi.register(this);
        ReportApi.register(this);
        KnowledgeApi.register(this);
        FamilyApi.register(this);
        MeApi.register(this);
        WebHost.register(this);
    }

    /** The one server of this JVM, started on first use on a free loopback port. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer().start(0);
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on " + s.url());
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at. */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + http.getAddress().getPort() + "/";
    }

    public void on(String method, Handler handler) {
        routes.put(method, handler);
    }

    /** The handler of a method so far (null if none), for a part that serves the same path for more content. */
    Handler route(String method) {
        return routes.get(method);
    }

    /** A page of the web hosts (H5 articles, tools) at a path without the leading "/": the handler returns its HTML. */
    public void page(String path, Handler handler) {
        pages.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/pic/") || path.startsWith("/pic/") || path.startsWith("/vedio/")) {
                // trimmed: the weight screen's video address ends in a space
                byte[] file = store.file((path.startsWith("/vedio/") ? path.substring(1)
                        : path.substring(path.indexOf("pic/") + 4)).trim());
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", file);
                }
                return;
            }
            Handler page = pages.get(path.substring(1));
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8",
                        String.valueOf(page.handle(new Req(ex, store))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = path.startsWith("/api/") ? routes.get(path.substring(5)) : null;
            if (h == null) {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, store);
            Object result;
            JsonObject reply = new JsonObject();
            try {
                result = h.handle(req);
                if (result instanceof Raw) {
                    sendJson(ex, GSON.toJson(((Raw) result).value));
                    return;
                }
                reply.addProperty("code", "000000");
                reply.addProperty("mesg", "成功");
                reply.add("data", GSON.toJsonTree(result));
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("mesg", e.getMessage());
                reply.add("data", null);
            }
            sendJson(ex, GSON.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
