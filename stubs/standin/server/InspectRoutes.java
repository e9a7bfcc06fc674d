// Stand-in for the app's backend: asset inspection: tasks, records, inspectors, routes.
// An inspection cycle is the calendar month: "status 0" lists the assets not yet inspected in it.
// Distances are straight-line metres from the point the app sends. Fault and danger codes are
// named from the shared dictionaries (seed-common.json: "0077" faults, "0040" danger types, each
// with its children under its own code).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class InspectRoutes {
    private static final double EARTH_RADIUS = 6371008.8;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What this area keeps: inspections and planned routes; the assets to inspect are the asset area's. */
    static final class State {
        Store store;
        final List<JsonObject> inspectors = new CopyOnWriteArrayList<>();
        final List<JsonObject> inspections = new CopyOnWriteArrayList<>();
        final List<JsonObject> routes = new CopyOnWriteArrayList<>();
        final AtomicLong nextInspectionId = new AtomicLong(9001);
        final AtomicLong nextRouteId = new AtomicLong(1);
        JsonObject ranges;

        List<JsonObject> deals() {
            return AssetRoutes.deals(store);
        }
    }

    /**
     * Dangers reported with an inspection, one per asset: tenantId, userId, dealId, assetId,
     * address, code, createDate, type, childType, remark, images, videos ({filePath, fileName}),
     * status 0. BudRoutes takes them into its danger lists.
     */
    static List<JsonObject> dangers(Store store) {
        return store.area("inspect.dangers", CopyOnWriteArrayList::new);
    }

    static void register(StubServer s) {
        Store store = s.store();
        State st = store.area("inspect", State::new);
        JsonObject seed = Store.seed("/standin/server/seed-inspect.json").getAsJsonObject();
        JsonObject dict = Store.seed("/standin/server/seed-common.json").getAsJsonObject().getAsJsonObject("dict");
        st.store = store;
        st.ranges = seed.getAsJsonObject("ranges");
        for (JsonElement p : seed.getAsJsonArray("inspectors")) {
            st.inspectors.add(p.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("inspections")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            JsonObject deal = find(st.deals(), "dealId", i.get("dealId").getAsLong());
            long time = System.currentTimeMillis() - i.remove("daysAgo").getAsLong() * 86400000L;
            i.addProperty("id", st.nextInspectionId.getAndIncrement());
            i.addProperty("tenantId", deal.get("tenantId").getAsString());
            i.addProperty("time", time);
            if (i.getAsJsonArray("dangers").size() > 0) {
                i.addProperty("danger", typeNames(i.getAsJsonArray("dangers")));
            }
            st.inspections.add(i);
        }

        s.route("/app/inspect/getAssetInspectRange", r -> st.ranges.get(r.session.tenantId).getAsLong());

        // Assets of the tenant nearest first; status 0: only those not inspected in this cycle.
        s.route("/app/inspect/getInspectList", r -> {
            String keywords = r.query("keywords");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject deal : st.deals()) {
                if (!deal.get("tenantId").getAsString().equals(r.session.tenantId)) {
                    continue;
                }
                if (r.queryInt("status", 0) == 0 && inspectedThisCycle(st, deal)) {
                    continue;
                }
                if (keywords != null && !keywords.isEmpty() && !str(deal, "address").contains(keywords)
                        && !str(deal, "code").contains(keywords)) {
                    continue;
                }
                all.add(record(st, deal, r.query("longitude"), r.query("latitude")));
            }
            all.sort(Comparator.comparingDouble(o -> o.get("distance").isJsonNull()
                    ? Double.MAX_VALUE : o.get("distance").getAsDouble()));
            return Reply.page(all, r.queryInt("current", 1), r.queryInt("size", 10));
        });

        // Orders the chosen assets into a route from the given point (nearest next) and keeps it
        // as the user's latest route; the same set of assets again updates that route, part of it
        // (navigating to some of its assets) leaves it as it is.
        s.route("/app/inspect/getLine", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray ids = body.has("dealIds") ? body.getAsJsonArray("dealIds") : new JsonArray();
            if (ids.size() == 0) {
                return Reply.fail("1", "请选择巡查资产");
            }
            List<JsonObject> left = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject deal = tenantDeal(st, r.session, id.getAsLong());
                if (deal == null) {
                    return Reply.fail("1", "资产不存在");
                }
                if (located(deal)) {
                    left.add(deal);
                }
            }
            if (left.isEmpty()) {
                return Reply.fail("1", "所选资产未定位");
            }
            double lat = body.has("latitude") ? body.get("latitude").getAsDouble() : 0;
            double lon = body.has("longitude") ? body.get("longitude").getAsDouble() : 0;
            List<JsonObject> lines = new ArrayList<>();
            JsonArray order = new JsonArray();
            while (!left.isEmpty()) {
                JsonObject next = left.get(0);
                for (JsonObject deal : left) {
                    if (metres(lat, lon, deal) < metres(lat, lon, next)) {
                        next = deal;
                    }
                }
                left.remove(next);
                lat = next.get("latitude").getAsDouble();
                lon = next.get("longitude").getAsDouble();
                JsonObject line = new JsonObject();
                line.add("dealId", next.get("dealId"));
                line.add("latitude", next.get("latitude"));
                line.add("longitude", next.get("longitude"));
                lines.add(line);
                order.add(next.get("dealId"));
            }
            saveRoute(st, r.session, order);
            return Reply.list(lines);
        });

        // The user's routes, newest first.
        s.route("/app/inspect/getInspectHsitory", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject route : st.routes) {
                if (owns(route, r.session)) {
                    JsonObject h = new JsonObject();
                    h.add("id", route.get("id"));
                    h.add("createDate", route.get("createDate"));
                    h.add("startAddress", route.get("startAddress"));
                    h.add("endAddress", route.get("endAddress"));
                    h.add("number", route.get("number"));
                    mine.add(0, h);
                }
            }
            int current = r.queryInt("current", 1);
            int size = r.queryInt("size", 10);
            int from = Math.min(mine.size(), Math.max(0, (current - 1) * size));
            return Reply.list(mine.subList(from, Math.min(mine.size(), from + size)), mine.size());
        });

        // The assets of one of the user's routes, in route order, with distances from name (lon), type (lat).
        s.route("/app/inspect/getInspectingList", r -> {
            JsonObject route = null;
            for (JsonObject candidate : st.routes) {
                if (candidate.get("id").getAsLong() == r.queryLong("pid", 0) && owns(candidate, r.session)) {
                    route = candidate;
                }
            }
            if (route == null) {
                return Reply.fail("1", "巡查路线不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : route.getAsJsonArray("dealIds")) {
                list.add(record(st, find(st.deals(), "dealId", id.getAsLong()), r.query("name"), r.query("type")));
            }
            return Reply.list(list);
        });

        s.route("/app/inspect/addInspect", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray ids = body.has("dealIds") ? body.getAsJsonArray("dealIds") : new JsonArray();
            if (ids.size() == 0) {
                return Reply.fail("1", "请选择巡查资产");
            }
            List<JsonObject> deals = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject deal = tenantDeal(st, r.session, id.getAsLong());
                if (deal == null) {
                    return Reply.fail("1", "资产不存在");
                }
                deals.add(deal);
            }
            boolean danger = body.has("danger") && body.get("danger").getAsBoolean();
            JsonObject dto = body.has("dangerDTO") ? body.getAsJsonObject("dangerDTO") : new JsonObject();
            JsonArray types = new JsonArray();
            if (danger) {
                for (JsonElement t : array(dto, "dangerTypes")) {
                    String bigCode = str(t.getAsJsonObject(), "type");
                    JsonObject big = entry(dict, "0040", "code", bigCode);
                    if (big == null) {
                        return Reply.fail("1", "隐患类型不存在");
                    }
                    List<String> children = new ArrayList<>();
                    for (String value : str(t.getAsJsonObject(), "childType").split(",")) {
                        JsonObject child = entry(dict, bigCode, "value", value);
                        if (child == null) {
                            return Reply.fail("1", "隐患类型不存在");
                        }
                        children.add(str(child, "name"));
                    }
                    JsonObject type = new JsonObject();
                    type.addProperty("type", str(big, "name"));
                    type.addProperty("childType", String.join(",", children));
                    types.add(type);
                }
                if (types.size() == 0) {
                    return Reply.fail("1", "请选择隐患类型");
                }
                if (str(dto, "remark").isEmpty()) {
                    return Reply.fail("1", "请输入隐患描述");
                }
            }
            List<String> unusual = new ArrayList<>();
            if (!str(body, "unusual").isEmpty()) {
                for (String value : str(body, "unusual").split(",")) {
                    JsonObject type = entry(dict, "0077", "value", value);
                    if (type == null) {
                        return Reply.fail("1", "异常类型不存在");
                    }
                    unusual.add(str(type, "name"));
                }
                if (str(body, "unusualRemark").isEmpty()) {
                    return Reply.fail("1", "请输入异常描述");
                }
            }
            String users = inspectUsers(store, st, r.session, str(body, "inspectUser"));
            long time = System.currentTimeMillis();
            for (JsonObject deal : deals) {
                JsonObject i = new JsonObject();
                i.addProperty("id", st.nextInspectionId.getAndIncrement());
                i.add("dealId", deal.get("dealId"));
                i.addProperty("tenantId", r.session.tenantId);
                i.addProperty("userId", r.session.userId);
                i.addProperty("inspectUser", users);
                i.addProperty("time", time);
                i.addProperty("sendMessage", body.has("sendMessage") && body.get("sendMessage").getAsBoolean());
                if (!unusual.isEmpty()) {
                    i.addProperty("unusual", String.join("、", unusual));
                    i.addProperty("unusualRemark", str(body, "unusualRemark"));
                }
                i.add("image", keys(array(body, "unusualImage")));
                i.add("dangers", types);
                if (danger) {
                    i.addProperty("danger", typeNames(types));
                    i.addProperty("dangerRemark", str(dto, "remark"));
                    i.add("dangerImages", keys(array(dto, "dangerImage")));
                    i.add("dangerVideos", keys(array(dto, "dangerVideo")));
                    dangers(store).add(danger(r.session, deal, i, types, dto));
                }
                st.inspections.add(i);
            }
            return null;
        });

        // Assets of the tenant inspected in this cycle, latest inspection first, as that inspection found them.
        s.route("/app/inspect/getInspected", r -> {
            String keywords = r.query("keywords");
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject deal : st.deals()) {
                JsonObject last = lastInspection(st, deal);
                if (!deal.get("tenantId").getAsString().equals(r.session.tenantId) || last == null
                        || last.get("time").getAsLong() < cycleStart()) {
                    continue;
                }
                if (keywords != null && !keywords.isEmpty() && !str(deal, "address").contains(keywords)
                        && !str(deal, "code").contains(keywords)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("address", deal.get("address"));
                o.add("code", deal.get("code"));
                o.add("dealId", deal.get("dealId"));
                o.add("image", deal.has("image") ? deal.get("image") : JsonNull.INSTANCE);
                o.add("danger", last.has("danger") ? last.get("danger") : JsonNull.INSTANCE);
                o.add("unusual", last.has("unusual") ? last.get("unusual") : JsonNull.INSTANCE);
                o.add("unusualRemark", last.has("unusualRemark") ? last.get("unusualRemark") : JsonNull.INSTANCE);
                o.add("time", last.get("time"));
                latest.add(o);
            }
            latest.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            return Reply.page(latest, r.queryInt("page", 1), r.queryInt("size", 10));
        });

        // One asset's inspections, newest first.
        s.route("/app/inspect/getInspectRecord", r -> {
            List<JsonObject> records = new ArrayList<>();
            JsonObject deal = tenantDeal(st, r.session, r.queryLong("id", 0));
            if (deal != null) {
                for (JsonObject i : st.inspections) {
                    if (i.get("dealId").getAsLong() == deal.get("dealId").getAsLong()) {
                        JsonObject o = new JsonObject();
                        o.add("id", i.get("id"));
                        o.addProperty("createDate", date(i.get("time").getAsLong()));
                        o.add("inspectUser", i.get("inspectUser"));
                        o.add("danger", i.has("danger") ? i.get("danger") : JsonNull.INSTANCE);
                        o.add("unusual", i.has("unusual") ? i.get("unusual") : JsonNull.INSTANCE);
                        o.add("unusualRemark", i.has("unusualRemark") ? i.get("unusualRemark") : JsonNull.INSTANCE);
                        o.add("image", i.get("image"));
                        records.add(0, o);
                    }
                }
            }
            return Reply.page(records, r.queryInt("pageNum", 1), r.queryInt("size", 10));
        });

        // The danger one inspection reported.
        s.route("/app/inspect/getInspectBudDetail", r -> {
            for (JsonObject i : st.inspections) {
                if (i.get("id").getAsLong() == r.queryLong("id", 0) && i.get("tenantId").getAsString().equals(r.session.tenantId)
                        && i.has("danger")) {
                    JsonObject o = new JsonObject();
                    o.add("types", i.get("dangers"));
                    o.add("remark", i.get("dangerRemark"));
                    o.add("images", i.get("dangerImages"));
                    o.add("videos", i.get("dangerVideos"));
                    return o;
                }
            }
            return Reply.fail("1", "该巡查记录无隐患");
        });

        // The points the user inspected today (0), this week (1) or this month (2), oldest first.
        s.route("/app/inspect/getInspectHistoryInMap", r -> {
            LocalDate today = LocalDate.now();
            LocalDate from = r.queryInt("page", 0) == 1 ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    : r.queryInt("page", 0) == 2 ? today.withDayOfMonth(1) : today;
            long start = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JsonObject> points = new ArrayList<>();
            for (JsonObject i : st.inspections) {
                if (i.get("userId").getAsString().equals(r.session.userId)
                        && i.get("tenantId").getAsString().equals(r.session.tenantId) && i.get("time").getAsLong() >= start) {
                    JsonObject deal = find(st.deals(), "dealId", i.get("dealId").getAsLong());
                    JsonObject p = new JsonObject();
                    p.add("latitude", deal.get("latitude"));
                    p.add("longitude", deal.get("longitude"));
                    points.add(p);
                }
            }
            return Reply.list(points);
        });

        s.route("/app/inspect/getInspectUser", r -> {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject p : st.inspectors) {
                if (hasTenant(p, r.session.tenantId)) {
                    JsonObject o = new JsonObject();
                    o.add("id", p.get("id"));
                    o.add("nickname", p.get("nickname"));
                    o.add("jobName", p.get("jobName"));
                    people.add(o);
                }
            }
            return Reply.page(people, r.queryInt("pageNo", 1), r.queryInt("pageSize", 10));
        });
    }

    /** An asset as the app's InspectList.RecordsBean, with its distance from lon/lat (null when either is unknown). */
    private static JsonObject record(State st, JsonObject deal, String lon, String lat) {
        JsonObject o = deal.deepCopy();
        o.remove("tenantId");
        Double distance = null;
        if (located(deal) && lon != null && lat != null && !lon.isEmpty() && !lat.isEmpty()) {
            distance = (double) Math.round(metres(Double.parseDouble(lat), Double.parseDouble(lon), deal));
        }
        o.addProperty("distance", distance);
        Long days = lastPatrolDate(st.store, deal);
        if (days != null) {
            o.addProperty("lastPatrolDate", days);
        }
        boolean historyDanger = false;
        for (JsonObject i : st.inspections) {
            if (i.get("dealId").getAsLong() == deal.get("dealId").getAsLong() && i.has("danger")) {
                historyDanger = true;
            }
        }
        o.addProperty("historyDanger", historyDanger);
        o.addProperty("inspect", inspectedThisCycle(st, deal));
        return o;
    }

    /** Days since the asset's last inspection, null when it has none (the danger area shows it too). */
    static Long lastPatrolDate(Store store, JsonObject deal) {
        JsonObject last = lastInspection(store.area("inspect", State::new), deal);
        if (last == null) {
            return null;
        }
        LocalDate day = Instant.ofEpochMilli(last.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        return ChronoUnit.DAYS.between(day, LocalDate.now());
    }

    private static void saveRoute(State st, Session session, JsonArray order) {
        JsonObject latest = null;
        for (JsonObject route : st.routes) {
            if (owns(route, session)) {
                latest = route;
            }
        }
        Set<Long> ids = idSet(order);
        if (latest != null && idSet(latest.getAsJsonArray("dealIds")).containsAll(ids) && !idSet(latest.getAsJsonArray("dealIds")).equals(ids)) {
            // navigating to part of the latest route keeps that route
            return;
        }
        JsonObject route = latest != null && idSet(latest.getAsJsonArray("dealIds")).equals(ids) ? latest : null;
        if (route == null) {
            route = new JsonObject();
            route.addProperty("id", st.nextRouteId.getAndIncrement());
            route.addProperty("tenantId", session.tenantId);
            route.addProperty("userId", session.userId);
            st.routes.add(route);
        }
        route.addProperty("createDate", date(System.currentTimeMillis()));
        route.add("dealIds", order);
        route.add("startAddress", find(st.deals(), "dealId", order.get(0).getAsLong()).get("address"));
        route.add("endAddress", find(st.deals(), "dealId", order.get(order.size() - 1).getAsLong()).get("address"));
        route.addProperty("number", order.size());
    }

    private static Set<Long> idSet(JsonArray ids) {
        Set<Long> set = new HashSet<>();
        for (JsonElement id : ids) {
            set.add(id.getAsLong());
        }
        return set;
    }

    /** "1,3,4" (the signed-in user's id, then inspector ids) as names. */
    private static String inspectUsers(Store store, State st, Session session, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject user = store.user("userId", id.trim());
            if (user != null) {
                names.add(str(user, "nickname"));
                continue;
            }
            for (JsonObject p : st.inspectors) {
                if (p.get("id").getAsString().equals(id.trim()) && hasTenant(p, session.tenantId)
                        && !names.contains(str(p, "nickname"))) {
                    names.add(str(p, "nickname"));
                }
            }
        }
        return String.join("、", names);
    }

    private static JsonObject danger(Session session, JsonObject deal, JsonObject inspection, JsonArray types, JsonObject dto) {
        List<String> big = new ArrayList<>();
        List<String> small = new ArrayList<>();
        for (JsonElement t : types) {
            big.add(str(t.getAsJsonObject(), "type"));
            small.add(str(t.getAsJsonObject(), "childType"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("tenantId", session.tenantId);
        d.addProperty("userId", session.userId);
        d.add("inspectId", inspection.get("id"));
        d.add("dealId", deal.get("dealId"));
        d.add("assetId", deal.get("assetId"));
        d.add("address", deal.get("address"));
        d.add("code", deal.get("code"));
        d.addProperty("createDate", date(inspection.get("time").getAsLong()));
        d.addProperty("type", String.join(",", big));
        d.addProperty("childType", String.join(",", small));
        d.addProperty("remark", str(dto, "remark"));
        d.add("images", array(dto, "dangerImage"));
        d.add("videos", array(dto, "dangerVideo"));
        d.addProperty("status", 0);
        return d;
    }

    private static String typeNames(JsonArray types) {
        List<String> names = new ArrayList<>();
        for (JsonElement t : types) {
            names.add(str(t.getAsJsonObject(), "type"));
        }
        return String.join("、", names);
    }

    private static JsonArray keys(JsonArray images) {
        JsonArray keys = new JsonArray();
        for (JsonElement image : images) {
            keys.add(image.getAsJsonObject().get("filePath"));
        }
        return keys;
    }

    private static JsonObject lastInspection(State st, JsonObject deal) {
        JsonObject last = null;
        for (JsonObject i : st.inspections) {
            if (i.get("dealId").getAsLong() == deal.get("dealId").getAsLong()
                    && (last == null || i.get("time").getAsLong() >= last.get("time").getAsLong())) {
                last = i;
            }
        }
        return last;
    }

    private static boolean inspectedThisCycle(State st, JsonObject deal) {
        JsonObject last = lastInspection(st, deal);
        return last != null && last.get("time").getAsLong() >= cycleStart();
    }

    private static long cycleStart() {
        return LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE);
    }

    private static JsonObject tenantDeal(State st, Session session, long dealId) {
        JsonObject deal = find(st.deals(), "dealId", dealId);
        return deal != null && deal.get("tenantId").getAsString().equals(session.tenantId) ? deal : null;
    }

    private static boolean owns(JsonObject o, Session session) {
        return o.get("userId").getAsString().equals(session.userId) && o.get("tenantId").getAsString().equals(session.tenantId);
    }

    private static boolean hasTenant(JsonObject o, String tenantId) {
        for (JsonElement t : o.getAsJsonArray("tenants")) {
            if (t.getAsString().equals(tenantId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean located(JsonObject deal) {
        return deal.get("latitude").getAsDouble() != 0 && deal.get("longitude").getAsDouble() != 0;
    }

    private static double metres(double lat, double lon, JsonObject deal) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(deal.get("latitude").getAsDouble());
        double dLng = Math.toRadians(deal.get("longitude").getAsDouble() - lon);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonObject find(List<JsonObject> list, String field, long value) {
        for (JsonObject o : list) {
            if (o.get(field).getAsLong() == value) {
                return o;
            }
        }
        return null;
    }

    /** The dictionary entry under code whose field equals value, or null. */
    private static JsonObject entry(JsonObject dict, String code, String field, String value) {
        JsonArray items = dict.getAsJsonArray(code);
        if (items != null) {
            for (JsonElement item : items) {
                if (str(item.getAsJsonObject(), field).equals(value)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    /** A string field, "" when missing or null. */
    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
