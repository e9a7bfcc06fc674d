// Stand-in for the app's backend: version check, sign-in codes, sign-in, password reset, agreement pages.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class AuthRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Store store = s.store();
        JsonObject seed = Store.seed("/standin/server/seed-auth.json").getAsJsonObject();
        for (JsonElement t : seed.getAsJsonArray("tenants")) {
            store.tenants.add(t.getAsJsonObject());
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            store.users.add(u.getAsJsonObject());
        }
        // The newest version, kept in the store so it can be changed while the server runs.
        JsonObject version = store.area("version", () -> seed.getAsJsonObject("version"));
        String userAgreement = seed.get("userAgreement").getAsString();
        String privacy = seed.get("privacy").getAsString();

        s.publicRoute("/app/auth/getVersion", r -> version);

        // The code is kept per phone (StubServer.lastCaptcha); it is not sent back.
        s.publicRoute("/app/auth/getCaptcha", r -> {
            String phone = r.query("phone");
            if (store.user("phone", phone) == null) {
                return Reply.fail("1004", "该手机号未注册");
            }
            store.captchas.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });

        // No tenantId: the user's first tenant.
        s.publicRoute("/app/auth/loginByAccount", r -> {
            JsonObject user = store.user("username", r.query("username"));
            if (user == null || !user.get("password").getAsString().equals(r.query("password"))) {
                return Reply.fail("1001", "账号或密码错误");
            }
            String tenantId = r.query("tenantId") != null ? r.query("tenantId") : firstTenant(user);
            if (!hasTenant(user, tenantId)) {
                return Reply.fail("1005", "该账号不属于所选单位");
            }
            return store.signIn(user, tenantId).toLoginer();
        });

        s.publicRoute("/app/auth/loginByPhone", r -> {
            String phone = r.query("phone");
            JsonObject user = store.user("phone", phone);
            if (user == null || !checkCode(store, phone, r.query("code"))) {
                return Reply.fail("1002", "验证码错误");
            }
            return store.signIn(user, firstTenant(user)).toLoginer();
        });

        // Forgotten password, step 1: phone + code give a reset token.
        s.publicRoute("/app/auth/getTempToken", r -> {
            String phone = r.query("phone");
            JsonObject user = store.user("phone", phone);
            if (user == null || !checkCode(store, phone, r.query("code"))) {
                return Reply.fail("1002", "验证码错误");
            }
            String token = Store.newToken();
            store.tempTokens.put(token, user.get("userId").getAsString());
            return token;
        });

        // Step 2: the reset token sets the new password, once.
        s.publicRoute("/app/auth/resetPwd", r -> {
            String userId = r.query("token") == null ? null : store.tempTokens.remove(r.query("token"));
            if (userId == null) {
                return Reply.fail("1003", "验证已失效，请重新获取验证码");
            }
            store.user("userId", userId).addProperty("password", r.query("password"));
            return null;
        });

        s.publicRoute("/system/app/agreement/getUserAgreement", r -> Reply.html(userAgreement));
        s.publicRoute("/system/app/agreement/getPrivacy", r -> Reply.html(privacy));
    }

    /**
     * A code is good once.
     */
    private static boolean checkCode(Store store, String phone, String code) {
        return code != null && store.captchas.remove(phone, code);
    }

    private static String firstTenant(JsonObject user) {
        return user.getAsJsonArray("tenants").get(0).getAsString();
    }

    private static boolean hasTenant(JsonObject user, String tenantId) {
        for (JsonElement t : user.getAsJsonArray("tenants")) {
            if (t.getAsString().equals(tenantId)) {
                return true;
            }
        }
        return false;
    }
}
