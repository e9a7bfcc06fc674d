// Stand-in for the app's backend: mine tab, settings, messages, reports, version history, password change, avatar,
// WeChat sign-in and binding.
//
// WeChat itself is not here, so the stand-in plays its code-to-openid exchange by a fixed rule: an auth code "N" or
// "N.k" stands for the WeChat user whose openid is "wx_" + N, and each code is taken once. That user's WeChat name
// is "微信用户" + the openid's last four characters. A user's binding is kept on the user (openid, weChatName, and
// wechatTenant: the unit WeChat sign-in enters).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MineRoutes {
    static final String OPENID_PREFIX = "wx_";

    static void register(StubServer s) {
        Store store = s.store();
        JsonObject seed = Store.seed("/standin/server/seed-mine.json").getAsJsonObject();
        List<JsonObject> versions = objects(seed, "versions");
        List<JsonObject> messages = store.area("mine.messages", () -> objects(seed, "messages"));
        List<JsonObject> reports = objects(seed, "reports");
        messages.sort(Comparator.comparing((JsonObject m) -> m.get("createDate").getAsString()).reversed());
        reports.sort(Comparator.comparing((JsonObject m) -> m.get("sendDate").getAsString()).reversed());

        s.route("/app/mine/getAllVersion", r -> versions);

        s.route("/app/mine/newPwd", r -> {
            JsonObject user = store.user("userId", r.session.userId);
            if (!user.get("password").getAsString().equals(r.query("oldPassword"))) {
                return Reply.fail("1008", "原密码错误");
            }
            user.addProperty("password", r.query("password"));
            return null;
        });

        // The path is an object key the OSS client put into the stand-in object storage.
        s.route("/app/mine/uploadAvatar", r -> {
            String path = r.query("path");
            if (path == null || !CommonRoutes.oss(store).objects.containsKey(path)) {
                return Reply.fail("1009", "头像文件不存在");
            }
            store.user("userId", r.session.userId).addProperty("avatar", path);
            return path;
        });

        // The signed-in user's messages (each names its user), newest first; "type" carries the user id the app sends.
        s.route("/app/mine/getMsg", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : messages) {
                if (isFor(m, store, r.session)) {
                    mine.add(m);
                }
            }
            return Reply.page(mine, r.queryInt("pageNumber", 1), r.queryInt("pageSize", 10));
        });

        // The number of unread messages.
        s.route("/app/mine/getNewpm", r -> {
            int unread = 0;
            for (JsonObject m : messages) {
                if (isFor(m, store, r.session) && !m.get("status").getAsBoolean()) {
                    unread++;
                }
            }
            return unread;
        });

        s.route("/app/mine/watchMsg", r -> {
            for (JsonObject m : messages) {
                if (m.get("id").getAsString().equals(r.query("id")) && isFor(m, store, r.session)) {
                    m.addProperty("status", true);
                    return null;
                }
            }
            return Reply.fail("1010", "消息不存在");
        });

        // Reports of the signed-in unit of one type (0 day, 1 week, 2 month), newest first, paged by current and size.
        s.route("/app/mine/getReport", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject report : reports) {
                if (report.get("tenantId").getAsString().equals(r.session.tenantId)
                        && report.get("type").getAsInt() == r.queryInt("type", 0)) {
                    JsonObject o = report.deepCopy();
                    o.addProperty("url", s.baseUrl() + "/report/" + report.get("id").getAsString());
                    list.add(o);
                }
            }
            return Reply.page(list, r.queryInt("current", 1), r.queryInt("size", 10));
        });

        // The page a report row opens.
        s.publicRoute("/report/*", r -> {
            String id = r.path.substring("/report/".length());
            for (JsonObject report : reports) {
                if (report.get("id").getAsString().equals(id)) {
                    StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                            .append(report.get("title").getAsString()).append("</title></head><body><h1>")
                            .append(report.get("title").getAsString()).append(" ")
                            .append(report.get("sendDate").getAsString()).append("</h1><table>");
                    for (JsonElement d : report.getAsJsonArray("datas")) {
                        html.append("<tr><td>").append(d.getAsJsonObject().get("name").getAsString()).append("</td><td>")
                                .append(d.getAsJsonObject().get("value").getAsString()).append("</td></tr>");
                    }
                    return Reply.html(html.append("</table></body></html>").toString());
                }
            }
            return Reply.status(404);
        });

        // WeChat sign-in: by the code's openid, or (after binding) by the openid sent as loginCode. It must be bound
        // to a user; for a code, otherwise "001421" with the openid as msg, which the app hands to its binding screen.
        s.publicRoute("/app/mine/loginByWechat", r -> {
            String loginCode = r.query("loginCode");
            if (loginCode != null && !loginCode.isEmpty()) {
                JsonObject user = store.user("openid", loginCode);
                return user == null ? Reply.fail("1011", "微信授权失败")
                        : store.signIn(user, user.get("wechatTenant").getAsString()).toLoginer();
            }
            String openid = openid(store, r.query("code"));
            if (openid == null) {
                return Reply.fail("1011", "微信授权失败");
            }
            JsonObject user = store.user("openid", openid);
            if (user == null) {
                return Reply.fail("001421", openid);
            }
            return store.signIn(user, user.get("wechatTenant").getAsString()).toLoginer();
        });

        // Binding before sign-in: account, password and unit prove the user.
        s.publicRoute("/app/mine/bindWechat", r -> {
            JsonObject user = store.user("username", r.query("username"));
            if (user == null || !user.get("password").getAsString().equals(r.query("password"))) {
                return Reply.fail("1001", "账号或密码错误");
            }
            if (!hasTenant(user, r.query("tenantId"))) {
                return Reply.fail("1005", "该账号不属于所选单位");
            }
            String openid = r.query("openid");
            if (openid == null || !openid.startsWith(OPENID_PREFIX)) {
                return Reply.fail("1011", "微信授权失败");
            }
            JsonObject other = store.user("openid", openid);
            if (other != null && other != user) {
                return Reply.fail("1012", "该微信已绑定其他账号");
            }
            bind(user, openid, r.query("tenantId"));
            return true;
        });

        // Binding from the settings screen, for the signed-in user and unit.
        s.route("/app/mine/bindWechatInSet", r -> {
            String openid = openid(store, r.query("authCode"));
            if (openid == null) {
                return Reply.fail("1011", "微信授权失败");
            }
            JsonObject user = store.user("userId", r.session.userId);
            JsonObject other = store.user("openid", openid);
            if (other != null && other != user) {
                return Reply.fail("1012", "该微信已绑定其他账号");
            }
            bind(user, openid, r.session.tenantId);
            JsonObject msg = new JsonObject();
            msg.addProperty("openid", openid);
            msg.add("weChatName", user.get("weChatName"));
            return msg;
        });

        // false when nothing was bound.
        s.route("/app/mine/unBindWechat", r -> {
            JsonObject user = store.user("userId", r.session.userId);
            if (!user.has("openid") || user.get("openid").getAsString().isEmpty()) {
                return false;
            }
            user.addProperty("openid", "");
            user.remove("weChatName");
            user.remove("wechatTenant");
            return true;
        });
    }

    private static boolean isFor(JsonObject message, Store store, Session session) {
        return message.get("username").getAsString().equals(store.user("userId", session.userId).get("username").getAsString());
    }

    /** The openid of a WeChat auth code; null for no code or one already taken. */
    static String openid(Store store, String code) {
        Set<String> taken = store.area("mine.wechatCodes", ConcurrentHashMap::newKeySet);
        if (code == null || code.isEmpty() || !taken.add(code)) {
            return null;
        }
        return OPENID_PREFIX + code.split("\\.")[0];
    }

    private static void bind(JsonObject user, String openid, String tenantId) {
        user.addProperty("openid", openid);
        user.addProperty("weChatName", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        user.addProperty("wechatTenant", tenantId);
    }

    private static boolean hasTenant(JsonObject user, String tenantId) {
        for (JsonElement t : user.getAsJsonArray("tenants")) {
            if (t.getAsString().equals(tenantId)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> objects(JsonObject seed, String name) {
        List<JsonObject> list = new java.util.concurrent.CopyOnWriteArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
