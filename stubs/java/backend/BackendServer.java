/*
 * Backend stand-in: a small working replacement for the app's HTTP API, which can't be had. It
 * serves the paths that the app's Retrofit interfaces name, under all three base URLs (a request's
 * last two path segments, such as Userin/login, pick its handler), keeps its state in memory
 * (Store, seeded from backend/seed.json) and answers in the app's envelope:
 * {"code":1,"msg":"ok","data":...} on success, {"code":0,"msg":"<why>","data":null} on failure.
 * The user is known by the user_id that every request carries; signs are not checked.
 *
 * Start: java -cp <classpath> backend.BackendServer [port], then point the app at it with the
 * system properties url.home, vip.url.home and sn.url.home (http://127.0.0.1:<port>/).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Answers a request with the envelope's data, or throws Fail with the message for the user. */
    public interface Handler {
        Object handle(Request request);
    }

    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Whether each request's path is printed (the start command's server does). */
    private boolean verbose;

    public BackendServer(Store store) {
        this.store = store;
        PuboutApi.register(this);
        PropertyApi.register(this);
        UseroutApi.register(this);
        EstateApi.register(this);
        UserinApi.register(this);
        RepairApi.register(this);
        MessageApi.register(this);
        SeveroutApi.register(this);
        ArticleoutApi.register(this);
        CarApi.register(this);
        VipApi.register(this);
        IndexoutApi.register(this);
        AllfunApi.register(this);
        AgentoutApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts listening on 127.0.0.1 (port 0: any free port) and answers the port. */
    public int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String[] segments = exchange.getRequestURI().getPath().split("/");
            String path = segments.length < 2 ? "" : segments[segments.length - 2] + "/" + segments[segments.length - 1];
            Handler handler = routes.get(path);
            if (verbose) System.out.println("[backend] " + path);
            if (store.files.containsKey(path)) {
                send(exchange, 200, "image/jpeg", store.files.get(path));
                return;
            }
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = Request.read(exchange);
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                envelope.put("code", 1);
                envelope.put("msg", "ok");
                envelope.put("data", data);
            } catch (Fail fail) {
                envelope.put("code", 0);
                envelope.put("msg", fail.getMessage());
                envelope.put("data", null);
            }
            send(exchange, 200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Store.seeded());
        server.verbose = true;
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
