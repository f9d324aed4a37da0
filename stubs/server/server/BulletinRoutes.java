/*
 * Part of the backend stand-in (see CargoServer): the owner's waybills, from their list through
 * receipt, settlement and payment, with the drivers' cars and cards and the content settings.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class BulletinRoutes {

    /** The fields a waybill takes from its demand unless it has its own. */
    private static final List<String> FROM_DEMAND = Arrays.asList("startTag", "endTag", "startArea", "endArea",
            "startAddress", "endAddress", "contactName", "receiveName", "goodsName", "goodsType", "unitPrice",
            "distance", "remark");

    static void register(CargoServer server) {
        server.route("bulletinOrder/myOrderList", request -> {
            String[][] tabs = {{"1", "2", "3"}, {"4", "55", "57"}, {"5", "-1"}};
            List<JsonObject> mine = orders(server, request.member);
            String keyword = request.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            int[] counts = new int[3];
            for (JsonObject order : mine) {
                for (int t = 0; t < 3; t++) {
                    if (Arrays.asList(tabs[t]).contains(order.get("status").getAsString())) {
                        counts[t]++;
                        if (String.valueOf(t + 1).equals(request.str("status")) && matches(order, keyword)) {
                            rows.add(order);
                        }
                    }
                }
            }
            JsonObject home = new JsonObject();
            JsonObject tabCounts = new JsonObject();
            tabCounts.addProperty("processing", "进行中(" + counts[0] + ")");
            tabCounts.addProperty("waitpay", "待支付(" + counts[1] + ")");
            tabCounts.addProperty("completed", "已完成(" + counts[2] + ")");
            home.add("tabs", tabCounts);
            home.add("orderInfo", request.page(rows));
            return home;
        });
        server.route("bulletinOrder/statusOrderList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(server, request.member)) {
                if (order.get("status").getAsString().equals(request.str("status"))) {
                    rows.add(order);
                }
            }
            return request.page(rows);
        });
        server.route("bulletinOrder/orderDetail", request -> {
            JsonObject order = view(server, mine(server, request));
            JsonObject detail = new JsonObject();
            detail.add("order", order);
            detail.add("driver", server.store.find("drivers", order.get("driverId").getAsString()));
            JsonObject demand = server.store.find("demands", order.get("demandId").getAsString());
            detail.addProperty("settlementStandard", label(server, "settlementStandard.json", demand));
            detail.addProperty("loseWeight", label(server, "loseWeight.json", demand) + "，允许亏吨"
                    + demand.get("maxLoseWeight").getAsString() + "吨，超出每吨扣" + demand.get("loseWeightPrice").getAsString() + "元");
            detail.addProperty("amountOdd", label(server, "amountOdd.json", demand));
            StringBuilder fees = new StringBuilder();
            for (Map.Entry<String, JsonElement> fee : fixFees(demand).entrySet()) {
                fees.append(fees.length() > 0 ? "，" : "").append(fee.getKey()).append(fee.getValue().getAsString()).append("元");
            }
            detail.addProperty("fixFeeRemark", fees.toString());
            return detail;
        });
        server.route("bulletinOrder/orderCancel", request -> {
            JsonObject order = inStatus(mine(server, request), "当前状态不能取消", 1, 2, 3);
            order.addProperty("status", -1);
            order.addProperty("cancelRemark", request.str("remark"));
            return null;
        });
        server.route("bulletinOrder/buyInsure", request -> {
            JsonObject order = inStatus(server.store.get("orders", request.str("orderIds"), "运单不存在"), "运输中的运单才能购买保险", 1);
            if (order.has("insured")) {
                throw new CargoServer.Fail("该运单已购买保险");
            }
            order.addProperty("insured", true);
            return "投保成功";
        });
        server.route("driver/cars", request -> rowsOf(server.store.where("cars", "driverId", request.str("driverId"))));
        server.route("driver/banklist", request -> rowsOf(server.store.where("cards", "driverId", request.str("driverId"))));
        server.route("system/content/get/*", request -> {
            JsonElement value = server.store.data.getAsJsonObject("contents").get(request.tail.replace(".json", ""));
            if (value == null) {
                throw new CargoServer.Fail("没有该设置");
            }
            return value.getAsString();
        });
        server.route("system/upload/file", request -> {
            if (!request.parts.containsKey("file")) {
                throw new CargoServer.Fail("请选择图片");
            }
            return server.store.saveFile(request.parts.get("file"));
        });
        server.route("driver/acceptance", request -> {
            JsonObject order = inStatus(mine(server, request), "当前状态不能上传回单", 1, 3);
            String receipt = request.str("receiptPath");
            if (!server.store.files.containsKey(receipt)) {
                throw new CargoServer.Fail("请上传磅单图片");
            }
            order.addProperty("receiptPath", server.store.fileUrl(receipt));
            order.addProperty("uploadedBy", "货主代传");
            if (!request.str("bankCard").isEmpty()) {
                JsonObject card = server.store.get("cards", request.str("bankCard"), "银行卡不存在");
                for (String key : new String[]{"bankName", "cardName", "cardNo"}) {
                    order.add(key, card.get(key));
                }
            }
            if (!request.str("carId").isEmpty()) {
                order.add("driverCarNo", server.store.get("cars", request.str("carId"), "车辆不存在").get("carNo"));
            }
            for (String key : new String[]{"weight", "realWeight"}) {
                if (!request.str(key).isEmpty()) {
                    order.addProperty(key, request.num(key));
                }
            }
            order.addProperty("status", 2);
            JsonObject detail = new JsonObject();
            detail.add("orderDto", view(server, order));
            return detail;
        });
        server.route("bulletinOrder/sumAmount", request -> settle(server, mine(server, request), request).get("reply"));
        server.route("bulletinOrder/confirmPay", request -> {
            JsonObject order = inStatus(mine(server, request), "当前状态不能结算", 2, 4);
            JsonObject settled = settle(server, order, request);
            double sumPrice = request.num("sumPrice");
            if (sumPrice <= 0) {
                throw new CargoServer.Fail("运费金额错误");
            }
            JsonObject amounts = settled.getAsJsonObject("amounts");
            for (String key : amounts.keySet()) {
                order.add(key, amounts.get(key));
            }
            order.addProperty("unitPrice", request.num("price"));
            order.addProperty("weight", request.num("weight"));
            order.addProperty("realWeight", request.num("realWeight"));
            order.add("unfixFee", new JsonParser().parse(request.str("unfixFee")));
            order.addProperty("oilTicket", request.str("oilTicket"));
            order.addProperty("sumPrice", sumPrice);
            order.addProperty("startTime", request.str("startTime"));
            order.addProperty("endTime", request.str("endTime"));
            if (!request.str("carId").isEmpty()) {
                order.add("driverCarNo", server.store.get("cars", request.str("carId"), "车辆不存在").get("carNo"));
            }
            order.addProperty("status", 4);
            return view(server, order);
        });
        server.route("bulletinOrder/acceptance", request -> {
            JsonObject order = inStatus(mine(server, request), "当前状态不能打回", 2);
            order.addProperty("status", 3);
            order.addProperty("rejectRemark", request.str("remark"));
            return null;
        });
        server.route("pay/payBulletinWaybill", request -> {
            JsonObject order = inStatus(mine(server, request), "当前状态不能支付", 4, 57);
            JsonObject account = server.store.where("accounts", "memberId", request.member.get("id").getAsString()).get(0);
            double sum = order.get("sumPrice").getAsDouble();
            if (account.get("balance").getAsDouble() < sum) {
                order.addProperty("status", 57);
                order.addProperty("payStatus", "账户余额不足");
                throw new CargoServer.Fail("账户余额不足");
            }
            account.addProperty("balance", account.get("balance").getAsDouble() - sum);
            order.addProperty("status", 5);
            order.addProperty("payStatus", "");
            JsonObject bill = new JsonObject();
            bill.addProperty("memberId", request.member.get("id").getAsString());
            bill.addProperty("title", "支付运费 " + order.get("orderNo").getAsString());
            bill.addProperty("amount", -sum);
            bill.addProperty("createDt", WalletRoutes.now());
            server.store.add("bills", bill);
            return null;
        });
    }

    /** The owner's waybills, newest first, as the app sees them. */
    static List<JsonObject> orders(CargoServer server, JsonObject member) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : server.store.where("orders", "companyId", member.get("companyId").getAsString())) {
            rows.add(0, view(server, order));
        }
        return rows;
    }

    /** The waybill with its demand's route and goods and its driver's name, phone and avatar. */
    static JsonObject view(CargoServer server, JsonObject order) {
        JsonObject view = new JsonObject();
        JsonObject demand = server.store.find("demands", order.get("demandId").getAsString());
        for (String key : FROM_DEMAND) {
            view.add(key, demand.get(key));
        }
        JsonObject driver = server.store.find("drivers", order.get("driverId").getAsString());
        view.add("driverName", driver.get("name"));
        view.add("driverPhone", driver.get("phone"));
        view.add("avatar", driver.get("avatarFile"));
        for (String key : order.keySet()) {
            view.add(key, order.get(key));
        }
        return view;
    }

    /** The stored waybill of the request's orderId, if it is the owner's. */
    static JsonObject mine(CargoServer server, CargoServer.Request request) throws CargoServer.Fail {
        JsonObject order = server.store.get("orders", request.str("orderId"), "运单不存在");
        if (!order.get("companyId").getAsString().equals(request.member.get("companyId").getAsString())) {
            throw new CargoServer.Fail("运单不存在");
        }
        return order;
    }

    static JsonObject inStatus(JsonObject order, String message, int... statuses) throws CargoServer.Fail {
        for (int status : statuses) {
            if (order.get("status").getAsInt() == status) {
                return order;
            }
        }
        throw new CargoServer.Fail(message);
    }

    static JsonObject rowsOf(List<JsonObject> rows) {
        JsonObject list = new JsonObject();
        list.add("rows", CargoServer.GSON.toJsonTree(rows));
        return list;
    }

    /** The label of the demand's value in a selection list, e.g. "按较小重量结算". */
    static String label(CargoServer server, String list, JsonObject demand) {
        String field = list.replace(".json", "");
        for (JsonElement item : server.store.data.getAsJsonObject("selections").getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("fieldValue").getAsString().equals(demand.get(field).getAsString())) {
                return item.getAsJsonObject().get("fieldName").getAsString();
            }
        }
        return "";
    }

    static JsonObject fixFees(JsonObject demand) {
        return new JsonParser().parse(demand.get("fixFee").getAsString()).getAsJsonObject();
    }

    private static boolean matches(JsonObject order, String keyword) {
        for (String key : new String[]{"orderNo", "driverName", "driverPhone", "driverCarNo", "goodsName"}) {
            if (order.has(key) && order.get(key).getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums a waybill by its demand's rules from the price and weights of the request: the freight
     * on the settled weight, less the unfixed fees the owner typed, the fixed fees, the loss over
     * what is allowed, and the odd amount. Gives {reply: the CheckSignEntity, amounts: what the
     * waybill keeps}.
     */
    static JsonObject settle(CargoServer server, JsonObject order, CargoServer.Request request) {
        JsonObject demand = server.store.find("demands", order.get("demandId").getAsString());
        double price = request.num("price"), weight = request.num("weight"), realWeight = request.num("realWeight");
        String standard = demand.get("settlementStandard").getAsString();
        double base = standard.equals("1") ? weight : standard.equals("2") ? realWeight : Math.min(weight, realWeight);
        double freight = price * base;

        JsonObject typed = request.str("unfixFee").isEmpty() ? new JsonObject()
                : new JsonParser().parse(request.str("unfixFee")).getAsJsonObject();
        JsonObject kept = order.has("unfixFee") ? order.getAsJsonObject("unfixFee") : new JsonObject();
        JsonObject unfixMap = new JsonObject();
        double unfix = 0;
        for (JsonElement name : server.store.data.getAsJsonArray("unfixFees")) {
            String key = name.getAsString();
            JsonElement value = typed.has(key) ? typed.get(key) : kept.get(key);
            double amount = value == null || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
            unfix += amount;
            unfixMap.addProperty(key, money(amount));
        }

        JsonObject fixMap = new JsonObject();
        double fixed = 0;
        for (Map.Entry<String, JsonElement> fee : fixFees(demand).entrySet()) {
            fixed += fee.getValue().getAsDouble();
            fixMap.addProperty(fee.getKey(), money(fee.getValue().getAsDouble()));
        }
        double over = weight - realWeight - demand.get("maxLoseWeight").getAsDouble();
        double loss = demand.get("loseWeight").getAsString().equals("2") && over > 0
                ? over * demand.get("loseWeightPrice").getAsDouble() : 0;
        fixMap.addProperty("亏吨扣费", money(loss));

        double real = Math.round((freight - unfix - fixed - loss) * 100) / 100.0;
        String oddRule = demand.get("amountOdd").getAsString();
        double odd = oddRule.equals("2") ? real - Math.floor(real) : oddRule.equals("3") ? real - Math.floor(real / 10) * 10 : 0;
        odd = Math.round(odd * 100) / 100.0;
        real -= odd;
        fixMap.addProperty("抹零金额", money(odd));

        JsonObject reply = new JsonObject();
        reply.addProperty("unDeductionAmount", money(freight));
        reply.addProperty("unfixFee", money(unfix));
        reply.addProperty("fixFee", money(fixed + loss + odd));
        reply.addProperty("realAmount", money(real));
        reply.addProperty("taxAmount", money(real * 1.09));
        reply.addProperty("amountRemark1", label(server, "settlementStandard.json", demand) + "：" + money(price) + "元/吨 × " + base + "吨");
        reply.addProperty("amountRemark2", loss > 0 ? "亏吨超出" + Math.round(over * 1000) / 1000.0 + "吨，每吨扣"
                + demand.get("loseWeightPrice").getAsString() + "元" : "");
        reply.addProperty("amountRemark5", odd > 0 ? label(server, "amountOdd.json", demand) : "");
        reply.addProperty("oilTicket", order.has("oilTicket") ? order.get("oilTicket").getAsString() : "");
        reply.add("unfixFeeMap", unfixMap);
        reply.add("fixFeeMap", fixMap);

        JsonObject amounts = new JsonObject();
        amounts.addProperty("amount1", freight);
        amounts.addProperty("amount2", loss);
        amounts.addProperty("amount3", fixed);
        amounts.addProperty("amount4", unfix);
        amounts.addProperty("amount5", odd);
        amounts.addProperty("amount7", real);
        amounts.add("amountRemark1", reply.get("amountRemark1"));
        amounts.add("amountRemark2", reply.get("amountRemark2"));
        amounts.add("amountRemark5", reply.get("amountRemark5"));
        JsonObject result = new JsonObject();
        result.add("reply", reply);
        result.add("amounts", amounts);
        return result;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }
}
