/*
 * Part of the stand-in for the app's servers (see BackendServer): the in-memory data. Records (JsonObjects) are
 * kept per owner (a member's id, or SHARED for catalogue and content everyone reads) and resource ("napi/address",
 * "crm/customer" ...), by their id field; small named tables hold sessions, SMS codes and the like.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    /** Owner of the records every member reads. */
    public static final String SHARED = "0";

    /** Parameters that page or describe a request rather than filter records. */
    public static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("currentPage", "pageSize",
            "page.currentPage", "page.pageSize", "keyword", "searchKey", "version", "platform", "countryCode",
            "isSeller", "typeDesc"));

    private final Map<String, Map<String, LinkedHashMap<String, JsonObject>>> records = new HashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private final Map<String, Map<String, String>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private long sequence = 1000;

    /** Names the id field of a resource's records (default "id"). */
    public synchronized void idField(String resource, String field) {
        idFields.put(resource, field);
    }

    public synchronized String idField(String resource) {
        String field = idFields.get(resource);
        return field == null ? "id" : field;
    }

    public synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    /** A named key-value table, emptied with the store. */
    public synchronized Map<String, String> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    synchronized void clear() {
        records.clear();
        tables.clear();
        files.clear();
        fileTypes.clear();
    }

    private LinkedHashMap<String, JsonObject> bucket(String owner, String resource) {
        return records.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(resource,
                k -> new LinkedHashMap<>());
    }

    /** The owner's records of the resource, oldest first. */
    public synchronized List<JsonObject> all(String owner, String resource) {
        return new ArrayList<>(bucket(owner, resource).values());
    }

    /** What a member reads of a resource: the shared records, then the member's own. */
    public synchronized List<JsonObject> visible(String owner, String resource) {
        List<JsonObject> list = all(SHARED, resource);
        if (!SHARED.equals(owner)) {
            list.addAll(all(owner, resource));
        }
        return list;
    }

    /** The owner's record with this id, else the shared one, else null. */
    public synchronized JsonObject get(String owner, String resource, String id) {
        JsonObject record = bucket(owner, resource).get(id);
        return record != null ? record : bucket(SHARED, resource).get(id);
    }

    /**
     * Creates or merges: when the fields carry the id of an owner's record, their values replace that record's;
     * else a new record with a fresh id is added. Returns the stored record.
     */
    public synchronized JsonObject put(String owner, String resource, JsonObject fields) {
        String idField = idField(resource);
        LinkedHashMap<String, JsonObject> bucket = bucket(owner, resource);
        JsonElement id = fields.get(idField);
        JsonObject record = id != null && id.isJsonPrimitive() ? bucket.get(id.getAsString()) : null;
        if (record == null) {
            record = new JsonObject();
            String newId = id != null && id.isJsonPrimitive() && !id.getAsString().isEmpty()
                    ? id.getAsString() : nextId();
            record.addProperty(idField, newId);
            bucket.put(newId, record);
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals(idField)) {
                record.add(e.getKey(), e.getValue());
            }
        }
        return record;
    }

    public synchronized boolean delete(String owner, String resource, String id) {
        return bucket(owner, resource).remove(id) != null;
    }

    /**
     * The records matching every parameter that a record also has (compared as text, or as numbers when both are
     * numbers); "keyword"/"searchKey" must appear in one of a record's texts.
     */
    public static List<JsonObject> filter(List<JsonObject> list, JsonObject params) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : list) {
            if (matches(record, params)) {
                out.add(record);
            }
        }
        return out;
    }

    static boolean matches(JsonObject record, JsonObject params) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            String key = p.getKey();
            if (!p.getValue().isJsonPrimitive() || p.getValue().getAsString().isEmpty()) {
                continue;
            }
            String wanted = p.getValue().getAsString();
            if (key.equals("keyword") || key.equals("searchKey")) {
                if (!containsText(record, wanted)) {
                    return false;
                }
                continue;
            }
            JsonElement have = record.get(key);
            if (NOT_FILTERS.contains(key) || have == null || !have.isJsonPrimitive()) {
                continue;
            }
            if (!same(have.getAsJsonPrimitive(), wanted)) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the texts anywhere in the element contains the wanted text. */
    static boolean containsText(JsonElement e, String wanted) {
        if (e.isJsonPrimitive()) {
            return e.getAsString().contains(wanted);
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (containsText(item, wanted)) {
                    return true;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> item : e.getAsJsonObject().entrySet()) {
                if (containsText(item.getValue(), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean same(JsonPrimitive have, String wanted) {
        if (have.getAsString().equals(wanted)) {
            return true;
        }
        try {
            return Double.parseDouble(have.getAsString()) == Double.parseDouble(wanted);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when the call asks for a page (currentPage or page.currentPage, pageSize or page.pageSize). */
    public static boolean paged(JsonObject params) {
        return params.has("currentPage") || params.has("page.currentPage") || params.has("pageSize")
                || params.has("page.pageSize");
    }

    /**
     * One page {totalCount, totalPage, data} of the rows, 1-based; size from pageSize or page.pageSize, else 10.
     */
    public static JsonObject page(List<? extends JsonElement> rows, JsonObject params) {
        int current = number(params, "currentPage", number(params, "page.currentPage", 1));
        int size = number(params, "pageSize", number(params, "page.pageSize", 10));
        current = Math.max(current, 1);
        size = size > 0 ? size : 10;
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", rows.size());
        page.addProperty("totalPage", (rows.size() + size - 1) / size);
        page.add("data", data);
        return page;
    }

    private static int number(JsonObject params, String key, int missing) {
        JsonElement e = params.get(key);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty()) {
            return missing;
        }
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return missing;
        }
    }
}
