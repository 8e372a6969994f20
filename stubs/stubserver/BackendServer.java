// Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1 answering the app's API paths from in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the paths of HttpPath below "/api/" (matched without regard to case, as the real server
 * did; a path registered as "X/*" takes every path below X/), plus GET Files/{id}/{name} for
 * uploaded files. A path with no handler answers 404; a handler that throws answers 500.
 * Usage: new BackendServer().start(0), then point the app at url().
 */
public final class BackendServer {

    /** A non-JSON answer: status, content type and bytes. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The system property HttpPath.getLocalHost() reads. */
    public static final String BASE_URL_PROPERTY = "psyhelper.baseUrl";

    private static BackendServer shared;

    private final State state = new State();
    private final Map<String, Endpoints.Handler> handlers = new LinkedHashMap<>();
    private final Map<String, Endpoints.Handler> prefixHandlers = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswered;

    public BackendServer() {
        Endpoints.Router router = (path, handler) -> {
            String key = path.toLowerCase(Locale.ROOT);
            if (key.endsWith("/*")) prefixHandlers.put(key.substring(0, key.length() - 1), handler);
            else handlers.put(key, handler);
        };
        new UserEndpoints(this).register(router);
        new HomeEndpoints(this).register(router);
        new VisitorEndpoints(this).register(router);
        new SelfEndpoints(this).register(router);
        new TestEndpoints(this).register(router);
        new MineEndpoints(this).register(router);
        new IdcEndpoints(this).register(router);
        new MessageEndpoints(this).register(router);
    }

    /** Starts one shared server on a free port (once per class loader) and sets psyhelper.baseUrl (and amap.staticmap) to it. */
    public static synchronized BackendServer startDefault() {
        if (shared == null) {
            BackendServer server = new BackendServer();
            server.start(0);
            shared = server;
        }
        System.setProperty(BASE_URL_PROPERTY, shared.url());
        // Amap's static map pictures (a renderer that can't be had) come from here as a plain picture
        System.setProperty("amap.staticmap", shared.url() + "Files/seedgray/gray.png");
        return shared;
    }

    /** The shared server of startDefault(), or null before it ran. */
    public static synchronized BackendServer shared() {
        return shared;
    }

    /** Listens on 127.0.0.1 at the port (0 picks a free one). */
    public synchronized BackendServer start(int port) {
        if (http != null) throw new IllegalStateException("already started");
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        http.createContext("/", this::serve);
        http.start();
        state.setBaseUrl(url());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        synchronized (BackendServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** e.g. "http://127.0.0.1:54321/api/". */
    public synchronized String url() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public State state() {
        return state;
    }

    /** Reloads the seed: every change made through the API is dropped. */
    public void reset() {
        state.reset();
    }

    /** True when no request is open and none was answered in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return open.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms;
    }

    private void serve(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            Reply reply;
            if (!path.startsWith("/api/")) {
                reply = notFound(path);
            } else {
                String relative = path.substring(5);
                Req req = new Req(exchange, relative);
                reply = dispatch(req);
            }
            send(exchange, reply);
        } catch (Throwable t) {
            send(exchange, new Reply(500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8)));
        } finally {
            exchange.close();
            lastAnswered = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private Reply dispatch(Req req) throws Exception {
        if (req.path.startsWith("Files/")) return file(req.path);
        String key = req.path.toLowerCase(Locale.ROOT);
        Endpoints.Handler handler = handlers.get(key);
        for (Map.Entry<String, Endpoints.Handler> prefix : prefixHandlers.entrySet()) {
            if (handler == null && key.startsWith(prefix.getKey())) handler = prefix.getValue();
        }
        if (handler == null) return notFound(req.path);
        Object answer;
        synchronized (state) {
            answer = handler.handle(req);
        }
        if (answer instanceof Reply) return (Reply) answer;
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Reply file(String path) {
        String[] pieces = path.split("/");
        State.Upload upload;
        synchronized (state) {
            upload = pieces.length >= 2 ? state.files.get(pieces[1]) : null;
        }
        if (upload == null) return notFound(path);
        return new Reply(200, upload.contentType, upload.bytes);
    }

    private static Reply notFound(String path) {
        return new Reply(404, "text/plain; charset=utf-8", ("No handler for " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
    }
}
