/*
 * Part of the stand-in for the app's servers (see BackendServer): one request as a route sees it, with the query,
 * form, JSON body, multipart and path parameters merged into one JsonObject.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {

    public final BackendServer server;
    public final Store store;
    /** napi, cms, crm, wx, _debug, _admin or files. */
    public final String host;
    public final String verb;
    /** The path after the host prefix, without leading or trailing "/". */
    public final String path;
    public final JsonObject params = new JsonObject();
    /** The uploaded files' URLs, in the order of the parts. */
    public final List<String> uploads = new ArrayList<>();
    /** The raw request body. */
    public final byte[] body;
    /** The signed-in member's User record, or null on an anonymous path. */
    public JsonObject member;
    /** errorMsg of a successful reply. */
    public String message = "操作成功";
    public final Map<String, String> replyHeaders = new LinkedHashMap<>();
    private final Headers headers;

    Call(BackendServer server, String host, String verb, String path, Headers headers, byte[] body,
         String rawQuery) {
        this.server = server;
        this.store = server.store;
        this.host = host;
        this.verb = verb;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parsePairs(rawQuery);
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(this, header("Content-Type"), body);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement json = null;
            if (type.contains("json") && (text.startsWith("{") || text.startsWith("["))) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } else if (json != null) {
                params.add("body", json);
            } else {
                // a bare file body (CRM photoUpload sends the image as the whole body)
                uploads.add(FileRoutes.keep(this, body, type, "upload"));
                params.addProperty("file", uploads.get(uploads.size() - 1));
            }
        }
    }

    /** Adds "a=1&b=2" pairs, UTF-8 decoded; empty pairs ("?&a=1") and keys without "=" are kept or skipped. */
    private void parsePairs(String raw) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
            params.addProperty(key, value);
        }
    }

    private static String decodeForm(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** "http://host:port/" as the app reached the server. */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    /** The member's id ("0" never belongs to a member). */
    public String memberId() {
        return member == null ? Store.SHARED : member.get("id").getAsString();
    }

    public boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    /** The parameter as text, or null when missing or empty. */
    public String str(String name) {
        return has(name) && params.get(name).isJsonPrimitive() ? params.get(name).getAsString() : null;
    }

    /** The parameter, refusing the call when it is missing. */
    public String need(String name) {
        String value = str(name);
        if (value == null) {
            throw new Fail(BackendServer.FAILED, "缺少参数 " + name);
        }
        return value;
    }

    public int integer(String name, int missing) {
        String value = str(name);
        if (value == null) {
            return missing;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return missing;
        }
    }

    public double number(String name, double missing) {
        String value = str(name);
        if (value == null) {
            return missing;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return missing;
        }
    }

    /** The parameter as a list of texts: a JSON array, or one value. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        for (JsonElement item : BackendServer.asArray(e)) {
            if (!item.isJsonNull()) {
                out.add(item.getAsString());
            }
        }
        return out;
    }
}
