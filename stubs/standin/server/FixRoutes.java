// Stand-in for the app's backend: repairs: applications, assets, types, details.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Repair applications per tenant, made from chosen assets (fixApply) or for dangers (BudRoutes
 * fixBud). Status 1 is in progress, 2 finished (confirmed by commitFix). Assets that can be
 * repaired are the asset area's (AssetRoutes.deals), shown as rows {assetId, dealId, no, address,
 * image}; an application holds the dealIds of its assets. The repair type is stored as its value
 * and shown by its name.
 */
final class FixRoutes {

    /** The area's state: applications, each with its tenantId. */
    static final class Fix {
        final List<JsonObject> applies = new CopyOnWriteArrayList<>();
        final AtomicLong nextId = new AtomicLong(1);
    }

    static Fix fix(Store store) {
        return store.area("fix", () -> {
            Fix fix = new Fix();
            JsonObject seed = Store.seed("/standin/server/seed-fix.json").getAsJsonObject();
            for (JsonElement a : seed.getAsJsonArray("applies")) {
                fix.applies.add(a.getAsJsonObject());
                fix.nextId.set(Math.max(fix.nextId.get(), a.getAsJsonObject().get("id").getAsLong() + 1));
            }
            return fix;
        });
    }

    static void register(StubServer s) {
        Store store = s.store();
        JsonArray fixTypes = Store.seed("/standin/server/seed-common.json").getAsJsonObject().getAsJsonArray("fixTypes");

        // Assets to choose (no projectId): the tenant's assets whose number or address holds the
        // keyword. With projectId (an application's id): that application's assets.
        s.route("/app/fix/getFixAsset", r -> {
            Fix fix = fix(store);
            String keyWord = r.query("keyWord");
            JsonObject apply = null;
            if (r.query("projectId") != null && !r.query("projectId").isEmpty()) {
                apply = find(fix, r.session, r.queryLong("projectId", -1));
                if (apply == null) {
                    return Reply.fail("4001", "维修申请不存在");
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : AssetRoutes.deals(store)) {
                if (!a.get("tenantId").getAsString().equals(r.session.tenantId)) {
                    continue;
                }
                if (apply != null && !apply.getAsJsonArray("dealIds").contains(a.get("dealId"))) {
                    continue;
                }
                if (keyWord != null && !keyWord.isEmpty() && !a.get("code").getAsString().contains(keyWord)
                        && !a.get("address").getAsString().contains(keyWord)) {
                    continue;
                }
                list.add(asset(a));
            }
            return Reply.page(list, r.queryInt("page", 1), r.queryInt("pageSize", 10));
        });

        // A new application (status 1) for the chosen assets, by the signed-in user.
        s.route("/app/fix/fixApply", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray dealIds = body.has("dealId") && body.get("dealId").isJsonArray()
                    ? body.getAsJsonArray("dealId") : new JsonArray();
            if (dealIds.size() == 0) {
                return Reply.fail("4002", "请选择维修资产");
            }
            for (JsonElement dealId : dealIds) {
                if (assetByDeal(store, r.session.tenantId, dealId.getAsLong()) == null) {
                    return Reply.fail("4003", "所选资产不存在");
                }
            }
            if (typeName(fixTypes, text(body, "type")) == null) {
                return Reply.fail("4004", "维修类型不存在");
            }
            apply(store, r.session, body, dealIds);
            return null;
        });

        // One page of the tenant's applications in one status (projectFixIsConfig 1 or 2), newest
        // first; kind 1: only the signed-in user's own. total counts the whole status.
        s.route("/app/fix/getFixApplyList", r -> {
            Fix fix = fix(store);
            int status = r.queryInt("projectFixIsConfig", 1);
            boolean mine = r.queryInt("kind", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : fix.applies) {
                if (a.get("tenantId").getAsString().equals(r.session.tenantId) && a.get("status").getAsInt() == status
                        && (!mine || a.get("applicantId").getAsString().equals(r.session.userId))) {
                    list.add(0, row(a, fixTypes));
                }
            }
            return Reply.page(list, r.queryInt("pageNum", 1), r.queryInt("pageSize", 10));
        });

        s.route("/app/fix/getFixDetail", r -> {
            JsonObject a = find(fix(store), r.session, r.queryLong("id", -1));
            if (a == null) {
                return Reply.fail("4001", "维修申请不存在");
            }
            JsonObject o = row(a, fixTypes);
            for (String field : new String[]{"project", "area", "applyMoney", "period", "buildCompany", "confirmMoney"}) {
                o.add(field, a.get(field));
            }
            o.add("status", a.get("status"));
            o.addProperty("assetCount", a.getAsJsonArray("dealIds").size());
            JsonObject user = store.user("userId", a.get("applicantId").getAsString());
            o.addProperty("applicant", user == null ? "" : user.get("nickname").getAsString());
            return o;
        });

        // Confirms a finished repair: its contractor, period and confirmed amount; status 2.
        s.route("/app/fix/commitFix", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonObject a = find(fix(store), r.session, body.has("id") ? body.get("id").getAsLong() : -1);
            if (a == null) {
                return Reply.fail("4001", "维修申请不存在");
            }
            if (a.get("status").getAsInt() != 1) {
                return Reply.fail("4005", "该维修已确认完成");
            }
            if (text(body, "buildCompany").isEmpty() || text(body, "period").isEmpty() || text(body, "confirmMoney").isEmpty()) {
                return Reply.fail("4006", "请填写施工单位、工期和确认金额");
            }
            a.addProperty("buildCompany", text(body, "buildCompany"));
            a.addProperty("period", text(body, "period"));
            a.addProperty("confirmMoney", text(body, "confirmMoney"));
            a.addProperty("status", 2);
            return null;
        });
    }

    /**
     * A new application (status 1) by the signed-in user for the given assets, its fields as sent
     * (fixApply's body, or the repair part of a danger's decision); returns it as kept.
     */
    static JsonObject apply(Store store, Session session, JsonObject body, JsonArray dealIds) {
        Fix fix = fix(store);
        long id = fix.nextId.getAndIncrement();
        Date now = new Date();
        JsonObject apply = new JsonObject();
        apply.addProperty("tenantId", session.tenantId);
        apply.addProperty("id", id);
        apply.addProperty("no", "WX" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id));
        for (String field : new String[]{"project", "type", "area", "applyMoney", "period", "buildCompany", "remark"}) {
            apply.addProperty(field, text(body, field));
        }
        apply.addProperty("confirmMoney", "");
        apply.addProperty("status", 1);
        apply.addProperty("applicantId", session.userId);
        apply.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        apply.add("dealIds", dealIds);
        fix.applies.add(apply);
        return apply;
    }

    private static JsonObject find(Fix fix, Session session, long id) {
        for (JsonObject a : fix.applies) {
            if (a.get("id").getAsLong() == id && a.get("tenantId").getAsString().equals(session.tenantId)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject assetByDeal(Store store, String tenantId, long dealId) {
        for (JsonObject a : AssetRoutes.deals(store)) {
            if (a.get("dealId").getAsLong() == dealId && a.get("tenantId").getAsString().equals(tenantId)) {
                return a;
            }
        }
        return null;
    }

    /** A list row (entity FixApplyList.RecordsBean). */
    private static JsonObject row(JsonObject a, JsonArray fixTypes) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("no", a.get("no"));
        o.add("createDate", a.get("createDate"));
        o.add("remark", a.get("remark"));
        String name = typeName(fixTypes, a.get("type").getAsString());
        o.addProperty("type", name == null ? a.get("type").getAsString() : name);
        return o;
    }

    /** An asset row (entity FixAssetList.RecordsBean). */
    private static JsonObject asset(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("assetId", a.get("assetId"));
        o.add("dealId", a.get("dealId"));
        o.add("no", a.get("code"));
        o.add("address", a.get("address"));
        o.addProperty("image", a.has("image") ? a.get("image").getAsString() : "");
        return o;
    }

    private static String typeName(JsonArray fixTypes, String value) {
        for (JsonElement t : fixTypes) {
            if (t.getAsJsonObject().get("value").getAsString().equals(value)) {
                return t.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }
}
