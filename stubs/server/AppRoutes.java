/*
 * Part of the stand-in for the app's servers (see BackendServer): the app's own release data. /getAppUpdateConfig
 * answers errorCode 50200 with the update when one was loaded as the result of "napi/getAppUpdateConfig"
 * (an UpdateMessage: version, updateUrl, updateLog ...), else success with no update.
 */
package server;

import com.google.gson.JsonElement;

final class AppRoutes {

    /** errorCode of /getAppUpdateConfig when a newer version exists (AppInitializer.checkAppUpdate). */
    static final int UPDATE = 50200;

    void register(BackendServer s) {
        s.on("napi", "GET", "getAppUpdateConfig", call -> {
            JsonElement update = call.server.answerOf("napi/getAppUpdateConfig");
            if (update != null) {
                throw new Fail(UPDATE, "发现新版本", update);
            }
            return null;
        });
    }
}
