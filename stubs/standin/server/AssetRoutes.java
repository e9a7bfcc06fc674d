// Stand-in for the app's backend: assets: lists, details, map counts and prices, collections.
// The one table of the tenants' assets and rent units; the other areas read it through deals().
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class AssetRoutes {

    /** Assets closer than this (metres) to a map point stand at that point. */
    private static final double SAME_POINT = 10;

    /**
     * Assets (asset type 0, rent unit 1) per tenant, their images (per menu code and asset id) and
     * the users' collection folders. LocationRoutes sets coordinates and images here.
     */
    static final class State {
        final JsonObject sections;
        final List<JsonObject> assets = new CopyOnWriteArrayList<>();
        final List<JsonObject> images = new CopyOnWriteArrayList<>();
        final List<JsonObject> folders = new CopyOnWriteArrayList<>();
        final AtomicLong nextFileId = new AtomicLong(1000);
        final AtomicLong nextFolderId = new AtomicLong(1000);

        State(JsonObject seed) {
            sections = seed.getAsJsonObject("sections");
            for (JsonElement e : seed.getAsJsonArray("assets")) {
                assets.add(e.getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("images")) {
                images.add(e.getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("folders")) {
                folders.add(e.getAsJsonObject());
            }
        }

        JsonObject asset(Session session, long id) {
            for (JsonObject a : assets) {
                if (a.get("id").getAsLong() == id && a.get("tenantId").getAsString().equals(session.tenantId)) {
                    return a;
                }
            }
            return null;
        }

        List<JsonObject> imagesOf(String menuCode, String businessId) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : images) {
                if (i.get("menuCode").getAsString().equals(menuCode) && i.get("businessId").getAsString().equals(businessId)) {
                    out.add(i);
                }
            }
            return out;
        }

        List<JsonObject> imagesOf(JsonObject asset) {
            return imagesOf(asset.get("flieMenuCode").getAsString(), asset.get("id").getAsString());
        }

        JsonObject folder(Session session, String id) {
            for (JsonObject f : folders) {
                if (f.get("id").getAsString().equals(id) && owns(session, f)) {
                    return f;
                }
            }
            return null;
        }

        boolean owns(Session session, JsonObject folder) {
            return folder.get("userId").getAsString().equals(session.userId)
                    && folder.get("tenantId").getAsString().equals(session.tenantId);
        }

        /** One list row (AssetList.RecordsBean), its distance in metres from the given point. */
        JsonObject record(JsonObject a, double longitude, double latitude) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"id", "code", "address", "nature", "coverArea", "latitude", "longitude", "flieMenuCode"}) {
                r.add(f, a.get(f));
            }
            r.addProperty("distance", located(a) ? Math.round(distance(latitude, longitude, lat(a), lng(a)) * 100) / 100.0 : 0);
            List<JsonObject> own = imagesOf(a);
            if (!own.isEmpty()) {
                r.addProperty("image", own.get(0).get("filePath").getAsString());
            }
            return r;
        }

        List<JsonObject> records(List<JsonObject> list, double longitude, double latitude) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list) {
                out.add(record(a, longitude, latitude));
            }
            return out;
        }
    }

    static State state(Store store) {
        return store.area("asset", () -> new State(Store.seed("/standin/server/seed-asset.json").getAsJsonObject()));
    }

    /**
     * The assets and rent units as the inspection, danger and repair areas see them: dealId and
     * assetId are the record's id, dutyPeople its manager, image the key of its first photo.
     * Built anew on each call, so locating or photographing here shows there.
     */
    static List<JsonObject> deals(Store store) {
        State st = state(store);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.assets) {
            JsonObject d = new JsonObject();
            d.add("dealId", a.get("id"));
            d.add("assetId", a.get("id"));
            for (String f : new String[]{"tenantId", "code", "address", "nature", "assetUse", "coverArea", "latitude", "longitude",
                    "rentStatus", "rentUser", "rentPhone"}) {
                if (a.has(f)) {
                    d.add(f, a.get(f));
                }
            }
            d.add("dutyPeople", a.getAsJsonObject("info").get("manager"));
            List<JsonObject> own = st.imagesOf(a);
            if (!own.isEmpty()) {
                d.add("image", own.get(0).get("filePath"));
            }
            out.add(d);
        }
        return out;
    }

    static boolean located(JsonObject a) {
        return lat(a) != 0 || lng(a) != 0;
    }

    static double lat(JsonObject a) {
        return a.get("latitude").getAsDouble();
    }

    static double lng(JsonObject a) {
        return a.get("longitude").getAsDouble();
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static double number(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Located assets nearest first, then the unlocated ones by id. */
    static void sortByDistance(List<JsonObject> list, double longitude, double latitude) {
        list.sort(Comparator.<JsonObject>comparingInt(a -> located(a) ? 0 : 1)
                .thenComparingDouble(a -> located(a) ? distance(latitude, longitude, lat(a), lng(a)) : a.get("id").getAsLong()));
    }

    /** Rent statuses from the map's check boxes, e.g. "0,1," or ",,2"; none ticked means all. */
    static Set<Integer> statuses(String category) {
        Set<Integer> out = new HashSet<>();
        if (category != null) {
            for (String s : category.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(Integer.parseInt(s.trim()));
                }
            }
        }
        return out;
    }

    static void register(StubServer s) {
        Store store = s.store();
        State st = state(store);

        // status: 1 unlocated, 3 located, 2 without photos, 4 with photos; type: 0 assets, 1 rent units.
        s.route("/app/asset/getAssetList", r -> {
            double longitude = number(r.query("longitude"));
            double latitude = number(r.query("latitude"));
            String keywords = r.query("keywords");
            String category = r.query("category");
            String status = r.query("status");
            String type = r.query("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : st.assets) {
                if (!a.get("tenantId").getAsString().equals(r.session.tenantId)) {
                    continue;
                }
                if (type != null && a.get("type").getAsInt() != Integer.parseInt(type)) {
                    continue;
                }
                if (category != null && !category.isEmpty() && !category.equals(a.get("category").getAsString())) {
                    continue;
                }
                if (keywords != null && !keywords.isEmpty() && !(a.get("code").getAsString().contains(keywords)
                        || a.get("address").getAsString().contains(keywords) || a.get("name").getAsString().contains(keywords)
                        || a.get("nature").getAsString().contains(keywords))) {
                    continue;
                }
                if (status != null) {
                    int code = Integer.parseInt(status);
                    if ((code == 1 && located(a)) || (code == 3 && !located(a))
                            || (code == 2 && !st.imagesOf(a).isEmpty()) || (code == 4 && st.imagesOf(a).isEmpty())) {
                        continue;
                    }
                }
                found.add(a);
            }
            sortByDistance(found, longitude, latitude);
            return Reply.page(st.records(found, longitude, latitude), r.queryInt("current", 1), r.queryInt("size", 10));
        });

        s.route("/app/asset/getSingleAsset", r -> {
            JsonObject a = st.asset(r.session, r.queryLong("id", 0));
            return a == null ? null : st.record(a, number(r.query("longitude")), number(r.query("latitude")));
        });

        // The six detail sections: the section's fields and this asset's values for them.
        for (String section : new String[]{"AssetBase", "AssetBasic", "AssetLicense", "AssetFinance", "AssetManage", "AssetSafe"}) {
            s.route("/app/asset/" + section, r -> {
                JsonObject a = st.asset(r.session, r.queryLong("id", 0));
                if (a == null) {
                    return Reply.fail("1201", "资产不存在");
                }
                JsonArray fields = st.sections.getAsJsonArray(section);
                JsonObject records = new JsonObject();
                for (JsonElement f : fields) {
                    String prop = f.getAsJsonObject().get("prop").getAsString();
                    JsonElement v = a.has(prop) ? a.get(prop) : a.getAsJsonObject("info").get(prop);
                    records.addProperty(prop, v == null ? "" : v.getAsString());
                }
                JsonObject info = new JsonObject();
                info.add("fields", fields);
                info.add("records", records);
                return info;
            });
        }

        // The assets standing at one map point (a marker), nearest to the device first.
        // category: the rent statuses ticked on the map; status 1: located assets only.
        s.route("/app/asset/getlistCoordinate", r -> {
            double myLongitude = number(r.query("myLongitude"));
            double myLatitude = number(r.query("myLatitude"));
            double longitude = number(r.query("longitude"));
            double latitude = number(r.query("latitude"));
            Set<Integer> statuses = statuses(r.query("category"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : st.assets) {
                if (a.get("tenantId").getAsString().equals(r.session.tenantId) && located(a)
                        && distance(latitude, longitude, lat(a), lng(a)) < SAME_POINT
                        && (statuses.isEmpty() || statuses.contains(a.get("rentStatus").getAsInt()))) {
                    found.add(a);
                }
            }
            sortByDistance(found, myLongitude, myLatitude);
            return Reply.page(st.records(found, myLongitude, myLatitude), r.queryInt("current", 1), r.queryInt("size", 10));
        });

        // The map sends the visible region's corners: longitude/latitude one corner,
        // radius/zoom the opposite corner's longitude/latitude. One entry per point with assets:
        // how many stand there (rent statuses as ticked), status the most common rent status.
        s.route("/app/asset/getListMapNum", r -> {
            Set<Integer> statuses = statuses(r.query("category"));
            List<AssetMapPoint> points = points(st, r, statuses);
            List<JsonObject> out = new ArrayList<>();
            for (AssetMapPoint p : points) {
                out.add(p.toJson(p.assets.size()));
            }
            return Reply.list(out);
        });

        // Same points; count is the average rent there in yuan per square metre and month.
        s.route("/app/asset/getListMapPrice", r -> {
            List<AssetMapPoint> points = points(st, r, new HashSet<>());
            List<JsonObject> out = new ArrayList<>();
            for (AssetMapPoint p : points) {
                double sum = 0;
                for (JsonObject a : p.assets) {
                    sum += a.get("price").getAsDouble();
                }
                out.add(p.toJson((int) Math.round(sum / p.assets.size())));
            }
            return Reply.list(out);
        });

        // ---- collection folders of the signed-in user
        s.route("/app/asset/getCollection", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.folders) {
                if (st.owns(r.session, f)) {
                    JsonObject o = new JsonObject();
                    o.add("id", f.get("id"));
                    o.add("label", f.get("label"));
                    o.addProperty("number", f.getAsJsonArray("assets").size());
                    out.add(o);
                }
            }
            return Reply.list(out);
        });

        s.route("/app/asset/createForAssets", r -> {
            String label = r.query("label");
            Reply refused = checkLabel(st, r.session, label, null);
            if (refused != null) {
                return refused;
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(st.nextFolderId.incrementAndGet()));
            f.addProperty("userId", r.session.userId);
            f.addProperty("tenantId", r.session.tenantId);
            f.addProperty("label", label.trim());
            f.add("assets", new JsonArray());
            st.folders.add(f);
            return null;
        });

        s.route("/app/asset/editFavorite", r -> {
            JsonObject f = st.folder(r.session, r.query("id"));
            if (f == null) {
                return Reply.fail("1211", "收藏夹不存在");
            }
            Reply refused = checkLabel(st, r.session, r.query("label"), f);
            if (refused != null) {
                return refused;
            }
            f.addProperty("label", r.query("label").trim());
            return null;
        });

        s.route("/app/asset/deleteFavorite", r -> {
            JsonObject f = st.folder(r.session, r.query("id"));
            if (f == null) {
                return Reply.fail("1211", "收藏夹不存在");
            }
            st.folders.remove(f);
            return true;
        });

        // Body {favoriteIds, relationIds}: every asset goes into every folder (once).
        s.route("/app/asset/AddFavorites", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray folderIds = body.has("favoriteIds") ? body.getAsJsonArray("favoriteIds") : new JsonArray();
            JsonArray assetIds = body.has("relationIds") ? body.getAsJsonArray("relationIds") : new JsonArray();
            if (folderIds.size() == 0) {
                return Reply.fail("1212", "请选择文件夹");
            }
            if (assetIds.size() == 0) {
                return Reply.fail("1213", "请选择资产");
            }
            List<JsonObject> folders = new ArrayList<>();
            for (JsonElement id : folderIds) {
                JsonObject f = st.folder(r.session, id.getAsString());
                if (f == null) {
                    return Reply.fail("1211", "收藏夹不存在");
                }
                folders.add(f);
            }
            for (JsonElement id : assetIds) {
                if (st.asset(r.session, id.getAsLong()) == null) {
                    return Reply.fail("1201", "资产不存在");
                }
            }
            for (JsonObject f : folders) {
                JsonArray held = f.getAsJsonArray("assets");
                for (JsonElement id : assetIds) {
                    if (!held.contains(id)) {
                        held.add(id.getAsLong());
                    }
                }
            }
            return null;
        });

        s.route("/app/asset/collectionAssetList", r -> {
            JsonObject f = st.folder(r.session, r.query("favoritesId"));
            if (f == null) {
                return Reply.fail("1211", "收藏夹不存在");
            }
            double longitude = number(r.query("longitude"));
            double latitude = number(r.query("latitude"));
            List<JsonObject> held = new ArrayList<>();
            for (JsonElement id : f.getAsJsonArray("assets")) {
                JsonObject a = st.asset(r.session, id.getAsLong());
                if (a != null) {
                    held.add(a);
                }
            }
            return Reply.page(st.records(held, longitude, latitude), r.queryInt("current", 1), r.queryInt("size", 10));
        });

        s.route("/app/asset/deleteColletion", r -> {
            JsonObject f = st.folder(r.session, r.query("favoritesId"));
            if (f == null) {
                return Reply.fail("1211", "收藏夹不存在");
            }
            JsonArray held = f.getAsJsonArray("assets");
            for (int i = 0; i < held.size(); i++) {
                if (held.get(i).getAsString().equals(r.query("targetId"))) {
                    held.remove(i);
                    return null;
                }
            }
            return Reply.fail("1214", "该资产不在收藏夹中");
        });
    }

    /** A folder name must be given and differ from the user's other folders. */
    private static Reply checkLabel(State st, Session session, String label, JsonObject self) {
        if (label == null || label.trim().isEmpty()) {
            return Reply.fail("1215", "请输入文件夹名称");
        }
        for (JsonObject f : st.folders) {
            if (f != self && st.owns(session, f) && f.get("label").getAsString().equals(label.trim())) {
                return Reply.fail("1216", "文件夹名称已存在");
            }
        }
        return null;
    }

    /** Located assets of the tenant inside the requested corners, grouped by the point they stand at. */
    private static List<AssetMapPoint> points(State st, Request r, Set<Integer> statuses) {
        double lng1 = number(r.query("longitude"));
        double lat1 = number(r.query("latitude"));
        double lng2 = number(r.query("radius"));
        double lat2 = number(r.query("zoom"));
        List<AssetMapPoint> points = new ArrayList<>();
        for (JsonObject a : st.assets) {
            if (!a.get("tenantId").getAsString().equals(r.session.tenantId) || !located(a)
                    || lat(a) < Math.min(lat1, lat2) || lat(a) > Math.max(lat1, lat2)
                    || lng(a) < Math.min(lng1, lng2) || lng(a) > Math.max(lng1, lng2)
                    || (!statuses.isEmpty() && !statuses.contains(a.get("rentStatus").getAsInt()))) {
                continue;
            }
            AssetMapPoint at = null;
            for (AssetMapPoint p : points) {
                if (distance(p.latitude, p.longitude, lat(a), lng(a)) < SAME_POINT) {
                    at = p;
                }
            }
            if (at == null) {
                at = new AssetMapPoint(lat(a), lng(a));
                points.add(at);
            }
            at.assets.add(a);
        }
        return points;
    }

    private static final class AssetMapPoint {
        final double latitude;
        final double longitude;
        final List<JsonObject> assets = new ArrayList<>();

        AssetMapPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        JsonObject toJson(int count) {
            Map<Integer, Integer> byStatus = new LinkedHashMap<>();
            for (JsonObject a : assets) {
                byStatus.merge(a.get("rentStatus").getAsInt(), 1, Integer::sum);
            }
            int status = 0;
            int most = -1;
            for (Map.Entry<Integer, Integer> e : byStatus.entrySet()) {
                if (e.getValue() > most) {
                    most = e.getValue();
                    status = e.getKey();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            o.addProperty("latitude", latitude);
            o.addProperty("longitude", longitude);
            o.addProperty("status", status);
            return o;
        }
    }
}
