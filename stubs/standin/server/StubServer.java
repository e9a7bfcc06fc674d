// Stand-in for the app's backend (the server the app reaches through NetworkManager).
// JDK HttpServer, state in memory, each area seeded from a JSON file beside its Routes class.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Dispatch is by exact path; a registered path ending in "/*" also matches every path under it
 * (for object keys). Unknown path: 404. Every path not registered with publicRoute needs a valid
 * "Authorization: Bearer token", else 401.
 */
public class StubServer {

    /**
     * Returns a Reply, or any other value (Gson-serialisable, JsonElement, null) sent as the data
     * of a success envelope.
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> publicPaths = new HashSet<>();
    private final Store store = new Store();
    private HttpServer http;

    /**
     * port 0 picks a free port.
     */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        AuthRoutes.register(s);
        HomeRoutes.register(s);
        AssetRoutes.register(s);
        LocationRoutes.register(s);
        InspectRoutes.register(s);
        BudRoutes.register(s);
        FixRoutes.register(s);
        ApprovalRoutes.register(s);
        MineRoutes.register(s);
        CommonRoutes.register(s);
        ProcessRoutes.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /**
     * A path that needs a signed-in session.
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * A path anyone may call (sign-in, captcha, password reset, version, agreement pages, OSS).
     */
    public void publicRoute(String path, Handler handler) {
        routes.put(path, handler);
        publicPaths.add(path);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last sign-in code sent to this phone (null if none is pending).
     */
    public String lastCaptcha(String phone) {
        return store.captchas.get(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String key = routes.containsKey(path) ? path : null;
            for (String p : routes.keySet()) {
                if (key == null && p.endsWith("/*") && path.startsWith(p.substring(0, p.length() - 1))) {
                    key = p;
                }
            }
            Request request = new Request(exchange, store);
            if (request.session == null && !publicPaths.contains(key)) {
                // The token is checked before the path, as a gateway does.
                reply = Reply.status(401);
            } else if (key == null) {
                reply = Reply.status(404);
            } else {
                Object out = routes.get(key).handle(request);
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
