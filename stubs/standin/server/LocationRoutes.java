// Stand-in for the app's backend: locating, photos, OSS (credentials, URLs, PutObject), uploads.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class LocationRoutes {
    static void register(StubServer s) {
        AssetRoutes.State st = AssetRoutes.state(s.store());

        // Body {assetId: ["101", ...], longitude, latitude, dataType}: the assets (dataType 0) or
        // rent units (1) now stand at that point and move to the located list.
        s.route("/app/location/location", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray ids = body.has("assetId") ? body.getAsJsonArray("assetId") : new JsonArray();
            if (ids.size() == 0) {
                return Reply.fail("1301", "请先选择资产");
            }
            if (!body.has("longitude") || !body.has("latitude")
                    || (body.get("longitude").getAsDouble() == 0 && body.get("latitude").getAsDouble() == 0)) {
                return Reply.fail("1302", "定位信息无效");
            }
            List<JsonObject> assets = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject a = st.asset(r.session, id.getAsLong());
                if (a == null || (body.has("dataType") && a.get("type").getAsInt() != body.get("dataType").getAsInt())) {
                    return Reply.fail("1201", "资产不存在");
                }
                assets.add(a);
            }
            for (JsonObject a : assets) {
                a.add("longitude", body.get("longitude"));
                a.add("latitude", body.get("latitude"));
            }
            return null;
        });

        s.route("/app/location/getAssetImage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : st.imagesOf(r.query("menuCode"), r.query("businessId"))) {
                JsonObject o = new JsonObject();
                o.add("fileId", i.get("fileId"));
                o.add("fileName", i.get("fileName"));
                o.add("filePath", i.get("filePath"));
                out.add(o);
            }
            return Reply.list(out);
        });

        // Body {assetIds, images, delIds, dataType}: for each asset the images with ids in delIds
        // are removed and the new ones (no fileId yet; filePath is the OSS object key) are added
        // under the asset's menu code. Images that already have an id are kept as they are.
        s.route("/app/location/uploadAssetImage", r -> {
            JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray ids = body.has("assetIds") ? body.getAsJsonArray("assetIds") : new JsonArray();
            List<JsonObject> assets = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject a = st.asset(r.session, id.getAsLong());
                if (a == null) {
                    return Reply.fail("1201", "资产不存在");
                }
                assets.add(a);
            }
            if (assets.isEmpty()) {
                return Reply.fail("1301", "请先选择资产");
            }
            Set<Long> delIds = new HashSet<>();
            if (body.has("delIds")) {
                for (JsonElement d : body.getAsJsonArray("delIds")) {
                    delIds.add(d.getAsLong());
                }
            }
            JsonArray images = body.has("images") ? body.getAsJsonArray("images") : new JsonArray();
            for (JsonObject a : assets) {
                for (JsonObject i : st.imagesOf(a)) {
                    if (delIds.contains(i.get("fileId").getAsLong())) {
                        st.images.remove(i);
                    }
                }
                for (JsonElement e : images) {
                    JsonObject sent = e.getAsJsonObject();
                    if (sent.has("fileId") && sent.get("fileId").getAsLong() != 0) {
                        continue;
                    }
                    JsonObject i = new JsonObject();
                    i.addProperty("fileId", st.nextFileId.incrementAndGet());
                    i.add("menuCode", a.get("flieMenuCode"));
                    i.addProperty("businessId", a.get("id").getAsString());
                    i.add("fileName", sent.get("fileName"));
                    i.add("filePath", sent.get("filePath"));
                    st.images.add(i);
                }
            }
            return null;
        });
    }
}
