/*
 * Part of the backend stand-in (see CargoServer): sign-in, codes, password reset and the company.
 * Codes and new passwords are "sent" by printing them; tests read them from the store.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

class AccountRoutes {

    private static final Random random = new Random();

    static void register(CargoServer server) {
        server.openRoute("member/login", request -> {
            JsonObject member = member(server, request.str("phone"));
            String code = request.str("validateCode");
            if (!code.isEmpty()) {
                if (!code.equals(server.store.codes.get(request.str("phone")))) {
                    throw new CargoServer.Fail("验证码错误");
                }
                server.store.codes.remove(request.str("phone"));
            } else if (!member.get("password").getAsString().equals(request.str("password"))) {
                throw new CargoServer.Fail("手机号或密码错误");
            }
            return server.store.login(member);
        });
        server.openRoute("member/getVcode", request -> {
            sendCode(server, member(server, request.query.getOrDefault("phone", "")));
            return true;
        });
        server.openRoute("member/sendVCode", request -> {
            sendCode(server, member(server, request.str("phone")));
            return "验证码已发送";
        });
        server.openRoute("member/resetPassword", request -> {
            JsonObject member = member(server, request.str("phone"));
            if (!request.str("validateCode").equals(server.store.codes.get(request.str("phone")))) {
                throw new CargoServer.Fail("验证码错误");
            }
            server.store.codes.remove(request.str("phone"));
            String password = String.format("%06d", random.nextInt(1000000));
            member.addProperty("password", password);
            System.out.println("[server] new password for " + request.str("phone") + ": " + password);
            return null;
        });
    }

    /** The member with this phone, or a Fail. */
    static JsonObject member(CargoServer server, String phone) throws CargoServer.Fail {
        if (phone.isEmpty()) {
            throw new CargoServer.Fail("请输入手机号码");
        }
        List<JsonObject> members = server.store.where("members", "phone", phone);
        if (members.isEmpty()) {
            throw new CargoServer.Fail("该手机号未注册");
        }
        return members.get(0);
    }

    /** The member's company, {} when there is none. */
    static JsonObject company(CargoServer server, JsonObject member) {
        JsonObject company = server.store.find("companies", member.get("companyId").getAsString());
        return company == null ? new JsonObject() : company;
    }

    private static void sendCode(CargoServer server, JsonObject member) {
        String phone = member.get("phone").getAsString();
        String code = String.format("%06d", random.nextInt(1000000));
        server.store.codes.put(phone, code);
        System.out.println("[server] code for " + phone + ": " + code);
    }
}
