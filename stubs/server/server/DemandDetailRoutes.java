/*
 * Part of the backend stand-in (see CargoServer): the owner's demands by status, one demand's
 * detail, its waybills, pausing, resuming and cancelling it, and a driver's waybills.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class DemandDetailRoutes {

    /** The waybill statuses of the tabs 进行中, 待支付 and 已完成, as in myOrderList. */
    private static final String[][] TABS = {{"1", "2", "3"}, {"4", "55", "57"}, {"5", "-1"}};

    static void register(CargoServer server) {
        server.route("bulletinOrder/myDemandList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject demand : server.store.where("demands", "companyId", request.member.get("companyId").getAsString())) {
                if (demand.get("status").getAsString().equals(request.str("status"))) {
                    rows.add(0, DemandRoutes.view(server, demand));
                }
            }
            return request.page(rows);
        });
        server.route("bulletinOrder/demandDetail", request -> detail(server, mine(server, request)));
        server.route("bulletinOrder/demandDrivers", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : server.store.where("orders", "demandId", mine(server, request).get("id").getAsString())) {
                rows.add(0, BulletinRoutes.view(server, order));
            }
            return request.page(rows);
        });
        server.route("bulletinOrder/demandStop", request -> move(server, request, 1, "进行中的委托单才能暂停", 0));
        server.route("bulletinOrder/demandRestart", request -> move(server, request, 0, "已暂停的委托单才能开启", 1));
        server.route("bulletinOrder/demandCancel", request -> {
            move(server, request, -1, "当前状态不能取消", 0, 1).addProperty("cancelRemark", request.str("remark"));
            return null;
        });
        server.route("driver/detailsOrders", request -> {
            JsonObject driver = server.store.get("drivers", request.str("driverId"), "司机不存在");
            String[] keys = {"processing", "waitpay", "completed"}, names = {"进行中", "待支付", "已完成"};
            List<JsonObject> rows = new ArrayList<>();
            JsonObject tabs = new JsonObject();
            for (int t = 0; t < 3; t++) {
                int count = 0;
                for (JsonObject order : BulletinRoutes.orders(server, request.member)) {
                    if (order.get("driverId").equals(driver.get("id")) && Arrays.asList(TABS[t]).contains(order.get("status").getAsString())) {
                        count++;
                        if (String.valueOf(t + 1).equals(request.str("status"))) {
                            rows.add(order);
                        }
                    }
                }
                tabs.addProperty(keys[t], names[t] + "(" + count + ")");
            }
            JsonObject home = new JsonObject();
            home.add("tabs", tabs);
            home.add("orderInfo", request.page(rows));
            home.add("driverInfo", driver);
            return home;
        });
    }

    /** The demand of the request's demandId, if it is the owner's. */
    private static JsonObject mine(CargoServer server, CargoServer.Request request) throws CargoServer.Fail {
        return DemandRoutes.mine(server, request, request.str("demandId"));
    }

    /** Sets the status of the demand, refused unless it is in one of the statuses given. */
    private static JsonObject move(CargoServer server, CargoServer.Request request, int status, String message, int... from) throws CargoServer.Fail {
        JsonObject demand = BulletinRoutes.inStatus(mine(server, request), message, from);
        demand.addProperty("status", status);
        return demand;
    }

    /** The demand with its company, the drivers of its waybills and the texts of its rules. */
    private static JsonObject detail(CargoServer server, JsonObject demand) {
        JsonObject detail = new JsonObject();
        detail.add("order", DemandRoutes.view(server, demand));
        detail.add("company", server.store.find("companies", demand.get("companyId").getAsString()));
        List<JsonObject> drivers = new ArrayList<>();
        for (JsonObject order : server.store.where("orders", "demandId", demand.get("id").getAsString())) {
            JsonObject driver = server.store.find("drivers", order.get("driverId").getAsString());
            if (!drivers.contains(driver)) {
                drivers.add(driver);
            }
        }
        detail.add("drivers", CargoServer.GSON.toJsonTree(drivers));
        detail.addProperty("settlementStandard", BulletinRoutes.label(server, "settlementStandard.json", demand));
        detail.addProperty("loseWeight", BulletinRoutes.label(server, "loseWeight.json", demand) + "，允许亏吨"
                + demand.get("maxLoseWeight").getAsString() + "吨，超出每吨扣" + demand.get("loseWeightPrice").getAsString() + "元");
        detail.addProperty("amountOdd", BulletinRoutes.label(server, "amountOdd.json", demand));
        StringBuilder fees = new StringBuilder();
        for (Map.Entry<String, JsonElement> fee : BulletinRoutes.fixFees(demand).entrySet()) {
            fees.append(fees.length() > 0 ? "，" : "").append(fee.getKey()).append(fee.getValue().getAsString()).append("元");
        }
        detail.addProperty("fixFeeRemark", fees.toString());
        return detail;
    }
}
