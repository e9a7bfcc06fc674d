// Stand-in for the app's backend: one incoming request.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final String method;
    public final String path;
    /**
     * Decoded query parameters, then the fields of a form body (first value of each name).
     */
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Headers headers;
    public final byte[] body;
    /**
     * The body parsed as JSON; JsonNull when empty or not JSON.
     */
    public final JsonElement json;
    /**
     * The session of the Bearer token; null when there is no valid token.
     */
    public final Session session;
    /**
     * The server's state.
     */
    public final Store store;

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        headers = exchange.getRequestHeaders();
        decode(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8));
        }
        JsonElement parsed = JsonNull.INSTANCE;
        if (body.length > 0) {
            try {
                parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                parsed = JsonNull.INSTANCE;
            }
        }
        json = parsed;
        String auth = headers.getFirst("Authorization");
        session = auth != null && auth.startsWith("Bearer ") ? store.sessions.get(auth.substring(7)) : null;
    }

    private void decode(String raw) throws IOException {
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int defaultValue) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? defaultValue : Integer.parseInt(v);
    }

    public long queryLong(String name, long defaultValue) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? defaultValue : Long.parseLong(v);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }
}
