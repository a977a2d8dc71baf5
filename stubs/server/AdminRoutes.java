/*
 * Part of the stand-in for the app's servers (see BackendServer): the calls a test or the start command uses to put
 * in data no app endpoint creates. POST /_admin/{host}/{resource} with a JSON record or array adds shared records
 * (?member={phone}: that member's own); POST /_admin/answer/{host}/{path} sets the result of an exact path;
 * POST /_admin/load takes a whole data file (BackendServer.load); POST /_admin/reset empties the store.
 */
package server;

import com.google.gson.JsonElement;

final class AdminRoutes {

    void register(BackendServer s) {
        s.on("_admin", "POST", "answer/{path*}", call -> {
            call.server.answer(call.need("path"), bodyObject(call));
            return null;
        });
        s.on("_admin", "POST", "load", call -> {
            call.server.load(new String(call.body, java.nio.charset.StandardCharsets.UTF_8));
            return null;
        });
        s.on("_admin", "POST", "reset", call -> {
            call.server.reset();
            return null;
        });
        s.on("_admin", "POST", "{resource*}", call -> {
            String json = new String(call.body, java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(call.server.seed(call.need("resource"), call.str("member"),
                    json));
        });
    }

    private static JsonElement bodyObject(Call call) {
        return com.google.gson.JsonParser.parseString(new String(call.body, java.nio.charset.StandardCharsets.UTF_8));
    }
}
