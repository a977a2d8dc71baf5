/*
 * Part of the stand-in for the app's servers (see BackendServer): members and sessions. Members are kept by phone;
 * SMS codes are made up here and read by tests through GET /_debug/sms/{phone}; register keeps the password the app
 * sends (the app hashes it on the device) and password login compares with it; a login answers the User and the
 * session token in the Wesale-Token header; WeChat's unionId logs in once bindUnionIdLogin has tied it to a phone.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class UserRoutes {

    /** Resource of the members' User records (shared, by id). */
    static final String USERS = "_users";
    /** errorCode of unionIdLogin for a WeChat account no phone is bound to (WXEntryActivity). */
    static final int NOT_BOUND = 400400;

    private static final SecureRandom RANDOM = new SecureRandom();

    void register(BackendServer s) {
        s.on("napi", "GET", "user/getToken/{phone}", call -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            call.store.table("smsToken").put(call.need("phone"), token);
            return token;
        });
        s.on("napi", "GET", "user/registerSms", call -> {
            if (idOf(call.store, checkSmsToken(call)) != null) {
                throw new Fail(BackendServer.FAILED, "该手机号已注册");
            }
            return sendSms(call);
        });
        s.on("napi", "GET", "user/loginSms", call -> sendSms(registered(call)));
        s.on("napi", "GET", "user/loginSmsWithToken", call -> {
            checkSmsToken(call);
            return sendSms(registered(call));
        });
        s.on("napi", "GET", "user/resetPasswordSms", call -> {
            checkSmsToken(call);
            return sendSms(registered(call));
        });
        s.on("napi", "GET", "user/authSmsWithToken", call -> {
            checkSmsToken(call);
            return sendSms(call);
        });
        s.on("napi", "POST", "user/register", call -> {
            String phone = call.need("phone");
            if (idOf(call.store, phone) != null) {
                throw new Fail(BackendServer.FAILED, "该手机号已注册");
            }
            useSms(call, phone, true);
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", call.need("password"));
            create(call.store, user);
            call.message = "注册成功";
            return null;
        });
        s.on("napi", "POST", "user/checkResetPasswordSms", call -> {
            useSms(call, registered(call).need("phone"), false);
            return null;
        });
        s.on("napi", "POST", "user/resetPassword", call -> {
            String phone = registered(call).need("phone");
            useSms(call, phone, true);
            call.store.table("password").put(phone, call.need("password"));
            call.message = "密码已重置";
            return null;
        });
        s.on("napi", "POST", "login/dologin", call -> {
            String phone = call.need("phone");
            String password = call.store.table("password").get(phone);
            if (password == null || !password.equals(call.str("password"))) {
                throw new Fail(BackendServer.FAILED, "手机号或密码错误");
            }
            return login(call, phone);
        });
        s.on("napi", "POST", "login/smsLogin", call -> {
            String phone = registered(call).need("phone");
            useSms(call, phone, true);
            return login(call, phone);
        });
        s.on("napi", "POST", "login/unionIdLogin", call -> {
            String phone = call.store.table("unionId").get(call.need("unionId"));
            if (phone == null) {
                throw new Fail(NOT_BOUND, "微信未绑定手机号");
            }
            return login(call, phone);
        });
        s.on("napi", "POST", "login/bindUnionIdLogin", call -> {
            String phone = call.need("phone");
            useSms(call, phone, true);
            if (idOf(call.store, phone) == null) {
                JsonObject user = new JsonObject();
                user.addProperty("phone", phone);
                create(call.store, user);
            }
            call.store.table("unionId").put(call.need("unionId"), phone);
            JsonObject fields = new JsonObject();
            fields.addProperty("unionId", call.need("unionId"));
            call.store.put(Store.SHARED, USERS, withId(fields, idOf(call.store, phone)));
            return login(call, phone);
        });
        s.on("napi", "GET", "member/refresh", call -> publicUser(call.member));
        s.on("napi", "POST", "member/unBindWechat", call -> {
            JsonElement unionId = call.member.get("unionId");
            if (unionId != null && !unionId.isJsonNull()) {
                call.store.table("unionId").remove(unionId.getAsString());
            }
            JsonObject fields = new JsonObject();
            fields.add("unionId", com.google.gson.JsonNull.INSTANCE);
            return update(call, fields);
        });
        for (String path : new String[]{"member/updateNickName", "member/updateQQ", "member/updateGender",
                "member/updateBaseInfo", "member/updateRealInfo", "member/updateIdCardImg"}) {
            s.on("napi", "POST", path, call -> {
                update(call, call.params);
                return null;
            });
        }
        s.on("_debug", "GET", "sms/{phone}", call -> call.server.smsCode(call.need("phone")));
        s.on("_admin", "POST", "user/{phone}", call -> save(call.store, call.params.deepCopy()));
    }

    /**
     * Adds a member from its fields (phone, password: the hash the app sends, parentPhone: the member who sells to
     * it, any User field). Returns the stored record.
     */
    static JsonObject create(Store store, JsonObject fields) {
        String phone = fields.get("phone").getAsString();
        if (fields.has("password")) {
            store.table("password").put(phone, fields.remove("password").getAsString());
        }
        if (!fields.has("nickName")) {
            fields.addProperty("nickName", phone);
        }
        fields.remove("id");
        JsonObject user = store.put(Store.SHARED, USERS, fields);
        store.table("phone").put(phone, user.get("id").getAsString());
        return user;
    }

    /** Adds the member of fields' phone, or merges the fields into it. Answers the User as the app gets it. */
    static JsonObject save(Store store, JsonObject fields) {
        String id = idOf(store, fields.get("phone").getAsString());
        if (id == null) {
            return publicUser(create(store, fields));
        }
        if (fields.has("password")) {
            store.table("password").put(fields.get("phone").getAsString(), fields.remove("password").getAsString());
        }
        return publicUser(store.put(Store.SHARED, USERS, withId(fields, id)));
    }

    /** The member's id for a phone, or null. */
    static String idOf(Store store, String phone) {
        return phone == null ? null : store.table("phone").get(phone);
    }

    static JsonObject user(Store store, String id) {
        return id == null ? null : store.get(Store.SHARED, USERS, id);
    }

    /** The member a session token belongs to, or null. */
    static JsonObject session(Store store, String token) {
        return token == null ? null : user(store, store.table("token").get(token));
    }

    /** Merges fields into the calling member's record and answers the record. */
    static JsonObject update(Call call, JsonObject fields) {
        JsonObject copy = fields.deepCopy();
        copy.remove("phone");
        copy.remove("password");
        return publicUser(call.store.put(Store.SHARED, USERS, withId(copy, call.memberId())));
    }

    /** The User record as the app receives it (without the parent link). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("parentPhone");
        return copy;
    }

    private static JsonObject withId(JsonObject fields, String id) {
        fields.addProperty("id", id);
        return fields;
    }

    private static Object login(Call call, String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String id = idOf(call.store, phone);
        call.store.table("token").put(token, id);
        call.replyHeaders.put("Wesale-Token", token);
        JsonObject user = publicUser(user(call.store, id));
        user.addProperty("token", token);
        call.message = "登录成功";
        return user;
    }

    /** Refuses the call unless its phone belongs to a member. */
    private static Call registered(Call call) {
        if (idOf(call.store, call.need("phone")) == null) {
            throw new Fail(BackendServer.FAILED, "该手机号未注册");
        }
        return call;
    }

    /** Refuses an SMS request whose token is not the one user/getToken gave for the phone; answers the phone. */
    private static String checkSmsToken(Call call) {
        String phone = call.need("phone");
        String token = call.store.table("smsToken").get(phone);
        if (token == null || !token.equals(call.str("token"))) {
            throw new Fail(BackendServer.FAILED, "请求已失效，请重试");
        }
        return phone;
    }

    private static Object sendSms(Call call) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.store.table("sms").put(call.need("phone"), code);
        call.message = "验证码已发送";
        return null;
    }

    /** Refuses a wrong SMS code; a used code (consume) can't be used again. */
    private static void useSms(Call call, String phone, boolean consume) {
        Map<String, String> sms = call.store.table("sms");
        String code = sms.get(phone);
        if (code == null || !code.equals(call.str("smsVerify"))) {
            throw new Fail(BackendServer.FAILED, "验证码错误");
        }
        if (consume) {
            sms.remove(phone);
        }
    }
}
