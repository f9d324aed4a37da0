/*
 * Part of the backend stand-in (see CargoServer): the owner's wallet, its bills, bank cards,
 * withdrawals, charges and invitations.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Registers the wallet routes on the server, each reading or changing rows kept in its Store. The
 * wallet summary totals this month's fare payments from the member's bills, the sumPrice of orders
 * in status 4, 55 or 57, and the invite bonuses. The bill list comes back reversed from its stored
 * order. Withdrawals and recharges first check that the card belongs to the member and that the
 * amount is a positive number with at most two decimals. Both then go through bill(), which moves
 * the account balance and appends a bill. account() creates a zero-balance account on first use.
 */
class WalletRoutes {

    static void register(CargoServer server) {
        server.route("user/wallet", request -> {
            String memberId = request.member.get("id").getAsString();
            double paidMonth = 0, pending = 0, bonus = 0;
            // The waybill payments of this month, and the waybills waiting for payment
            String month = now().substring(0, 7);
            for (JsonObject bill : server.store.where("bills", "memberId", memberId)) {
                if (bill.get("title").getAsString().startsWith("支付运费") && bill.get("createDt").getAsString().startsWith(month)) {
                    paidMonth -= bill.get("amount").getAsDouble();
                }
            }
            for (JsonObject order : BulletinRoutes.orders(server, request.member)) {
                if (Arrays.asList(4, 55, 57).contains(order.get("status").getAsInt())) {
                    pending += order.get("sumPrice").getAsDouble();
                }
            }
            for (JsonObject invite : server.store.where("invites", "memberId", memberId)) {
                bonus += invite.get("bonus").getAsDouble();
            }
            String picture = "invite.png";
            server.store.files.computeIfAbsent(picture, name -> Base64.getDecoder().decode(
                    server.store.data.getAsJsonObject("pictures").get(name).getAsString()));
            JsonObject wallet = new JsonObject();
            wallet.add("accountDto", account(server, request));
            wallet.addProperty("paidMonth", paidMonth);
            wallet.addProperty("pending", pending);
            wallet.addProperty("bonus", bonus);
            wallet.addProperty("recommand_pic", server.store.fileUrl(picture));
            return wallet;
        });
        server.route("account/list", request -> {
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject bill : server.store.where("bills", "memberId", request.member.get("id").getAsString())) {
                bills.add(0, bill);
            }
            return request.page(bills);
        });
        server.route("member/bank/list", request -> BulletinRoutes.rowsOf(server.store.where("cards", "memberId", request.member.get("id").getAsString())));
        server.route("member/bank/del", request -> {
            JsonObject card = card(server, request, request.str("id"));
            server.store.remove("cards", card);
            return card;
        });
        server.route("member/bank/bankTransfer", request -> server.store.data.get("platformCard"));
        server.route("member/bank/withdraw", request -> {
            JsonObject card = card(server, request, request.str("bankCard"));
            double amount = amount(request, "提现");
            JsonObject account = account(server, request);
            if (amount > account.get("balance").getAsDouble()) {
                throw new CargoServer.Fail("提现金额不能大于余额");
            }
            bill(server, request, account, "提现到" + card.get("bankName").getAsString(), -amount);
            return null;
        });
        server.route("pay/recharge", request -> {
            JsonObject card = card(server, request, request.str("bankCard"));
            double amount = amount(request, "充值");
            bill(server, request, account(server, request), "充值（" + card.get("bankName").getAsString() + "）", amount);
            return null;
        });
        server.route("member/invite/list", request -> BulletinRoutes.rowsOf(server.store.where("invites", "memberId", request.member.get("id").getAsString())));
    }

    /** The time as the bills carry it, e.g. "2026-12-18 09:30:00". */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The member's account; a member without one starts at 0. */
    static JsonObject account(CargoServer server, CargoServer.Request request) {
        String memberId = request.member.get("id").getAsString();
        List<JsonObject> accounts = server.store.where("accounts", "memberId", memberId);
        if (!accounts.isEmpty()) {
            return accounts.get(0);
        }
        JsonObject account = new JsonObject();
        account.addProperty("memberId", memberId);
        account.addProperty("balance", 0);
        return server.store.add("accounts", account);
    }

    /** One of the member's own cards. */
    private static JsonObject card(CargoServer server, CargoServer.Request request, String id) throws CargoServer.Fail {
        for (JsonObject card : server.store.where("cards", "memberId", request.member.get("id").getAsString())) {
            if (card.get("id").getAsString().equals(id)) {
                return card;
            }
        }
        throw new CargoServer.Fail("请选择银行卡");
    }

    private static double amount(CargoServer.Request request, String what) throws CargoServer.Fail {
        double amount = request.str("amount").matches("\\d+(\\.\\d{1,2})?") ? request.num("amount") : 0;
        if (amount <= 0) {
            throw new CargoServer.Fail("请输入正确的" + what + "金额");
        }
        return amount;
    }

    /** Changes the balance by the amount and writes the bill. */
    static void bill(CargoServer server, CargoServer.Request request, JsonObject account, String title, double amount) {
        account.addProperty("balance", account.get("balance").getAsDouble() + amount);
        JsonObject bill = new JsonObject();
        bill.addProperty("memberId", request.member.get("id").getAsString());
        bill.addProperty("title", title);
        bill.addProperty("amount", amount);
        bill.addProperty("createDt", now());
        server.store.add("bills", bill);
    }
}
