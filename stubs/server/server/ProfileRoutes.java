/*
 * Part of the backend stand-in (see CargoServer): the profile, the company and its verification,
 * card reading, feedback, notifications, evaluations and the owner's drivers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ProfileRoutes {

    private static final String[] IMAGES = {"avatarFile", "posidCardFile", "antiidCardFile", "licenseFile"};
    private static final String[] TEXTS = {"name", "contactName", "contactPhone", "abbreviation", "idCard", "licenseNo", "address"};

    static void register(CargoServer server) {
        server.route("user/detail", request -> {
            JsonObject member = request.member;
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "avatar", "niceName", "phone"}) {
                detail.add(key, member.get(key));
            }
            String companyId = member.get("companyId").getAsString();
            JsonObject counts = new JsonObject();
            counts.addProperty("sourcegoods", server.store.where("demands", "companyId", companyId).size());
            counts.addProperty("orders", server.store.where("orders", "companyId", companyId).size());
            JsonObject user = new JsonObject();
            user.add("detail", detail);
            user.add("myorders", counts);
            return user;
        });
        // The company with its images as URLs; {} when the owner has none
        server.route("enterprise/info", request -> {
            JsonObject company = AccountRoutes.company(server, request.member).deepCopy();
            for (String image : IMAGES) {
                if (company.has(image) && !company.get(image).getAsString().isEmpty()) {
                    company.addProperty(image, server.store.fileUrl(company.get(image).getAsString()));
                }
            }
            return company;
        });
        // Creates or corrects the company: every image must be uploaded and not rejected, a new
        // image and the company go back to review
        server.route("enterprise/auth", request -> {
            JsonObject company = server.store.find("companies", request.member.get("companyId").getAsString());
            if (company != null && company.get("status").getAsInt() == 1) {
                throw new CargoServer.Fail("企业已认证");
            }
            for (int i = 0; i < 3; i++) {
                if (request.str(TEXTS[i]).isEmpty()) {
                    throw new CargoServer.Fail("请填写企业名称、联系人和联系电话");
                }
            }
            for (String image : IMAGES) {
                String id = request.str(image);
                String kept = company == null || !company.has(image) || imageStatus(company, image).equals("-1") ? ""
                        : company.get(image).getAsString();
                if (id.isEmpty() ? kept.isEmpty() : !server.store.files.containsKey(id)) {
                    throw new CargoServer.Fail("请上传全部认证图片");
                }
            }
            if (company == null) {
                company = new JsonObject();
                company.addProperty("memberId", request.member.get("id").getAsString());
                company.add("validate", new JsonObject());
                server.store.add("companies", company);
                request.member.add("companyId", company.get("id"));
            }
            for (String image : IMAGES) {
                if (!request.str(image).isEmpty()) {
                    company.addProperty(image, request.str(image));
                    JsonObject status = new JsonObject();
                    status.addProperty("status", "0");
                    company.getAsJsonObject("validate").add(image, status);
                }
            }
            for (String key : TEXTS) {
                if (!request.str(key).isEmpty()) {
                    company.addProperty(key, request.str(key));
                }
            }
            company.addProperty("status", 0);
            return null;
        });
        // Reading a card is beyond the stand-in: it answers with the owner's identity on record
        // (tail: pid, then the uploaded file's name)
        server.route("system/upload/cardDiscernUrl/*", request -> {
            String[] path = request.tail.split("/+");
            if (!server.store.files.containsKey(path[1])) {
                throw new CargoServer.Fail("图片不存在");
            }
            List<JsonObject> identities = server.store.where("identities", "memberId", request.member.get("id").getAsString());
            JsonObject card = new JsonObject();
            card.addProperty("ErrorCode", identities.isEmpty() ? 1 : 0);
            if (!identities.isEmpty() && path[0].equals("1")) {
                card.add("Name", identities.get(0).get("name"));
                card.add("IDNum", identities.get(0).get("idNum"));
            } else if (!identities.isEmpty()) {
                card.add("Name", identities.get(0).get("company"));
                card.add("SocialCreditCode", identities.get(0).get("licenseNo"));
                card.add("Address", identities.get(0).get("address"));
            }
            return card;
        });
        server.route("system/feedback/add", request -> {
            if (request.str("feedbackContent").isEmpty()) {
                throw new CargoServer.Fail("请输入意见反馈");
            }
            JsonObject feedback = new JsonObject();
            feedback.add("memberId", request.member.get("id"));
            feedback.addProperty("feedbackContent", request.str("feedbackContent"));
            feedback.addProperty("createDt", now());
            feedback.add("replies", new JsonArray());
            server.store.add("feedbacks", feedback);
            return null;
        });
        server.route("system/feedback/continue", request -> {
            JsonObject feedback = server.store.find("feedbacks", request.str("feedbackId"));
            if (feedback == null || !feedback.get("memberId").equals(request.member.get("id"))) {
                throw new CargoServer.Fail("反馈不存在");
            }
            String image = request.str("additionalImg");
            if (!image.isEmpty() && !server.store.files.containsKey(image)) {
                throw new CargoServer.Fail("图片不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("replyContent", request.str("replyContent"));
            reply.addProperty("additionalImg", image);
            reply.addProperty("createDt", now());
            feedback.getAsJsonArray("replies").add(reply);
            return null;
        });
        // The member's notifications of one infoType ("" for all), newest first
        server.route("message/list", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : server.store.where("messages", "memberId", request.member.get("id").getAsString())) {
                if (request.str("infoType").isEmpty() || message.get("infoType").getAsString().equals(request.str("infoType"))) {
                    rows.add(0, message);
                }
            }
            return request.page(rows);
        });
        server.route("evaluate/list", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject evaluation : server.store.where("evaluations", "companyId", request.member.get("companyId").getAsString())) {
                JsonObject row = evaluation.deepCopy();
                row.add("driverName", server.store.find("drivers", evaluation.get("driverId").getAsString()).get("name"));
                rows.add(0, row);
            }
            return request.page(rows);
        });
        server.route("driver/follows", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : server.store.where("follows", "memberId", request.member.get("id").getAsString())) {
                rows.add(server.store.find("drivers", follow.get("driverId").getAsString()));
            }
            return BulletinRoutes.rowsOf(rows);
        });
        // The drivers who carried the owner's waybills
        server.route("driver/mine", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : server.store.where("orders", "companyId", request.member.get("companyId").getAsString())) {
                JsonObject driver = server.store.find("drivers", order.get("driverId").getAsString());
                if (!rows.contains(driver)) {
                    rows.add(driver);
                }
            }
            return BulletinRoutes.rowsOf(rows);
        });
    }

    /** The review status of a company image, "" when it has none. */
    private static String imageStatus(JsonObject company, String image) {
        JsonObject validate = company.getAsJsonObject("validate");
        return validate.has(image) ? validate.getAsJsonObject(image).get("status").getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
