// Stand-in for the app's backend: the in-memory state shared by all areas.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Users and tenants (seeded by AuthRoutes from seed-auth.json), sessions, pending codes, and one
 * slot per area for whatever state that area keeps.
 * User fields: userId, username, password, phone, nickname, deptName, avatar, openid,
 * tenants (tenant ids). Tenant fields: tenantId, tenantName.
 */
public class Store {
    public final List<JsonObject> users = new CopyOnWriteArrayList<>();
    public final List<JsonObject> tenants = new CopyOnWriteArrayList<>();
    /** token -> session */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** phone -> last code sent */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** password-reset token -> userId */
    public final Map<String, String> tempTokens = new ConcurrentHashMap<>();
    private final Map<String, Object> areas = new ConcurrentHashMap<>();

    /**
     * The first user whose string field equals value, or null.
     */
    public JsonObject user(String field, String value) {
        for (JsonObject u : users) {
            if (value != null && u.has(field) && value.equals(u.get(field).getAsString())) {
                return u;
            }
        }
        return null;
    }

    public JsonObject tenant(String tenantId) {
        for (JsonObject t : tenants) {
            if (t.get("tenantId").getAsString().equals(tenantId)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Issues a new token for the user in that tenant.
     */
    public Session signIn(JsonObject user, String tenantId) {
        Session session = new Session(user.get("userId").getAsString(), tenantId, newToken());
        sessions.put(session.token, session);
        return session;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The state object an area keeps in this server, created on first use.
     */
    @SuppressWarnings("unchecked")
    public <T> T area(String name, Supplier<T> init) {
        return (T) areas.computeIfAbsent(name, k -> init.get());
    }

    /**
     * Reads a JSON class-path resource, e.g. "/standin/server/seed-auth.json".
     */
    public static JsonElement seed(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + resource);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
