/*
 * Part of the stand-in for the app's servers (see BackendServer): uploads. The bytes are kept and answered at
 * /files/{id}; the upload paths answer the file's URL (and keep it where the app shows it: the member's head, an
 * order's pay images).
 */
package server;

import com.google.gson.JsonObject;

final class FileRoutes {

    void register(BackendServer s) {
        s.anonymous("files/");
        s.on("files", "GET", "{id}", call -> {
            byte[] data = call.store.files.get(call.need("id"));
            if (data == null) {
                throw new Fail(BackendServer.NOT_SERVED, "文件不存在");
            }
            return Reply.bytes(data, call.store.fileTypes.get(call.need("id")));
        });
        BackendServer.Route upload = FileRoutes::uploaded;
        s.on("napi", "POST", "feedBack/addImage", upload);
        s.on("napi", "POST", "member/uploadIdCard", upload);
        s.on("napi", "POST", "order/payImage", upload);
        s.on("cms", "POST", "tools/uploadImage", upload);
        s.on("crm", "POST", "api/upload/photoUpload", upload);
        s.on("napi", "POST", "member/updateHead", call -> {
            String url = uploaded(call);
            JsonObject fields = new JsonObject();
            fields.addProperty("head", url);
            UserRoutes.update(call, fields);
            return url;
        });
    }

    /** The URL of the call's (first) uploaded file. */
    static String uploaded(Call call) {
        if (call.uploads.isEmpty()) {
            throw new Fail(BackendServer.FAILED, "没有上传文件");
        }
        return call.uploads.get(0);
    }

    /** Keeps the bytes and gives their URL as the app reached the server. */
    static String keep(Call call, byte[] data, String type, String name) {
        String id = call.store.nextId();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            id += name.substring(dot);
        }
        call.store.files.put(id, data);
        call.store.fileTypes.put(id, type);
        return call.baseUrl() + "files/" + id;
    }
}
