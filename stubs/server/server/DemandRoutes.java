/*
 * Part of the backend stand-in (see CargoServer): posting and editing the owner's demands, the
 * selection lists, the sub-accounts and the demands saved as templates (常用发货).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class DemandRoutes {

    /** The texts of the demand form; the app leaves out the empty ones. */
    private static final String[] TEXTS = {"goodsType", "loadMethod", "carLength", "carShape", "contactName",
            "contactPhone", "startTag", "startAddress", "endAddress", "receiveName", "receivePhone", "endTag",
            "paymentMethod", "presetTime", "goodsName", "remark"};
    private static final String[] RULES = {"settlementStandard", "loseWeight", "amountOdd"};
    /** What an edit keeps of the stored demand. */
    private static final String[] KEPT = {"id", "demandNo", "companyId", "status", "createDt", "pastTime", "isUse"};

    static void register(CargoServer server) {
        server.route("system/content/mapToList/*", request -> {
            JsonElement list = server.store.data.getAsJsonObject("selections").get(request.tail);
            if (list == null) {
                throw new CargoServer.Fail("没有该选项");
            }
            return list;
        });
        server.route("enterprise/subAccount", request ->
                BulletinRoutes.rowsOf(server.store.where("subAccounts", "parentMemberId", request.member.get("id").getAsString())));
        server.route("bulletinOrder/createDemand", request -> save(server, request));
        server.route("bulletinOrder/commonlyList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject demand : server.store.where("demands", "companyId", request.member.get("companyId").getAsString())) {
                if (demand.get("isCommonly").getAsInt() == 1 && within(demand, "startArea", request.str("startArea"))
                        && within(demand, "endArea", request.str("endArea"))
                        && demand.get("goodsName").getAsString().contains(request.str("goodsName"))) {
                    rows.add(view(server, demand));
                }
            }
            return BulletinRoutes.rowsOf(rows);
        });
        server.route("bulletinOrder/commonDelete", request -> {
            mine(server, request, request.str("demandId")).addProperty("isCommonly", 0);
            return null;
        });
    }

    /**
     * Posts a demand, or edits the one of the form's id: the form's values with the rules the
     * owner left open set to the first choice, the fixed fees as amounts, both places from the
     * area table, the distance between them, the price per ton, and the weight still to carry.
     */
    private static JsonObject save(CargoServer server, CargoServer.Request request) throws CargoServer.Fail {
        String companyId = request.member.get("companyId").getAsString();
        if (companyId.isEmpty()) {
            throw new CargoServer.Fail("请先完成企业认证");
        }
        JsonObject stored = request.str("id").isEmpty() ? null : mine(server, request, request.str("id"));
        JsonObject demand = request.json().deepCopy();
        for (String key : new String[]{"id", "price", "parentMemberId"}) {
            demand.remove(key);
        }
        for (String key : TEXTS) {
            demand.addProperty(key, request.str(key));
        }
        for (String rule : RULES) {
            if (request.str(rule).isEmpty()) {
                demand.add(rule, server.store.data.getAsJsonObject("selections").getAsJsonArray(rule + ".json")
                        .get(0).getAsJsonObject().get("fieldValue"));
            }
        }
        JsonObject fees = new JsonObject();
        if (!request.str("fixFee").isEmpty()) {
            for (Map.Entry<String, JsonElement> fee : new JsonParser().parse(request.str("fixFee")).getAsJsonObject().entrySet()) {
                fees.addProperty(fee.getKey(), fee.getValue().getAsString().isEmpty() ? "0" : fee.getValue().getAsString());
            }
        }
        demand.addProperty("fixFee", fees.toString());
        JsonObject start = area(server, request.str("startArea"), "请设置出发地");
        JsonObject end = area(server, request.str("endArea"), "请设置目的地");
        demand.add("startArea", start);
        demand.add("endArea", end);
        JsonObject distance = new JsonObject();
        distance.addProperty("distance", meters(start, end));
        demand.add("distance", distance);
        double weight = request.num("sumWeight");
        if (weight <= 0 || request.num("price") <= 0) {
            throw new CargoServer.Fail("请填写货物重量和运费单价");
        }
        demand.addProperty("unitPrice", request.num("price"));
        demand.addProperty("weight", weight);

        String me = request.member.get("id").getAsString(), memberId = request.str("memberId");
        if (memberId.isEmpty()) {
            memberId = stored == null ? me : stored.get("memberId").getAsString();
        } else if (!memberId.equals(me) && !server.store.where("subAccounts", "memberId", memberId).stream()
                .anyMatch(account -> account.get("parentMemberId").getAsString().equals(me))) {
            throw new CargoServer.Fail("子账户不存在");
        }
        demand.addProperty("memberId", memberId);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        demand.addProperty("updateDt", now);
        if (stored == null) {
            demand.addProperty("demandNo", "XQ" + now.substring(0, 10).replace("-", "") + server.store.newId());
            demand.addProperty("companyId", companyId);
            demand.addProperty("status", 0);
            demand.addProperty("isUse", 1);
            demand.addProperty("createDt", now);
            demand.addProperty("pastTime", now.substring(0, 10));
            demand.addProperty("residueWeight", weight);
            return view(server, server.store.add("demands", demand));
        }
        double carried = stored.get("sumWeight").getAsDouble() - stored.get("residueWeight").getAsDouble();
        demand.addProperty("residueWeight", Math.max(0, weight - carried));
        for (String key : KEPT) {
            demand.add(key, stored.get(key));
        }
        for (String key : new ArrayList<>(stored.keySet())) {
            stored.remove(key);
        }
        for (String key : demand.keySet()) {
            stored.add(key, demand.get(key));
        }
        return view(server, stored);
    }

    /** A demand as the app reads it: with the labels of its rules, e.g. settlementStandardStr. */
    static JsonObject view(CargoServer server, JsonObject demand) {
        JsonObject view = demand.deepCopy();
        for (String rule : RULES) {
            view.addProperty(rule + "Str", BulletinRoutes.label(server, rule + ".json", demand));
        }
        return view;
    }

    /** The stored demand of this id, if it is the owner's. */
    static JsonObject mine(CargoServer server, CargoServer.Request request, String id) throws CargoServer.Fail {
        JsonObject demand = server.store.get("demands", id, "委托单不存在");
        if (!demand.get("companyId").getAsString().equals(request.member.get("companyId").getAsString())) {
            throw new CargoServer.Fail("委托单不存在");
        }
        return demand;
    }

    static JsonObject area(CargoServer server, String code, String message) throws CargoServer.Fail {
        List<JsonObject> areas = server.store.where("areas", "areaCode", code);
        if (areas.isEmpty()) {
            throw new CargoServer.Fail(message);
        }
        return areas.get(0).deepCopy();
    }

    /** Whether the demand's place lies in the area of the code: a province (140000), a city (140100) or a district. */
    static boolean within(JsonObject demand, String place, String code) {
        return demand.getAsJsonObject(place).get("areaCode").getAsString().startsWith(code.replaceAll("(00)+$", ""));
    }

    /** The straight distance between two places, in meters. */
    static long meters(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble()), lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
