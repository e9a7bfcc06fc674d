// Stand-in for the app's backend: hidden dangers (bud): reports, daily notes, history, map, dictionaries.
// A danger sits on one asset (dealId; the app reads it back as assetDangerId) and has one type of the
// "0040" dictionary (seed-common.json) with some of that type's child types. Status: 0 unhandled,
// 1 being handled, 2 handled. fixBud handle: 1 no handling needed, 2 the tenant repairs, 3 quick repair,
// 4 apply for a repair (the application joins the repair area's applications).
// The assets are the asset area's (AssetRoutes.deals).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class BudRoutes {
    private static final String TYPE_CODE = "0040";

    /** The area's state: dangers (each with its notes), ids. */
    static final class Bud {
        final List<JsonObject> dangers = new CopyOnWriteArrayList<>();
        final AtomicLong dangerIds = new AtomicLong(1000);
        final AtomicLong fileIds = new AtomicLong(5000);
        /** Entries of the inspections' "inspect.dangers" area already taken in. */
        final Set<JsonObject> taken = Collections.newSetFromMap(new IdentityHashMap<>());
        int numbers;
        JsonObject dict;
    }

    static void register(StubServer s) {
        JsonObject dict = Store.seed("/standin/server/seed-common.json").getAsJsonObject().getAsJsonObject("dict");
        JsonObject seed = Store.seed("/standin/server/seed-bud.json").getAsJsonObject();
        Bud bud = s.store().area("bud", Bud::new);
        bud.dict = dict;
        for (JsonElement e : seed.getAsJsonArray("dangers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject type = entry(dict, TYPE_CODE, "value", d.get("typeValue").getAsString());
            List<String> children = new ArrayList<>();
            for (JsonElement c : d.getAsJsonArray("childValues")) {
                children.add(c.getAsString());
            }
            JsonObject danger = newDanger(bud, dict, d.get("tenantId").getAsString(), d.get("dealId").getAsLong(),
                    type, children, d.get("remark").getAsString(), d.get("inspectUser").getAsString(),
                    d.has("images") ? d.getAsJsonArray("images") : new JsonArray(), new JsonArray(),
                    d.get("createDate").getAsString());
            int status = d.get("status").getAsInt();
            if (status > 0) {
                if (d.has("handle")) {
                    danger.add("handle", d.get("handle"));
                }
                setStatus(danger, status, d.get("createDate").getAsString());
            }
            bud.dangers.add(danger);
        }

        // Filters: status, keyword (address, asset code, number, description, types), assetType (type values,
        // comma-joined), longitude+latitude (dangers on the asset at that point). Newest first.
        s.route("/app/bud/getBudList", r -> {
            String status = r.query("status");
            String keyword = r.query("keyword");
            Set<String> types = split(r.query("assetType"));
            String lon = r.query("longitude");
            String lat = r.query("latitude");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : tenantDangers(bud, r)) {
                JsonObject asset = asset(bud, r, d.get("dealId").getAsLong());
                if (status != null && !status.isEmpty() && !status.equals(d.get("status").getAsString())) {
                    continue;
                }
                if (keyword != null && !keyword.isEmpty() && !matches(d, asset, keyword)) {
                    continue;
                }
                if (!types.isEmpty() && !types.contains(d.get("typeValue").getAsString())) {
                    continue;
                }
                if (lon != null && lat != null && distance(asset, Double.parseDouble(lon), Double.parseDouble(lat)) > 50) {
                    continue;
                }
                all.add(record(s, bud, r, d));
            }
            return Reply.page(all, r.queryInt("current", 1), r.queryInt("size", 10));
        });

        s.route("/app/bud/getBudDetail", r -> {
            JsonObject d = danger(bud, r, r.queryLong("id", -1));
            return d == null ? Reply.fail("3001", "隐患不存在") : record(s, bud, r, d);
        });

        // The asset a danger is (or is to be) reported on, with its distance from the caller in metres.
        s.route("/app/bud/getBudAssetDetail", r -> {
            JsonObject asset = asset(bud, r, r.queryLong("id", -1));
            if (asset == null) {
                return Reply.fail("3002", "资产不存在");
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"nature", "assetUse", "coverArea", "rentStatus", "rentUser", "rentPhone"}) {
                if (asset.has(f)) {
                    o.add(f, asset.get(f));
                }
            }
            o.addProperty("lastPatrolDate", InspectRoutes.lastPatrolDate(r.store, asset));
            if (r.query("longitude") != null && r.query("latitude") != null) {
                o.addProperty("distance", distance(asset, Double.parseDouble(r.query("longitude")),
                        Double.parseDouble(r.query("latitude"))));
            }
            return o;
        });

        // One danger per asset and per chosen type.
        s.route("/app/bud/addBud", r -> {
            JsonObject b = r.json.getAsJsonObject();
            JsonArray dealIds = array(b, "dealIds");
            JsonArray types = array(b, "dangerTypes");
            if (dealIds.size() == 0) {
                return Reply.fail("3003", "请选择资产");
            }
            if (types.size() == 0) {
                return Reply.fail("3004", "请选择隐患类型");
            }
            if (text(b, "remark").isEmpty()) {
                return Reply.fail("3005", "请输入隐患描述");
            }
            for (JsonElement id : dealIds) {
                if (asset(bud, r, id.getAsLong()) == null) {
                    return Reply.fail("3002", "资产不存在");
                }
            }
            List<JsonObject> created = new ArrayList<>();
            for (JsonElement id : dealIds) {
                for (JsonElement t : types) {
                    JsonObject type = entry(dict, TYPE_CODE, "code", text(t.getAsJsonObject(), "type"));
                    if (type == null) {
                        return Reply.fail("3006", "隐患类型不存在");
                    }
                    created.add(newDanger(bud, dict, r.session.tenantId, id.getAsLong(), type,
                            new ArrayList<>(split(text(t.getAsJsonObject(), "childType"))), text(b, "remark"),
                            text(b, "inspectUser"), array(b, "dangerImage"), array(b, "dangerVideo"), now()));
                }
            }
            bud.dangers.addAll(created);
            return null;
        });

        // Only an unhandled danger can be edited: child types (values or names), description, media.
        s.route("/app/bud/EditBud", r -> {
            JsonObject b = r.json.getAsJsonObject();
            JsonObject d = danger(bud, r, b.get("id").getAsLong());
            if (d == null) {
                return Reply.fail("3001", "隐患不存在");
            }
            if (d.get("status").getAsInt() != 0) {
                return Reply.fail("3007", "隐患已在处理，不能修改");
            }
            List<String> children = new ArrayList<>(split(text(b, "childType")));
            if (children.isEmpty()) {
                return Reply.fail("3004", "请选择隐患类型");
            }
            if (text(b, "remark").isEmpty()) {
                return Reply.fail("3005", "请输入隐患描述");
            }
            d.addProperty("childType", childNames(dict, d.get("typeCode").getAsString(), children));
            d.addProperty("remark", text(b, "remark"));
            d.add("images", files(bud, array(b, "dangerImage"), ids(array(b, "delImageIds"))));
            d.add("videos", files(bud, array(b, "dangerVideo"), ids(array(b, "delVideoIds"))));
            return null;
        });

        s.route("/app/bud/deleteBud", r -> {
            JsonObject d = danger(bud, r, r.queryLong("id", -1));
            if (d == null) {
                return Reply.fail("3001", "隐患不存在");
            }
            if (d.get("status").getAsInt() != 0) {
                return Reply.fail("3008", "只能删除未处理的隐患");
            }
            bud.dangers.remove(d);
            return null;
        });

        // The decision on an unhandled danger.
        s.route("/app/bud/fixBud", r -> {
            JsonObject b = r.json.getAsJsonObject();
            JsonObject d = danger(bud, r, b.get("dangerId").getAsLong());
            if (d == null) {
                return Reply.fail("3001", "隐患不存在");
            }
            if (d.get("status").getAsInt() != 0) {
                return Reply.fail("3009", "该隐患已处理，请勿重复操作");
            }
            int handle = b.has("handle") ? b.get("handle").getAsInt() : 0;
            switch (handle) {
                case 1:
                    if (text(b, "handleRemark").isEmpty()) {
                        return Reply.fail("3010", "请输入不处理原因");
                    }
                    setStatus(d, 2, now());
                    break;
                case 3:
                    setStatus(d, 2, now());
                    break;
                case 2:
                    setStatus(d, 1, now());
                    break;
                case 4: {
                    JsonObject fix = b.has("fix") && b.get("fix").isJsonObject() ? b.getAsJsonObject("fix") : new JsonObject();
                    for (String f : new String[]{"project", "type", "area", "applyMoney"}) {
                        if (text(fix, f).isEmpty()) {
                            return Reply.fail("3011", "维修申请信息不完整");
                        }
                    }
                    List<JsonObject> related = new ArrayList<>();
                    related.add(d);
                    for (String id : split(text(fix, "dangers"))) {
                        JsonObject other = danger(bud, r, Long.parseLong(id));
                        if (other != null && other.get("status").getAsInt() == 0 && !related.contains(other)) {
                            related.add(other);
                        }
                    }
                    JsonArray dangerIds = new JsonArray();
                    JsonArray dealIds = new JsonArray();
                    for (JsonObject o : related) {
                        setStatus(o, 1, now());
                        o.addProperty("handle", 4);
                        dangerIds.add(o.get("dangerId"));
                        if (!dealIds.contains(o.get("dealId"))) {
                            dealIds.add(o.get("dealId"));
                        }
                    }
                    FixRoutes.apply(r.store, r.session, fix, dealIds).add("dangerIds", dangerIds);
                    break;
                }
                default:
                    return Reply.fail("3012", "处理方式不正确");
            }
            d.addProperty("handle", handle);
            d.addProperty("handleRemark", text(b, "handleRemark"));
            return null;
        });

        s.route("/app/bud/getBudDailyList", r -> {
            JsonObject d = danger(bud, r, r.queryLong("id", -1));
            if (d == null) {
                return Reply.fail("3001", "隐患不存在");
            }
            List<JsonObject> notes = new ArrayList<>();
            JsonArray stored = d.getAsJsonArray("notes");
            for (int i = stored.size() - 1; i >= 0; i--) {
                JsonObject n = stored.get(i).getAsJsonObject().deepCopy();
                n.addProperty("inspectUser", userNames(r.store, text(n, "inspectUser")));
                n.add("images", urls(s, n.getAsJsonArray("images")));
                n.add("videos", urls(s, n.getAsJsonArray("videos")));
                notes.add(n);
            }
            return Reply.page(notes, r.queryInt("current", 1), r.queryInt("size", 10));
        });

        // A note with status 1 (costs given) finishes the danger; one with status 0 puts it in hand.
        s.route("/app/bud/addNote", r -> {
            JsonObject b = r.json.getAsJsonObject();
            JsonObject d = danger(bud, r, b.get("dangerId").getAsLong());
            if (d == null) {
                return Reply.fail("3001", "隐患不存在");
            }
            if (d.get("status").getAsInt() == 2) {
                return Reply.fail("3013", "隐患已处理完成，不能添加日志");
            }
            if (text(b, "remark").isEmpty()) {
                return Reply.fail("3014", "请输入日志内容");
            }
            int status = b.has("status") ? b.get("status").getAsInt() : 0;
            if (status == 1 && (text(b, "buildCompany").isEmpty() || text(b, "period").isEmpty()
                    || text(b, "confirmMoney").isEmpty())) {
                return Reply.fail("3015", "请填写施工单位、工期和金额");
            }
            JsonArray notes = d.getAsJsonArray("notes");
            JsonObject n = new JsonObject();
            n.addProperty("no", String.format("%02d", notes.size() + 1));
            n.addProperty("createDate", now());
            n.addProperty("inspectUser", text(b, "inspectUser"));
            n.addProperty("remark", text(b, "remark"));
            n.addProperty("status", status);
            for (String f : new String[]{"buildCompany", "period", "confirmMoney"}) {
                if (!text(b, f).isEmpty()) {
                    n.addProperty(f, text(b, f));
                }
            }
            n.add("images", files(bud, array(b, "images"), new HashSet<>()));
            n.add("videos", files(bud, array(b, "videos"), new HashSet<>()));
            notes.add(n);
            if (status == 1) {
                setStatus(d, 2, now());
            } else if (d.get("status").getAsInt() == 0) {
                setStatus(d, 1, now());
            }
            return null;
        });

        // Open dangers (status 0 and 1) of the given types inside the box, one icon each.
        s.route("/app/bud/getBudMap", r -> {
            Set<String> types = split(r.query("type"));
            double lon1 = Double.parseDouble(r.query("leftTopLongitude"));
            double lat1 = Double.parseDouble(r.query("leftTopLatitude"));
            double lon2 = Double.parseDouble(r.query("rightBottomLongitude"));
            double lat2 = Double.parseDouble(r.query("rightBottomLatitude"));
            List<JsonObject> icons = new ArrayList<>();
            for (JsonObject d : tenantDangers(bud, r)) {
                JsonObject asset = asset(bud, r, d.get("dealId").getAsLong());
                double lon = asset.get("longitude").getAsDouble();
                double lat = asset.get("latitude").getAsDouble();
                if (d.get("status").getAsInt() < 2 && types.contains(d.get("typeValue").getAsString())
                        && lon >= Math.min(lon1, lon2) && lon <= Math.max(lon1, lon2)
                        && lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2)) {
                    JsonObject icon = new JsonObject();
                    icon.addProperty("longitude", lon);
                    icon.addProperty("latitude", lat);
                    icon.add("type", d.get("type"));
                    icons.add(icon);
                }
            }
            return Reply.list(icons);
        });

        // The dangers ever reported on one asset (id = its dealId), newest first.
        s.route("/app/bud/getBudHistroy", r -> {
            long dealId = r.queryLong("id", -1);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : tenantDangers(bud, r)) {
                if (d.get("dealId").getAsLong() == dealId) {
                    JsonObject h = new JsonObject();
                    h.add("id", d.get("dangerId"));
                    h.add("no", d.get("no"));
                    h.add("remark", d.get("remark"));
                    h.addProperty("status", d.get("status").getAsString());
                    h.add("type", d.get("type"));
                    all.add(h);
                }
            }
            return Reply.page(all, r.queryInt("current", 1), r.queryInt("size", 10));
        });
    }

    private static JsonObject newDanger(Bud bud, JsonObject dict, String tenantId, long dealId, JsonObject type,
                                        List<String> children, String remark, String inspectUser, JsonArray images,
                                        JsonArray videos, String date) {
        JsonObject d = new JsonObject();
        d.addProperty("dangerId", bud.dangerIds.incrementAndGet());
        d.addProperty("tenantId", tenantId);
        d.addProperty("dealId", dealId);
        synchronized (bud) {
            d.addProperty("no", String.format("YH%s%04d", date.substring(0, 10).replace("-", ""), ++bud.numbers));
        }
        d.addProperty("typeCode", type.get("code").getAsString());
        d.addProperty("typeValue", type.get("value").getAsString());
        d.addProperty("type", type.get("name").getAsString());
        d.addProperty("childType", childNames(dict, type.get("code").getAsString(), children));
        d.addProperty("remark", remark);
        d.addProperty("inspectUser", inspectUser);
        d.addProperty("status", 0);
        d.addProperty("createDate", date);
        d.add("images", files(bud, images, new HashSet<>()));
        d.add("videos", files(bud, videos, new HashSet<>()));
        JsonArray progress = new JsonArray();
        progress.add(step(date, 0));
        d.add("progress", progress);
        d.add("notes", new JsonArray());
        return d;
    }

    /**
     * Dangers reported with an inspection (the inspections area keeps them under "inspect.dangers":
     * dealId, type and childType as codes, values or names, remark, media, createDate) become dangers here.
     */
    private static void takeInspected(Bud bud, Store store) {
        JsonObject dict = bud.dict;
        for (JsonObject e : store.<List<JsonObject>>area("inspect.dangers", CopyOnWriteArrayList::new)) {
            synchronized (bud.taken) {
                if (!bud.taken.add(e)) {
                    continue;
                }
            }
            List<JsonObject> types = new ArrayList<>();
            for (String t : split(text(e, "type"))) {
                JsonObject type = entry(dict, TYPE_CODE, "code", t);
                type = type != null ? type : entry(dict, TYPE_CODE, "value", t);
                type = type != null ? type : entry(dict, TYPE_CODE, "name", t);
                if (type != null) {
                    types.add(type);
                }
            }
            if (types.isEmpty()) {
                continue;
            }
            List<String> children = new ArrayList<>();
            for (String c : split(text(e, "childType"))) {
                String name = c;
                for (JsonObject type : types) {
                    JsonObject child = entry(dict, type.get("code").getAsString(), "value", c);
                    name = child != null ? child.get("name").getAsString() : name;
                }
                children.add(name);
            }
            bud.dangers.add(newDanger(bud, dict, text(e, "tenantId"), e.get("dealId").getAsLong(), types.get(0),
                    children, text(e, "remark"), text(e, "userId"), array(e, "images"), array(e, "videos"),
                    text(e, "createDate").isEmpty() ? now() : text(e, "createDate")));
        }
    }

    private static void setStatus(JsonObject d, int status, String date) {
        d.addProperty("status", status);
        d.getAsJsonArray("progress").add(step(date, status));
    }

    private static JsonObject step(String date, int status) {
        JsonObject p = new JsonObject();
        p.addProperty("createDate", date);
        p.addProperty("status", String.valueOf(status));
        return p;
    }

    /** What the app reads as BudList.RecordsBean. */
    private static JsonObject record(StubServer s, Bud bud, Request r, JsonObject d) {
        JsonObject asset = asset(bud, r, d.get("dealId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("dangerId", d.get("dangerId"));
        o.add("assetDangerId", d.get("dealId"));
        o.add("address", asset.get("address"));
        o.add("assetCode", asset.get("code"));
        o.add("code", d.get("typeCode"));
        for (String f : new String[]{"no", "type", "childType", "remark", "status", "createDate"}) {
            o.add(f, d.get(f));
        }
        o.add("images", urls(s, d.getAsJsonArray("images")));
        o.add("videos", urls(s, d.getAsJsonArray("videos")));
        o.add("progress", d.get("progress"));
        return o;
    }

    private static List<JsonObject> tenantDangers(Bud bud, Request r) {
        takeInspected(bud, r.store);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : bud.dangers) {
            if (d.get("tenantId").getAsString().equals(r.session.tenantId)) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparing((JsonObject d) -> d.get("createDate").getAsString())
                .thenComparing(d -> d.get("dangerId").getAsLong()).reversed());
        return list;
    }

    private static JsonObject danger(Bud bud, Request r, long id) {
        takeInspected(bud, r.store);
        for (JsonObject d : bud.dangers) {
            if (d.get("dangerId").getAsLong() == id && d.get("tenantId").getAsString().equals(r.session.tenantId)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject asset(Bud bud, Request r, long dealId) {
        for (JsonObject a : AssetRoutes.deals(r.store)) {
            if (a.get("dealId").getAsLong() == dealId && a.get("tenantId").getAsString().equals(r.session.tenantId)) {
                return a;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject d, JsonObject asset, String keyword) {
        for (String f : new String[]{"no", "remark", "type", "childType"}) {
            if (text(d, f).contains(keyword)) {
                return true;
            }
        }
        return text(asset, "address").contains(keyword) || text(asset, "code").contains(keyword);
    }

    /** Metres between the asset and a point. */
    private static double distance(JsonObject asset, double lon, double lat) {
        double la1 = Math.toRadians(asset.get("latitude").getAsDouble());
        double la2 = Math.toRadians(lat);
        double dLa = la2 - la1;
        double dLo = Math.toRadians(lon - asset.get("longitude").getAsDouble());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    /** Child types given as values (or already as names) of the type's children, shown by name. */
    private static String childNames(JsonObject dict, String typeCode, List<String> children) {
        StringBuilder sb = new StringBuilder();
        for (String c : children) {
            JsonObject child = entry(dict, typeCode, "value", c);
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(child != null ? child.get("name").getAsString() : c);
        }
        return sb.toString();
    }

    private static JsonObject entry(JsonObject dict, String code, String field, String value) {
        JsonArray items = dict.getAsJsonArray(code);
        if (items != null) {
            for (JsonElement e : items) {
                if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Sent files, minus the deleted ids; a file without an id gets one. */
    private static JsonArray files(Bud bud, JsonArray sent, Set<Long> deleted) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            long id = f.has("fileId") ? f.get("fileId").getAsLong() : 0;
            if (deleted.contains(id)) {
                continue;
            }
            if (id == 0) {
                f.addProperty("fileId", bud.fileIds.incrementAndGet());
            }
            out.add(f);
        }
        return out;
    }

    private static JsonArray urls(StubServer s, JsonArray files) {
        JsonArray out = new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("filePath", CommonRoutes.url(s, text(f, "filePath")));
            out.add(f);
        }
        return out;
    }

    /** Comma-joined user ids as nicknames; unknown ids stay as they are. */
    private static String userNames(Store store, String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : split(ids)) {
            JsonObject u = store.user("userId", id);
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(u != null ? u.get("nickname").getAsString() : id);
        }
        return sb.toString();
    }

    private static Set<Long> ids(JsonArray a) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : a) {
            ids.add(e.getAsLong());
        }
        return ids;
    }

    private static Set<String> split(String s) {
        Set<String> set = new java.util.LinkedHashSet<>();
        if (s != null) {
            for (String p : Arrays.asList(s.split(","))) {
                if (!p.trim().isEmpty()) {
                    set.add(p.trim());
                }
            }
        }
        return set;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
