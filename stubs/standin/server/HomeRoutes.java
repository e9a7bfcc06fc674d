// Stand-in for the app's backend: home screen: banner, dictionaries, user info, units and company switch, push registration,
// notices, and the files sent to a PC session through a scanned code.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Banners and notices belong to a tenant and are served to the sessions of that tenant. Banner
 * links and the image base are paths on this server, answered with the host the app called.
 * State kept: push registrations (area "home.push", one per user) and uploaded file sets (area
 * "home.uploads").
 */
final class HomeRoutes {
    /** How many notices the work tab gets. */
    private static final int LATEST_NOTICES = 3;

    static void register(StubServer s) throws IOException {
        Store store = s.store();
        JsonObject seed = Store.seed("/standin/server/seed-home.json").getAsJsonObject();
        Map<String, String> dictionary = new ConcurrentHashMap<>();
        for (JsonElement d : seed.getAsJsonArray("dictionary")) {
            dictionary.put(d.getAsJsonObject().get("code").getAsString(), d.getAsJsonObject().get("value").getAsString());
        }
        List<JsonObject> banners = objects(seed.getAsJsonArray("banners"));
        // The banner pictures are objects in the stand-in object storage, under the dictionary's
        // image base: one plain picture in each banner's colour.
        CommonRoutes.Oss oss = CommonRoutes.oss(store);
        for (JsonObject b : banners) {
            oss.objects.put(b.get("image").getAsString(), picture(b.get("color").getAsString()));
            oss.types.put(b.get("image").getAsString(), "image/png");
        }
        List<JsonObject> notices = objects(seed.getAsJsonArray("notices"));
        notices.sort(Comparator.comparing((JsonObject n) -> n.get("createDate").getAsString()).reversed());
        Map<String, JsonObject> push = store.area("home.push", ConcurrentHashMap::new);
        List<JsonObject> uploads = store.area("home.uploads", CopyOnWriteArrayList::new);

        s.route("/app/home/getBaseInfo", r -> {
            JsonObject user = store.user("userId", r.session.userId);
            JsonObject o = new JsonObject();
            for (String field : new String[]{"userId", "username", "nickname", "deptName", "avatar", "openid", "weChatName"}) {
                if (user.has(field)) {
                    o.add(field, user.get(field));
                }
            }
            o.addProperty("tenantId", r.session.tenantId);
            o.addProperty("companyName", store.tenant(r.session.tenantId).get("tenantName").getAsString());
            return o;
        });

        // The units (tenants) of an account, by user name or phone. Public: the WeChat binding
        // screen lists them before anyone is signed in.
        s.publicRoute("/app/home/getUnit", r -> {
            String account = r.query("account");
            JsonObject user = store.user("username", account);
            if (user == null) {
                user = store.user("phone", account);
            }
            if (user == null) {
                return Reply.fail("1006", "账号不存在");
            }
            List<JsonObject> units = new ArrayList<>();
            for (JsonElement id : user.getAsJsonArray("tenants")) {
                JsonObject unit = new JsonObject();
                unit.addProperty("tenantId", id.getAsString());
                unit.addProperty("tenantName", store.tenant(id.getAsString()).get("tenantName").getAsString());
                units.add(unit);
            }
            return units;
        });

        // A new login of the same user in the chosen tenant.
        s.route("/app/home/chooseCompany", r -> {
            JsonObject user = store.user("userId", r.session.userId);
            String tenantId = r.query("tenantId");
            boolean member = false;
            for (JsonElement t : user.getAsJsonArray("tenants")) {
                member |= t.getAsString().equals(tenantId);
            }
            if (!member) {
                return Reply.fail("1005", "该账号不属于所选单位");
            }
            return store.signIn(user, tenantId).toLoginer();
        });

        s.route("/app/home/getSystemDic", r -> {
            String value = dictionary.get(r.query("code") == null ? "" : r.query("code"));
            if (value == null) {
                return Reply.fail("1007", "字典项不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("value", value.startsWith("/") ? host(r) + value : value);
            return o;
        });

        s.route("/app/home/getBanner", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : banners) {
                if (b.get("tenantId").getAsString().equals(r.session.tenantId)) {
                    JsonObject o = new JsonObject();
                    o.add("image", b.get("image"));
                    String path = b.get("path").getAsString();
                    o.addProperty("path", path.isEmpty() ? "" : host(r) + path);
                    list.add(o);
                }
            }
            return Reply.list(list);
        });

        // The page a banner links to.
        s.publicRoute("/app/home/page/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JsonObject b : banners) {
                if (b.get("id").getAsString().equals(id) && !b.get("path").getAsString().isEmpty()) {
                    return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + b.get("title").getAsString()
                            + "</title></head><body><h1>" + b.get("title").getAsString() + "</h1>" + b.get("html").getAsString() + "</body></html>");
                }
            }
            return Reply.status(404);
        });

        // Body: {deviceType, pushCode, openid}. One registration per user; a new device replaces it.
        s.route("/app/home/PushRegister", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            if (!body.has("pushCode") || body.get("pushCode").getAsString().isEmpty()) {
                return Reply.fail("1008", "推送码不能为空");
            }
            JsonObject reg = body.deepCopy();
            reg.addProperty("userId", r.session.userId);
            reg.addProperty("tenantId", r.session.tenantId);
            push.put(r.session.userId, reg);
            return null;
        });

        // The latest notices of the tenant, as {records}.
        s.route("/app/mine/getNotice", r -> {
            List<JsonObject> mine = ofTenant(notices, r.session.tenantId);
            JsonObject o = new JsonObject();
            o.add("records", Reply.GSON.toJsonTree(mine.subList(0, Math.min(LATEST_NOTICES, mine.size()))));
            return o;
        });

        // All notices of the tenant, newest first, a page at a time (pageNumber from 1).
        s.route("/app/mine/getNoticeBean", r ->
                Reply.page(ofTenant(notices, r.session.tenantId), r.queryInt("pageNumber", 1), r.queryInt("pageSize", 10)));

        // Body: {files: [{menuCode, resources: [{filePath}]}], relationId, tenantId}: the uploaded
        // object keys attached to the record a PC session showed as a code.
        s.route("/app/location/upLoadFile", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            if (!body.has("tenantId") || !body.get("tenantId").getAsString().equals(r.session.tenantId)) {
                return Reply.fail("1009", "不能向其他单位上传文件");
            }
            if (!body.has("relationId") || !body.has("files") || body.getAsJsonArray("files").size() == 0) {
                return Reply.fail("1010", "上传内容不完整");
            }
            for (JsonElement f : body.getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                if (!file.has("resources") || file.getAsJsonArray("resources").size() == 0) {
                    return Reply.fail("1010", "上传内容不完整");
                }
                for (JsonElement resource : file.getAsJsonArray("resources")) {
                    if (!oss.objects.containsKey(resource.getAsJsonObject().get("filePath").getAsString())) {
                        return Reply.fail("1011", "文件未上传成功");
                    }
                }
            }
            JsonObject record = body.deepCopy();
            record.addProperty("userId", r.session.userId);
            uploads.add(record);
            return null;
        });
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> ofTenant(List<JsonObject> rows, String tenantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows) {
            if (o.get("tenantId").getAsString().equals(tenantId)) {
                list.add(o);
            }
        }
        return list;
    }

    private static byte[] picture(String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** "http://host:port" as the app called it. */
    private static String host(Request r) {
        return "http://" + r.header("Host");
    }
}
