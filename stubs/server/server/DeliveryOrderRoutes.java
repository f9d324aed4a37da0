/*
 * Part of the backend stand-in (see CargoServer): the older delivery orders (订单) — posting one,
 * the ones saved as 常用, the drivers an order can be sent to, and sending it to one of them.
 * Delivery orders are kept in the collection "deliveryOrders".
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class DeliveryOrderRoutes {

    static void register(CargoServer server) {
        server.route("deliveryOrder/create", request -> create(server, request));
        server.route("deliveryOrder/commonlyList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : companyOrders(server, request)) {
                if (order.get("isCommonly").getAsInt() == 1 && DemandRoutes.within(order, "startArea", request.str("startArea"))
                        && DemandRoutes.within(order, "endArea", request.str("endArea"))
                        && order.get("goodsName").getAsString().contains(request.str("goodsName"))) {
                    rows.add(order);
                }
            }
            return BulletinRoutes.rowsOf(rows);
        });
        server.route("deliveryOrder/offerDrivers", request -> {
            List<JsonObject> its = new ArrayList<>(), old = new ArrayList<>();
            for (JsonObject link : server.store.where("companyDrivers", "companyId", request.member.get("companyId").getAsString())) {
                its.add(server.store.find("drivers", link.get("driverId").getAsString()));
            }
            List<JsonObject> orders = companyOrders(server, request);
            for (JsonObject driver : server.store.list("drivers")) {
                if (orders.stream().anyMatch(order -> order.has("driverId") && order.get("driverId").equals(driver.get("id")))) {
                    old.add(driver);
                }
            }
            JsonObject lists = new JsonObject();
            lists.add("its", CargoServer.GSON.toJsonTree(its));
            lists.add("old", CargoServer.GSON.toJsonTree(old));
            return lists;
        });
        server.route("deliveryOrder/assign", request -> {
            JsonObject order = mine(server, request, request.str("orderId"));
            int status = order.get("status").getAsInt();
            if (status != 0 && status != 2) {
                throw new CargoServer.Fail("该订单已指派司机");
            }
            server.store.get("drivers", request.str("driverId"), "司机不存在");
            order.addProperty("driverId", request.str("driverId"));
            order.addProperty("assignedPrice", request.str("assignedPrice").isEmpty() ? order.get("price").getAsDouble() : request.num("assignedPrice"));
            if (!request.str("acceptPrice").isEmpty()) {
                order.addProperty("acceptPrice", request.num("acceptPrice"));
            }
            order.addProperty("status", 1);
            return null;
        });
    }

    /**
     * Stores the form with both places from the area table and the distance between them, as a
     * new order of the owner's company that waits for a driver (status 0).
     */
    private static JsonObject create(CargoServer server, CargoServer.Request request) throws CargoServer.Fail {
        String companyId = request.member.get("companyId").getAsString();
        if (companyId.isEmpty()) {
            throw new CargoServer.Fail("请先完成企业认证");
        }
        JsonObject order = request.json().deepCopy();
        JsonObject start = DemandRoutes.area(server, request.str("startArea"), "请设置出发地");
        JsonObject end = DemandRoutes.area(server, request.str("endArea"), "请设置目的地");
        order.add("startArea", start);
        order.add("endArea", end);
        JsonObject distance = new JsonObject();
        distance.addProperty("distance", DemandRoutes.meters(start, end));
        order.add("distance", distance);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.addProperty("orderNo", "DD" + now.substring(0, 10).replace("-", "") + server.store.newId());
        order.addProperty("companyId", companyId);
        order.addProperty("memberId", request.member.get("id").getAsString());
        order.addProperty("status", 0);
        order.addProperty("isUse", 1);
        order.addProperty("createDt", now);
        order.addProperty("pastTime", now.substring(0, 10));
        return server.store.add("deliveryOrders", order);
    }

    static List<JsonObject> companyOrders(CargoServer server, CargoServer.Request request) {
        return server.store.where("deliveryOrders", "companyId", request.member.get("companyId").getAsString());
    }

    /** The stored delivery order of this id, if it is the owner's company's. */
    static JsonObject mine(CargoServer server, CargoServer.Request request, String id) throws CargoServer.Fail {
        JsonObject order = server.store.get("deliveryOrders", id, "订单不存在");
        if (!order.get("companyId").equals(request.member.get("companyId"))) {
            throw new CargoServer.Fail("订单不存在");
        }
        return order;
    }
}
