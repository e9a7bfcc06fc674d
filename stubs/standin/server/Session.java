// Stand-in for the app's backend: a signed-in session, found by its token.
package standin.server;

import com.google.gson.JsonObject;

public class Session {
    public final String userId;
    public final String tenantId;
    public final String token;

    Session(String userId, String tenantId, String token) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.token = token;
    }

    /**
     * The sign-in answer; parses into the app's entity.Loginer.
     */
    public JsonObject toLoginer() {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("tenant_id", tenantId);
        o.addProperty("user_id", userId);
        return o;
    }
}
