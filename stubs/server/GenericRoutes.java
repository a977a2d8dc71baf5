/*
 * Part of the stand-in for the app's servers (see BackendServer): what answers a path no route names. The path is
 * read as resource/action[/id]: the action is the last segment starting with a verb, the segments before it name the
 * resource ("napi/address", "crm/customer", "theme/category" on its host), a segment after it is the record's id.
 * add/save/update/set/create store or merge the parameters as the member's record; get/detail/select/query/find read
 * one; list/page/search list the shared and the member's records filtered by the parameters (a page when paging
 * parameters come, else an array); delete/del/remove remove one.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;

final class GenericRoutes {

    private enum Action { WRITE, READ, LIST, DELETE }

    private GenericRoutes() {
    }

    static Object handle(Call call, boolean answersTrue) {
        String[] segs = call.path.split("/");
        int at = -1;
        Action action = null;
        for (int i = segs.length - 1; i > 0 && action == null; i--) {
            action = action(segs[i]);
            at = i;
        }
        if (action == null) {
            throw new Fail(BackendServer.NOT_SERVED, "未提供的接口: " + call.host + "/" + call.path);
        }
        String resource = call.host + "/" + String.join("/", java.util.Arrays.copyOfRange(segs, 0, at));
        String id = at + 1 < segs.length ? segs[segs.length - 1] : null;
        String idField = call.store.idField(resource);
        if (id == null) {
            id = call.str(idField);
        }
        String owner = call.memberId();
        switch (action) {
            case WRITE: {
                String plainId = call.str("id");
                if (id == null && plainId != null && call.store.get(owner, resource, plainId) != null) {
                    id = plainId;
                }
                JsonObject fields = call.params.deepCopy();
                for (String key : Store.NOT_FILTERS) {
                    fields.remove(key);
                }
                if (id != null) {
                    fields.addProperty(idField, id);
                }
                JsonObject stored = call.store.put(owner, resource, fields);
                return answersTrue ? Boolean.TRUE : stored;
            }
            case READ: {
                if (id == null) {
                    id = call.str("id");
                }
                JsonObject record = id != null ? call.store.get(owner, resource, id) : null;
                if (record == null && id == null) {
                    List<JsonObject> found = Store.filter(call.store.visible(owner, resource), call.params);
                    record = found.isEmpty() ? null : found.get(0);
                }
                if (record == null) {
                    throw new Fail(BackendServer.FAILED, "记录不存在");
                }
                return record;
            }
            case LIST: {
                List<JsonObject> found = Store.filter(call.store.visible(owner, resource), call.params);
                return Store.paged(call.params) ? Store.page(found, call.params) : found;
            }
            default: {
                if (id == null) {
                    id = call.str("id");
                }
                if (id == null || !call.store.delete(owner, resource, id)) {
                    throw new Fail(BackendServer.FAILED, "记录不存在");
                }
                return Boolean.TRUE;
            }
        }
    }

    private static Action action(String segment) {
        String s = segment.toLowerCase();
        if (s.startsWith("delete") || word(segment, "del") || s.startsWith("remove")) {
            return Action.DELETE;
        }
        if (word(segment, "add") || s.startsWith("save") || s.startsWith("update") || s.startsWith("set")
                || s.startsWith("create")) {
            return Action.WRITE;
        }
        if (s.startsWith("get") || s.startsWith("detail") || s.startsWith("select") || s.startsWith("query")
                || s.startsWith("find") || segment.endsWith("Detail")) {
            return Action.READ;
        }
        if (s.startsWith("list") || s.startsWith("page") || s.startsWith("search") || segment.endsWith("List")
                || segment.endsWith("Page")) {
            return Action.LIST;
        }
        return null;
    }

    /** True when the segment is the word or starts with it followed by a capital ("delQuestionForm", not "deliver"). */
    private static boolean word(String segment, String word) {
        return segment.startsWith(word)
                && (segment.length() == word.length() || Character.isUpperCase(segment.charAt(word.length())));
    }
}
