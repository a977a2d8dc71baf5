/*
 * Part of the stand-in for the app's servers (see BackendServer): what goes back over HTTP, either the app's
 * envelope {success, errorCode, errorMsg, result} or a bare body (WeChat's JSON, a kept file).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {

    final byte[] body;
    final String type;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(byte[] body, String type) {
        this.body = body;
        this.type = type;
    }

    public static Reply json(JsonElement json) {
        return new Reply(BackendServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8),
                "application/json;charset=UTF-8");
    }

    public static Reply bytes(byte[] body, String type) {
        return new Reply(body, type);
    }

    static Reply envelope(boolean success, int errorCode, String errorMsg, JsonElement result) {
        JsonObject env = new JsonObject();
        env.addProperty("success", success);
        env.addProperty("errorCode", errorCode);
        env.addProperty("errorMsg", errorMsg);
        env.add("result", result == null ? JsonNull.INSTANCE : result);
        return json(env);
    }
}
