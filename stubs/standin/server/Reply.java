// Stand-in for the app's backend: what a handler answers.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Success and failure use the app's envelope {"status","code","msg","data"}; code "0" is success.
 */
public class Reply {
    static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;
    final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return envelope(true, "0", "success", data);
    }

    /**
     * List endpoints: data = the array, plus "total".
     */
    public static Reply list(List<?> items) {
        return list(items, items.size());
    }

    public static Reply list(List<?> items, int total) {
        JsonObject o = envelopeObject(true, "0", "success", items);
        o.addProperty("total", total);
        return json(o);
    }

    /**
     * A failure the app shows as a toast: code other than "0", Chinese msg.
     */
    public static Reply fail(String code, String msg) {
        return envelope(false, code, msg, null);
    }

    public static Reply html(String html) {
        return raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A bare HTTP status (401, 404 ...) with no body.
     */
    public static Reply status(int status) {
        return raw(status, "text/plain; charset=utf-8", new byte[0]);
    }

    public static Reply raw(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    /**
     * Adds a response header (e.g. the ETag of a stored object).
     */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * One page of all, as {records, total, size, current, pages}; current counts from 1.
     */
    public static JsonObject page(List<?> all, int current, int size) {
        int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
        int to = Math.min(all.size(), from + size);
        JsonObject o = new JsonObject();
        o.add("records", GSON.toJsonTree(all.subList(from, to)).getAsJsonArray());
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", current);
        o.addProperty("pages", size <= 0 ? 0 : (all.size() + size - 1) / size);
        return o;
    }

    private static Reply envelope(boolean status, String code, String msg, Object data) {
        return json(envelopeObject(status, code, msg, data));
    }

    private static JsonObject envelopeObject(boolean status, String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return o;
    }

    private static Reply json(JsonObject o) {
        return raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
