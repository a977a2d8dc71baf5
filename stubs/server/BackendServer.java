/*
 * Stands in for the app's servers, which can't be had: napi (ApiUrls.napiUrl, MainService/WSService), cmsapi
 * (cmsUrl, ChannelService/MSGService), crm toolsapi (crmUrl, CRMService) and api.weixin.qq.com (weixinUrl,
 * WXService). One JDK HttpServer answers them all under the prefixes /napi/, /cms/, /crm/ and /wx/, plus the root
 * paths the app calls with a leading slash (/anonymous/*, /getAppUpdateConfig) and /files/{id} for uploads.
 *
 * Every API call gets HTTP 200 and the app's envelope {success, errorCode, errorMsg, result}. A call is answered by
 * the first of: a route an area registered (UserRoutes, OrderRoutes, CartRoutes, FileRoutes, WxRoutes, AdminRoutes,
 * and whatever a part adds), a result loaded for that exact path, or the generic per-member store (GenericRoutes).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Error code the app reads as "not logged in" (ApiServices.handleResult). */
    public static final int NOT_LOGGED_IN = 1;
    /** Error code of a refused request (wrong code, wrong password, unknown record ...). */
    public static final int FAILED = 2;
    /** Error code of a path nothing answers. */
    public static final int NOT_SERVED = 404;

    /** One route: answers a call with its result (any Gson-serialisable value) or a {@link Reply}. */
    public interface Route {
        Object handle(Call call);
    }

    private static class Entry {
        final String host;
        final String verb;
        final String[] segments;
        final Route route;

        Entry(String host, String verb, String path, Route route) {
            this.host = host;
            this.verb = verb;
            this.segments = path.split("/");
            this.route = route;
        }
    }

    public final Store store = new Store();
    private final List<Entry> routes = new ArrayList<>();
    private final List<String> anonymous = new ArrayList<>();
    /** Results loaded for exact paths ("napi/homepage/index"), answered as they are. */
    private final Map<String, JsonElement> answers = new LinkedHashMap<>();
    /** Writes whose interface returns Response&lt;Boolean&gt;: the generic store answers them with true. */
    private final Set<String> booleanWrites = new HashSet<>();
    private String loaded;
    private HttpServer http;

    public BackendServer() {
        for (String path : new String[]{"napi/login/", "napi/user/", "napi/anonymous/", "napi/getAppUpdateConfig",
                "cms/helpCenter/useHelp", "cms/article/getAppVersion", "wx/", "_debug/", "_admin/"}) {
            anonymous.add(path);
        }
        for (String path : new String[]{"crm/feedback/add", "crm/feedback/update", "crm/feedback/delete",
                "napi/physicalStoreRecord/saveOrUpdate"}) {
            booleanWrites.add(path);
        }
        store.idField("napi/address", "addressId");
        store.idField("crm/customer", "customerId");
        store.idField("crm/order", "orderId");
        new AdminRoutes().register(this);
        new UserRoutes().register(this);
        new FileRoutes().register(this);
        new WxRoutes().register(this);
        new CartRoutes().register(this);
        new OrderRoutes().register(this);
        new AppRoutes().register(this);
        new StartRoutes().register(this);
        new SellRoutes().register(this);
        new BuyRoutes().register(this);
        new MeRoutes().register(this);
        new CatalogueRoutes().register(this);
        new TeamRoutes().register(this);
        new PosterRoutes().register(this);
        new ContentRoutes().register(this);
        new CrmRoutes().register(this);
    }

    /**
     * Adds a route. host is napi, cms, crm, wx, _debug or _admin; verb GET, POST or * for any; a path segment
     * written {name} matches any value and is put into the call's parameters under that name; a last segment
     * written {name*} takes the rest of the path. Where several routes match, the one with fewest such segments wins.
     */
    public void on(String host, String verb, String path, Route route) {
        routes.add(new Entry(host, verb, path, route));
    }

    /** Lets calls whose "host/path" starts with the given prefix through without a session token. */
    public void anonymous(String hostAndPathPrefix) {
        anonymous.add(hostAndPathPrefix);
    }

    /** Answers GET and POST of "host/path" with the given result (JSON text) until the next reset. */
    public synchronized void answer(String hostAndPath, String json) {
        answer(hostAndPath, JsonParser.parseString(json));
    }

    synchronized void answer(String hostAndPath, JsonElement result) {
        answers.put(hostAndPath, result);
    }

    /** The result loaded for "host/path", or null. */
    public synchronized JsonElement answerOf(String hostAndPath) {
        return answers.get(hostAndPath);
    }

    /** Starts on the given port of the loopback address (0: a free one). */
    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The base URL, ending in "/": the app's URLs are this plus "napi/", "cms/", "crm/" and "wx/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Forgets everything the calls stored, then loads again what {@link #load(String)} was last given. */
    public synchronized void reset() {
        store.clear();
        answers.clear();
        if (loaded != null) {
            apply(loaded);
        }
    }

    /**
     * Loads data no app endpoint creates, kept across {@link #reset()}. The JSON holds any of:
     * "records": {"napi/product": [ ... ], "cms/article": [ ... ]} (shared records of a resource),
     * "answers": {"napi/homepage/index": ...} (results of exact paths),
     * "users": [{"phone": ..., "password": (the hash the app sends), "parentPhone": ..., other User fields}].
     */
    public synchronized void load(String json) {
        loaded = json;
        apply(json);
    }

    /** Adds data in the form {@link #load(String)} takes, until the next reset. */
    public synchronized void add(String json) {
        apply(json);
    }

    public void load(File file) throws IOException {
        load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private void apply(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        if (data.has("records")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("records").entrySet()) {
                for (JsonElement record : asArray(e.getValue())) {
                    store.put(Store.SHARED, e.getKey(), record.getAsJsonObject().deepCopy());
                }
            }
        }
        if (data.has("answers")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("answers").entrySet()) {
                answers.put(e.getKey(), e.getValue());
            }
        }
        if (data.has("users")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                UserRoutes.save(store, user.getAsJsonObject().deepCopy());
            }
        }
    }

    static JsonArray asArray(JsonElement element) {
        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** The SMS code last sent to the phone, or null (also served as GET /_debug/sms/{phone}). */
    public synchronized String smsCode(String phone) {
        return store.table("sms").get(phone);
    }

    /** Registers a WeChat authorisation code and the user it stands for (also POST /_debug/wx/{code}). */
    public synchronized void wechatCode(String code, String unionId, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("unionid", unionId);
        user.addProperty("nickname", nickname);
        WxRoutes.register(store, code, user);
    }

    /**
     * Adds a member, or changes one, from User fields as JSON text: "password" is the hash the app sends,
     * "parentPhone" the phone of the member who sells to it. Returns the User as the app gets it.
     */
    public synchronized String user(String phone, String json) {
        JsonObject fields = JsonParser.parseString(json).getAsJsonObject();
        fields.addProperty("phone", phone);
        return GSON.toJson(UserRoutes.save(store, fields));
    }

    /**
     * Adds records (a JSON object or array) to a resource ("napi/product"), shared or, with a member's phone, that
     * member's own. Returns the stored records (with their ids) as JSON text.
     */
    public synchronized String seed(String resource, String memberPhone, String json) {
        String owner = memberPhone == null ? Store.SHARED : UserRoutes.idOf(store, memberPhone);
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement record : asArray(JsonParser.parseString(json))) {
            added.add(store.put(owner, resource, record.getAsJsonObject()));
        }
        return GSON.toJson(added);
    }

    /** The records of a resource a member stored (by phone; null for the shared ones), as JSON text. */
    public synchronized String records(String resource, String memberPhone) {
        String owner = memberPhone == null ? Store.SHARED : UserRoutes.idOf(store, memberPhone);
        return GSON.toJson(store.all(owner, resource));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                reply = dispatch(ex, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.envelope(false, 500, String.valueOf(e), null);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(200, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange ex, byte[] body) {
        String rawPath = ex.getRequestURI().getRawPath();
        String path = decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath);
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String host;
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        switch (first) {
            case "napi":
            case "cms":
            case "crm":
            case "wx":
            case "_debug":
            case "_admin":
            case "files":
                host = first;
                path = slash < 0 ? "" : path.substring(slash + 1);
                break;
            default:
                // /anonymous/* and /getAppUpdateConfig: absolute paths of the napi client
                host = "napi";
        }
        Call call = new Call(this, host, ex.getRequestMethod(), path, ex.getRequestHeaders(), body,
                ex.getRequestURI().getRawQuery());

        String token = call.header("Wesale-Token");
        if (token == null || token.isEmpty()) {
            token = call.header("Sibu-Token");
        }
        call.member = UserRoutes.session(store, token);
        if (call.member == null && !isAnonymous(host + "/" + path)) {
            return Reply.envelope(false, NOT_LOGGED_IN, "登录已失效，请重新登录", null);
        }
        try {
            Object result = route(call);
            if (result instanceof Reply) {
                return (Reply) result;
            }
            Reply reply = Reply.envelope(true, 0, call.message, GSON.toJsonTree(result));
            reply.headers.putAll(call.replyHeaders);
            return reply;
        } catch (Fail f) {
            return Reply.envelope(false, f.code, f.getMessage(), f.result);
        }
    }

    private Object route(Call call) {
        Entry best = null;
        int bestWild = Integer.MAX_VALUE;
        String[] segs = call.path.split("/");
        for (Entry e : routes) {
            int wild = match(e, call, segs);
            if (wild < bestWild) {
                best = e;
                bestWild = wild;
            }
        }
        if (best != null) {
            for (int i = 0; i < best.segments.length; i++) {
                String seg = best.segments[i];
                if (seg.endsWith("*}")) {
                    String rest = String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length));
                    call.params.addProperty(seg.substring(1, seg.length() - 2), rest);
                } else if (seg.startsWith("{")) {
                    call.params.addProperty(seg.substring(1, seg.length() - 1), segs[i]);
                }
            }
            return best.route.handle(call);
        }
        JsonElement answer = answers.get(call.host + "/" + call.path);
        if (answer != null) {
            return answer;
        }
        return GenericRoutes.handle(call, booleanWrites.contains(call.host + "/" + call.path));
    }

    /**
     * Integer.MAX_VALUE when the route doesn't take the call, else how loosely it does: more for each {name}
     * segment, most for a trailing {name*}, less for each literal segment.
     */
    private static int match(Entry e, Call call, String[] segs) {
        if (!e.host.equals(call.host) || !("*".equals(e.verb) || e.verb.equals(call.verb))) {
            return Integer.MAX_VALUE;
        }
        boolean rest = e.segments[e.segments.length - 1].endsWith("*}");
        if (rest ? segs.length < e.segments.length : segs.length != e.segments.length) {
            return Integer.MAX_VALUE;
        }
        int wild = rest ? 1000 : 0;
        for (int i = 0; i < e.segments.length; i++) {
            if (e.segments[i].startsWith("{")) {
                wild += 10;
            } else if (!e.segments[i].equals(segs[i])) {
                return Integer.MAX_VALUE;
            } else {
                wild--;
            }
        }
        return wild;
    }

    private boolean isAnonymous(String hostAndPath) {
        for (String prefix : anonymous) {
            if (hostAndPath.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the server by itself: {@code java -cp ... server.BackendServer [port] [data.json]}. It prints the base
     * URL to give the app as the system property sibu.server.
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        if (args.length > 1) {
            server.load(new File(args[1]));
        }
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
