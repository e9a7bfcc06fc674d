// Stand-in for the app's backend: the business data behind each approval (process data by business key) and the approval screens' own look-ups.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Each approval's business data is seeded under its processInstanceId in seed-process.json, in
 * the shape of the app's entity.process class for its business key; its sponsor is the process's
 * current user. The look-ups join the seeded assets, rent units, contracts, renters and payment
 * records. Assets 101-104 and rent units 201, 202 are the asset table's (seed-asset.json), so a
 * drill-down ends on the asset's detail; rent units 2003 and 2004 of asset 103 are known only here.
 */
final class ProcessRoutes {
    private static final String NOT_FOUND = "1301";

    static void register(StubServer s) {
        Store store = s.store();
        JsonObject seed = Store.seed("/standin/server/seed-process.json").getAsJsonObject();
        JsonObject processes = seed.getAsJsonObject("processes");
        JsonArray assets = seed.getAsJsonArray("assets");
        JsonArray rentUnits = seed.getAsJsonArray("rentUnits");
        JsonArray contracts = seed.getAsJsonArray("contracts");
        JsonArray renters = seed.getAsJsonArray("renters");
        JsonArray payments = seed.getAsJsonArray("payments");
        JsonObject towns = seed.getAsJsonObject("towns");
        JsonObject dict = seed.getAsJsonObject("dict");
        JsonObject dynamicFields = seed.getAsJsonObject("dynamicFields");

        s.route("/app/approval/getProcessData", r -> {
            JsonObject process = process(store, processes, r);
            return process == null ? Reply.fail(NOT_FOUND, "审批流程不存在") : process;
        });

        // Pledge, financing and announcement approvals: each asset with its price.
        s.route("/app/approval/getPriceAssets", r -> {
            JsonObject process = process(store, processes, r);
            if (process == null) {
                return Reply.fail(NOT_FOUND, "审批流程不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : processAssets(process)) {
                JsonObject asset = byId(assets, str(e.getAsJsonObject(), "assetId"));
                if (asset != null) {
                    JsonObject row = assetRow(asset);
                    row.add("money", e.getAsJsonObject().get("money"));
                    out.add(row);
                }
            }
            return Reply.list(out);
        });

        // Evaluation approvals: each asset with its evaluated value, unit price and rent.
        s.route("/app/approval/getEvaluationAssets", r -> {
            JsonObject process = process(store, processes, r);
            if (process == null) {
                return Reply.fail(NOT_FOUND, "审批流程不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : processAssets(process)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject asset = byId(assets, str(item, "assetId"));
                if (asset != null) {
                    JsonObject row = assetRow(asset);
                    row.add("money", item.get("evaluateValue"));
                    row.add("price", item.get("evaluatePrice"));
                    row.add("rental", item.get("marketRental"));
                    out.add(row);
                }
            }
            return Reply.list(out);
        });

        s.route("/app/approval/getApprovalAssets", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : csv(r.query("assetId"))) {
                JsonObject asset = byId(assets, id);
                if (asset != null) {
                    out.add(assetRow(asset));
                }
            }
            return Reply.list(out);
        });

        // mark 0: the ids are rent units; 1: contracts (their rent units); 2: payment records (their rent units).
        s.route("/app/approval/getRentUnits", r -> {
            int mark = r.queryInt("mark", 0);
            Set<String> unitIds = new LinkedHashSet<>();
            for (String id : ids(r.json)) {
                if (mark == 1) {
                    JsonObject contract = byId(contracts, id);
                    if (contract != null) {
                        for (JsonElement d : contract.getAsJsonArray("dealIds")) {
                            unitIds.add(d.getAsString());
                        }
                    }
                } else if (mark == 2) {
                    JsonObject payment = byId(payments, id);
                    if (payment != null) {
                        unitIds.add(str(payment, "dealId"));
                    }
                } else {
                    unitIds.add(id);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (String id : unitIds) {
                JsonObject unit = byId(rentUnits, id);
                if (unit != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("assetId", Long.parseLong(str(unit, "assetId")));
                    row.add("code", unit.get("code"));
                    row.add("address", unit.get("address"));
                    row.add("cover", unit.get("cover"));
                    out.add(row);
                }
            }
            return Reply.list(out);
        });

        s.route("/app/approval/getAreaByTown", r -> {
            JsonElement town = r.query("city") == null ? null : towns.get(r.query("city"));
            return town == null ? Reply.fail(NOT_FOUND, "行政区划不存在") : town;
        });

        // Labels of the tenant's custom asset columns (category1..3).
        s.route("/app/approval/getBynamicData", r -> {
            JsonElement fields = dynamicFields.get(r.session.tenantId);
            return fields == null ? new JsonArray() : fields;
        });

        // Organizations are the tenants.
        s.route("/app/approval/getCompanyName", r -> {
            JsonObject tenant = store.tenant(r.query("organizationId") == null ? "" : r.query("organizationId"));
            return tenant == null ? Reply.fail(NOT_FOUND, "单位不存在") : tenant.get("tenantName");
        });

        // A contract's custom rent periods.
        s.route("/app/approval/getConstactRecordBean", r -> {
            JsonObject contract = byId(contracts, r.query("id"));
            if (contract == null) {
                return Reply.fail(NOT_FOUND, "合同不存在");
            }
            JsonArray record = new JsonArray();
            for (JsonElement e : periods(contract)) {
                JsonObject p = new JsonObject();
                p.add("startDate", e.getAsJsonObject().get("startDate"));
                p.add("endDate", e.getAsJsonObject().get("endDate"));
                p.add("pay", e.getAsJsonObject().get("money"));
                record.add(p);
            }
            JsonObject out = new JsonObject();
            out.add("record", record);
            return out;
        });

        // The renter a contract holds now.
        s.route("/app/approval/getDealRenter", r -> {
            JsonObject contract = byId(contracts, r.query("contractId"));
            JsonObject renter = contract == null ? null : byId(renters, str(contract, "renterId"));
            return renter == null ? Reply.fail(NOT_FOUND, "承租方不存在") : renter;
        });

        // Custom rent periods of the contracts behind the ids (contract ids or rent unit ids).
        s.route("/app/approval/getDefine", r -> {
            JsonArray records = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (String id : csv(r.query("rentUnitIds"))) {
                JsonObject contract = byId(contracts, id);
                if (contract == null) {
                    contract = contractOfUnit(contracts, id);
                }
                if (contract != null && seen.add(str(contract, "id"))) {
                    records.addAll(periods(contract));
                }
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            return out;
        });

        s.route("/app/approval/getDic", r -> {
            JsonElement codes = r.query("tenantId") == null ? null : dict.get(r.query("tenantId"));
            if (codes == null) {
                return Reply.fail(NOT_FOUND, "单位不存在");
            }
            JsonObject out = new JsonObject();
            out.add("dict", codes);
            return out;
        });

        // The asset as it is now (the "before" side of an update).
        s.route("/app/approval/getEditAssetData", r -> {
            JsonObject asset = byId(assets, r.query("assetId"));
            return asset == null ? Reply.fail(NOT_FOUND, "资产不存在") : asset;
        });

        // The contract as it is now; with dealId it must hold that rent unit.
        s.route("/app/approval/getEditConstractBeforBean", r -> {
            JsonObject contract = byId(contracts, r.query("id"));
            String dealId = r.query("dealId");
            if (contract == null || (dealId != null && !contains(contract.getAsJsonArray("dealIds"), dealId))) {
                return Reply.fail(NOT_FOUND, "合同不存在");
            }
            JsonObject out = contract.deepCopy();
            out.remove("rentCalcCustoms");
            if (dealId != null) {
                out.addProperty("dealId", dealId);
            }
            return out;
        });

        // The public-house contract of a rent unit, with its renter.
        s.route("/app/approval/getPublicHouseBean", r -> {
            JsonObject contract = contractOfUnit(contracts, r.query("dealId"));
            if (contract == null) {
                return Reply.fail(NOT_FOUND, "合同不存在");
            }
            JsonObject renter = byId(renters, str(contract, "renterId"));
            JsonObject records = new JsonObject();
            for (String f : new String[]{"name", "type", "renterPhone", "credentialNo", "renterAddress",
                    "renterCredentialType", "lowIncome", "renterSex"}) {
                if (renter != null && renter.has(f)) {
                    records.add(f, renter.get(f));
                }
            }
            for (String f : new String[]{"rentStartDate", "signDate", "parArea", "barArea", "parMoney", "barMoney",
                    "oweMoney", "monthMoney", "parRentMoney", "barRentMoney", "renterId", "remark", "rentArea",
                    "areaMoney"}) {
                if (contract.has(f)) {
                    records.add(f, contract.get(f));
                }
            }
            records.add("money", contract.get("totalMoney"));
            JsonObject unit = byId(rentUnits, r.query("dealId"));
            if (unit != null) {
                records.add("assetId", unit.get("assetId"));
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            return out;
        });

        s.route("/app/approval/getRecordHistoryRent", r -> {
            JsonArray records = new JsonArray();
            for (String id : csv(r.query("ids"))) {
                JsonObject payment = byId(payments, id);
                if (payment == null) {
                    return Reply.fail(NOT_FOUND, "缴费记录不存在");
                }
                records.add(payment);
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            return out;
        });

        s.route("/app/approval/getRenterMsg", r -> {
            JsonObject renter = byId(renters, r.query("id"));
            return renter == null ? Reply.fail(NOT_FOUND, "承租方不存在") : renter;
        });

        // The renter's contracts.
        s.route("/app/approval/getRentMsgData", r -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : contracts) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "renterId").equals(r.query("id"))) {
                    JsonObject row = new JsonObject();
                    row.add("address", c.get("address"));
                    row.add("contract_no", c.get("contractNo"));
                    row.add("contract_start_date", c.get("contractStartDate"));
                    row.add("rent_end_date", c.get("rentEndDate"));
                    row.add("sign_date", c.get("signDate"));
                    records.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("records", records);
            return out;
        });

        // Why and since when each paused rent unit was paused, with its contract and renter.
        s.route("/app/approval/getRestoreRentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids(r.json)) {
                JsonObject unit = byId(rentUnits, id);
                if (unit == null) {
                    return Reply.fail(NOT_FOUND, "租赁单元不存在");
                }
                JsonObject row = new JsonObject();
                row.add("assetAddress", unit.get("address"));
                row.add("dealCode", unit.get("code"));
                row.addProperty("rentArea", Double.parseDouble(str(unit, "area")));
                row.add("pauseReason", unit.get("pauseReason"));
                row.add("pauseDate", unit.get("pauseDate"));
                JsonObject contract = contractOfUnit(contracts, id);
                if (contract != null) {
                    row.add("rentNature", contract.get("rentNature"));
                    row.add("contractStartDate", contract.get("contractStartDate"));
                    row.add("contractEndDate", contract.get("rentEndDate"));
                    row.addProperty("totalMoney", Double.parseDouble(str(contract, "totalMoney")));
                    JsonObject renter = byId(renters, str(contract, "renterId"));
                    if (renter != null) {
                        row.add("rentUserName", renter.has("name") ? renter.get("name") : renter.get("companyName"));
                    }
                }
                out.add(row);
            }
            return out;
        });

        // The pause records of the rent units a "make rentable" approval frees.
        s.route("/app/approval/getUnrentData", r -> {
            JsonObject process = process(store, processes, r);
            if (process == null) {
                return Reply.fail(NOT_FOUND, "审批流程不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids(process.getAsJsonObject("processData").getAsJsonObject("data").get("ids"))) {
                JsonObject unit = byId(rentUnits, id);
                if (unit != null) {
                    JsonObject row = new JsonObject();
                    row.add("address", unit.get("address"));
                    row.add("date", unit.get("pauseDate"));
                    row.add("reason", unit.get("pauseReason"));
                    out.add(row);
                }
            }
            return out;
        });

        s.route("/app/approval/getUserDetail", r -> {
            JsonObject user = store.user("userId", r.query("userId"));
            if (user == null) {
                return Reply.fail(NOT_FOUND, "用户不存在");
            }
            JsonObject out = new JsonObject();
            out.add("nickname", user.get("nickname"));
            out.add("phone", user.get("phone"));
            return out;
        });
    }

    /** The business data of the user's company's approval named by processInstanceId; null if there is none. */
    static JsonObject process(Store store, JsonObject processes, Request r) {
        String id = r.query("processInstanceId");
        ApprovalRoutes.Instance i = ApprovalRoutes.find(store.area("approval", ApprovalRoutes.State::new), r, id);
        if (i == null || !processes.has(id)) {
            return null;
        }
        JsonObject currentUser = new JsonObject();
        currentUser.addProperty("userId", i.startUserId);
        currentUser.addProperty("tenantId", i.tenantId);
        JsonObject processData = new JsonObject();
        processData.add("currentUser", currentUser);
        processData.add("data", processes.get(id));
        JsonObject process = new JsonObject();
        process.add("processData", processData);
        return process;
    }

    private static JsonArray processAssets(JsonObject process) {
        JsonObject data = process.getAsJsonObject("processData").getAsJsonObject("data");
        return data.has("assets") ? data.getAsJsonArray("assets") : new JsonArray();
    }

    private static JsonObject assetRow(JsonObject asset) {
        JsonObject row = new JsonObject();
        row.addProperty("assetId", Long.parseLong(str(asset, "id")));
        row.add("code", asset.get("code"));
        row.add("address", asset.get("address"));
        row.add("cover", asset.get("cover"));
        return row;
    }

    private static JsonArray periods(JsonObject contract) {
        return contract.has("rentCalcCustoms") ? contract.getAsJsonArray("rentCalcCustoms") : new JsonArray();
    }

    private static JsonObject contractOfUnit(JsonArray contracts, String unitId) {
        for (JsonElement e : contracts) {
            if (unitId != null && contains(e.getAsJsonObject().getAsJsonArray("dealIds"), unitId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray rows, String id) {
        for (JsonElement e : rows) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** A JSON array of ids (request body or seeded list); anything else gives none. */
    private static List<String> ids(JsonElement json) {
        List<String> out = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static List<String> csv(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }
}
