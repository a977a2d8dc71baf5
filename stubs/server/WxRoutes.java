/*
 * Part of the stand-in for the app's servers (see BackendServer): WeChat's sign-in API (api.weixin.qq.com,
 * WXService). An authorisation code a test registered (BackendServer.wechatCode or POST /_debug/wx/{code} with
 * {"unionid", "nickname"}) is exchanged for an access token, and the token for that user's info; WeChat's own JSON
 * (no envelope), with errcode set for an unknown code or token.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

final class WxRoutes {

    void register(BackendServer s) {
        s.on("wx", "GET", "sns/oauth2/access_token", call -> {
            String user = call.store.table("wxCode").remove(String.valueOf(call.str("code")));
            if (user == null) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            // The token never expires here, unlike WeChat, where it lasts for the 7200 seconds
            // given in expires_in.
            call.store.table("wxToken").put(token, user);
            JsonObject info = JsonParser.parseString(user).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", 7200);
            reply.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            reply.addProperty("openid", info.get("openid").getAsString());
            reply.addProperty("scope", "snsapi_userinfo");
            return Reply.json(reply);
        });
        s.on("wx", "GET", "sns/userinfo", call -> {
            String user = call.store.table("wxToken").get(String.valueOf(call.str("access_token")));
            if (user == null) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            return Reply.json(JsonParser.parseString(user));
        });
        s.on("_debug", "POST", "wx/{code}", call -> {
            JsonObject user = call.params.deepCopy();
            user.remove("code");
            register(call.store, call.need("code"), user);
            return null;
        });
    }

    /** Keeps the user (unionid, nickname ...) a code stands for; the openid is made up when not given. */
    static void register(Store store, String code, JsonObject user) {
        if (!user.has("openid")) {
            user.addProperty("openid", "o" + UUID.randomUUID().toString().replace("-", ""));
        }
        store.table("wxCode").put(code, user.toString());
    }

    private static Reply error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", message);
        return Reply.json(reply);
    }
}
