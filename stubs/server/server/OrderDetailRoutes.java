/*
 * Part of the backend stand-in (see CargoServer): one delivery order (collection "deliveryOrders")
 * followed after posting — its drivers, the assignment, cancel, location, receipt, payment,
 * insurance and complaints — plus finding a driver by phone and a driver's routes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

class OrderDetailRoutes {

    static void register(CargoServer server) {
        server.route("deliveryOrder/detail", request -> detail(server, order(server, request)));
        server.route("deliveryOrder/sendToDriver", request -> {
            JsonObject order = BulletinRoutes.inStatus(order(server, request), "该订单已指派司机", 0, 2);
            server.store.get("drivers", request.str("driverId"), "司机不存在");
            if (!order.has("offers")) {
                order.add("offers", new JsonArray());
            }
            for (JsonElement offer : order.getAsJsonArray("offers")) {
                if (offer.getAsJsonObject().get("driverId").getAsString().equals(request.str("driverId"))) {
                    throw new CargoServer.Fail("已发送给该司机");
                }
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("driverId", request.str("driverId"));
            offer.add("acceptPrice", order.get("price"));
            order.getAsJsonArray("offers").add(offer);
            return null;
        });
        server.route("deliveryOrder/cancelAssigned", request -> {
            JsonObject order = driverOf(BulletinRoutes.inStatus(order(server, request), "当前状态不能取消指派", 1, 11, 111, 1111, 222), request);
            for (String key : new String[]{"driverId", "assignedPrice", "acceptPrice"}) {
                order.remove(key);
            }
            order.addProperty("status", 0);
            return null;
        });
        server.route("deliveryOrder/sendLocation", request -> {
            driverOf(BulletinRoutes.inStatus(order(server, request), "当前状态不能发送位置", 3, 22), request)
                    .addProperty("locationSent", WalletRoutes.now());
            return null;
        });
        server.route("deliveryOrder/cancel", request -> {
            JsonObject order = order(server, request);
            if (Arrays.asList(-1, 5, 6, 7).contains(order.get("status").getAsInt())) {
                throw new CargoServer.Fail("当前状态不能取消");
            }
            order.addProperty("status", -1);
            order.addProperty("cancelRemark", request.str("remark"));
            return null;
        });
        server.route("deliveryOrder/sign", request -> {
            JsonObject order = order(server, request);
            int status = order.get("status").getAsInt();
            if (status != 5 && !(status == 4 && order.get("isReceipt").getAsInt() == 1)) {
                throw new CargoServer.Fail("货物未送达,不能确认收货");
            }
            order.addProperty("status", 6);
            order.addProperty("payOrder", 1);
            return null;
        });
        server.route("deliveryOrder/pay", request -> {
            JsonObject order = BulletinRoutes.inStatus(order(server, request), "当前状态不能支付", 6);
            JsonObject account = WalletRoutes.account(server, request);
            double sum = order.get("assignedPrice").getAsDouble();
            if (account.get("balance").getAsDouble() < sum) {
                throw new CargoServer.Fail("账户余额不足");
            }
            WalletRoutes.bill(server, request, account, "支付运费 " + order.get("orderNo").getAsString(), -sum);
            order.addProperty("status", 7);
            order.addProperty("payOrder", 0);
            return null;
        });
        server.route("deliveryOrder/buyInsurance", request -> {
            JsonObject order = BulletinRoutes.inStatus(order(server, request), "运输中的订单才能购买保险", 22, 3, 4);
            if (order.has("insured")) {
                throw new CargoServer.Fail("该订单已购买保险");
            }
            if (request.num("amount") <= 0) {
                throw new CargoServer.Fail("请输入货物价值");
            }
            order.addProperty("insured", request.num("amount"));
            return null;
        });
        server.route("complaint/add", request -> {
            order(server, request);
            if (request.str("reason").isEmpty()) {
                throw new CargoServer.Fail("请选择投诉原因");
            }
            JsonObject complaint = request.json().deepCopy();
            complaint.add("memberId", request.member.get("id"));
            complaint.addProperty("createDt", WalletRoutes.now());
            return server.store.add("complaints", complaint);
        });
        server.route("driver/search", request -> {
            JsonArray found = new JsonArray();
            for (JsonObject driver : server.store.list("drivers")) {
                if (!request.str("phone").isEmpty() && driver.get("phone").getAsString().contains(request.str("phone"))) {
                    found.add(driver);
                }
            }
            return found;
        });
        server.route("driver/routes", request -> {
            JsonObject list = new JsonObject();
            list.add("rows", routes(server, request.str("driverId")));
            return list;
        });
    }

    /** The start and end of each waybill and delivery order the driver ran, once each. */
    static JsonArray routes(CargoServer server, String driverId) {
        JsonArray routes = new JsonArray();
        for (JsonObject waybill : server.store.where("orders", "driverId", driverId)) {
            route(routes, server.store.find("demands", waybill.get("demandId").getAsString()));
        }
        for (JsonObject order : server.store.where("deliveryOrders", "driverId", driverId)) {
            route(routes, order);
        }
        return routes;
    }

    /**
     * The order with the company that posted it (its "owner", or the owner's own company), its
     * assigned driver at the order's prices, the drivers it was sent to (or the assigned one), the
     * receipt the driver brought, and the driver and card a payment goes to.
     */
    static JsonObject detail(CargoServer server, JsonObject order) {
        JsonObject detail = new JsonObject();
        detail.add("order", order);
        detail.add("company", order.has("owner") ? order.get("owner") : server.store.find("companies", order.get("companyId").getAsString()));
        JsonArray drivers = new JsonArray();
        if (order.has("driverId")) {
            JsonObject driver = server.store.find("drivers", order.get("driverId").getAsString()).deepCopy();
            driver.add("assignedPrice", order.get("assignedPrice"));
            driver.add("acceptPrice", order.has("acceptPrice") ? order.get("acceptPrice") : order.get("assignedPrice"));
            detail.add("driver", driver);
            drivers.add(driver);
            List<JsonObject> cards = server.store.where("cards", "driverId", driver.get("id").getAsString());
            JsonObject payment = cards.isEmpty() ? new JsonObject() : cards.get(0).deepCopy();
            payment.add("driverName", driver.get("name"));
            payment.add("sumPrice", order.get("assignedPrice"));
            detail.add("payment", payment);
        } else if (order.has("offers")) {
            for (JsonElement offer : order.getAsJsonArray("offers")) {
                JsonObject driver = server.store.find("drivers", offer.getAsJsonObject().get("driverId").getAsString()).deepCopy();
                driver.add("acceptPrice", offer.getAsJsonObject().get("acceptPrice"));
                drivers.add(driver);
            }
        }
        detail.add("drivers", drivers);
        JsonObject check = new JsonObject();
        JsonArray receipts = new JsonArray();
        if (order.has("receipts")) {
            for (JsonElement name : order.getAsJsonArray("receipts")) {
                receipts.add(picture(server, name.getAsString()));
            }
            check.addProperty("sign", picture(server, order.get("sign").getAsString()));
        }
        check.add("receiptList", receipts);
        detail.add("check", check);
        return detail;
    }

    /** The delivery order of the request's orderId, if it is the owner's company's. */
    static JsonObject order(CargoServer server, CargoServer.Request request) throws CargoServer.Fail {
        return DeliveryOrderRoutes.mine(server, request, request.str("orderId"));
    }

    private static JsonObject driverOf(JsonObject order, CargoServer.Request request) throws CargoServer.Fail {
        if (!order.has("driverId") || !order.get("driverId").getAsString().equals(request.str("driverId"))) {
            throw new CargoServer.Fail("该司机不是本订单的司机");
        }
        return order;
    }

    /** The URL of a seed picture, served from the files once asked for. */
    private static String picture(CargoServer server, String name) {
        server.store.files.computeIfAbsent(name, n -> Base64.getDecoder().decode(
                server.store.data.getAsJsonObject("pictures").get(n).getAsString()));
        return server.store.fileUrl(name);
    }

    /** Adds the start and end of an order to the routes unless they are there. */
    private static void route(JsonArray routes, JsonObject order) {
        JsonObject route = new JsonObject();
        route.add("startArea", order.get("startArea"));
        route.add("endArea", order.get("endArea"));
        if (!routes.contains(route)) {
            routes.add(route);
        }
    }
}
