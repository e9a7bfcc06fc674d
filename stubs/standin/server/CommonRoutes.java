// Stand-in for the app's backend: what several areas share: OSS credentials and object storage, object URLs, dictionaries.
// The OSS part stands in for the object storage service too: getOssMessage names this server as the endpoint, so the
// real OSS client puts each file here (path style: PUT /<bucket>/<object key>), signed with the issued security token.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CommonRoutes {
    static final String BUCKET = "asset";

    /** Stored objects by key, and the security tokens handed out with OSS credentials. */
    static final class Oss {
        final Map<String, byte[]> objects = new ConcurrentHashMap<>();
        final Map<String, String> types = new ConcurrentHashMap<>();
        final Set<String> tokens = ConcurrentHashMap.newKeySet();
    }

    static Oss oss(Store store) {
        return store.area("oss", Oss::new);
    }

    static void register(StubServer s) {
        JsonObject seed = Store.seed("/standin/server/seed-common.json").getAsJsonObject();
        JsonObject dict = seed.getAsJsonObject("dict");

        s.route("/app/location/getOssMessage", r -> {
            String token = Store.newToken();
            oss(r.store).tokens.add(token);
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "STS." + r.session.userId);
            credentials.addProperty("accessKeySecret", Store.newToken());
            credentials.addProperty("securityToken", token);
            JsonObject bean = new JsonObject();
            bean.addProperty("endpoint", s.baseUrl());
            bean.addProperty("bucket", BUCKET);
            bean.addProperty("prefix", (r.queryInt("type", 0) == 1 ? "avatar/" : "file/") + r.session.tenantId);
            bean.add("credentials", credentials);
            return bean;
        });
        // PutObject from the OSS client; GET serves the stored bytes for the URLs below.
        s.publicRoute("/" + BUCKET + "/*", r -> {
            String key = r.path.substring(BUCKET.length() + 2);
            Oss oss = oss(r.store);
            if ("PUT".equals(r.method)) {
                // Only the x-oss-security-token header is matched against the tokens issued by
                // getOssMessage. The request's Authorization signature is not checked, and neither
                // the access key id nor the secret handed out is ever looked at. Object Storage
                // Service itself rejects a PutObject whose signature does not match the
                // credentials.
                if (!oss.tokens.contains(String.valueOf(r.header("x-oss-security-token")))) {
                    return Reply.status(403);
                }
                oss.objects.put(key, r.body);
                oss.types.put(key, String.valueOf(r.header("Content-Type")));
                String etag = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(r.body)));
                return Reply.raw(200, "application/xml", new byte[0]).header("ETag", "\"" + etag + "\"")
                        .header("x-oss-request-id", Store.newToken());
            }
            byte[] data = oss.objects.get(key);
            return data == null ? Reply.status(404) : Reply.raw(200, oss.types.get(key), data);
        });
        s.route("/app/location/getOssUrl", r -> url(s, r.query("path")));
        s.route("/app/location/getOssUrls", r -> {
            List<String> urls = new ArrayList<>();
            for (JsonElement name : r.json.getAsJsonObject().getAsJsonArray("objectName")) {
                urls.add(name.isJsonNull() ? null : url(s, name.getAsString()));
            }
            return Reply.list(urls);
        });

        // Dictionary entries under a code: "0040" danger types (0040_01..06, each with its own children, whose value is
        // their name, as the danger screens match them), "0077" fault types.
        s.route("/app/bud/getDictByCode", r -> Reply.list(entries(dict, r.query("code"), "value")));
        s.route("/app/bud/getErrorCode", r -> {
            JsonArray children = new JsonArray();
            for (JsonObject type : entries(dict, r.query("code"), "val")) {
                JsonArray small = new JsonArray();
                entries(dict, type.get("code").getAsString(), "val").forEach(small::add);
                type.add("children", small);
                children.add(type);
            }
            JsonObject errorCode = new JsonObject();
            errorCode.add("children", children);
            return errorCode;
        });
        s.route("/app/fix/getFixType", r -> Reply.list(Reply.GSON.fromJson(seed.get("fixTypes"), List.class)));
    }

    /** A stored object's address on this server; full URLs and empty paths are passed through. */
    static String url(StubServer s, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return s.baseUrl() + "/" + BUCKET + "/" + path;
    }

    /** The dictionary entries under a code as {code, name, <valueField>}. */
    private static List<JsonObject> entries(JsonObject dict, String code, String valueField) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray items = code == null ? null : dict.getAsJsonArray(code);
        if (items != null) {
            for (JsonElement item : items) {
                JsonObject o = new JsonObject();
                o.add("code", item.getAsJsonObject().get("code"));
                o.add("name", item.getAsJsonObject().get("name"));
                o.add(valueField, item.getAsJsonObject().get("value"));
                list.add(o);
            }
        }
        return list;
    }
}
