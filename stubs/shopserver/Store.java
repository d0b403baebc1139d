/*
 * Part of the stand-in shop server: its in-memory state. Tables of JSON rows (Gson JsonObject), seeded at start
 * from shop-data.json beside this class; uploaded files kept by path.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Fresh state from shop-data.json: {"table": [ {row}, ... ], ...}. */
    public static Store seeded() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("shop-data.json"), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) store.table(e.getKey()).add(row.getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    /** The rows of a table (created empty when first named). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) rows.add(row);
        return rows;
    }

    /** The first row whose field has the given value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) return row;
        }
        return null;
    }

    /** Adds a row with the next whole-number id (field "id" unless given) and returns it. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) if (r.has(idField)) max = Math.max(max, r.get(idField).getAsInt());
        row.addProperty(idField, max + 1);
        table(table).add(row);
        return row;
    }

    /** Keeps an uploaded file and returns the path it is served at. */
    public String saveFile(String name, byte[] content) {
        String path = "/upload/" + (files.size() + 1) + "-" + name;
        files.put(path, content);
        return path;
    }

    /** An uploaded file, a placeholder image for any other image path, or null. */
    public byte[] file(String path) {
        if (files.containsKey(path)) return files.get(path);
        return path.matches(".*\\.(png|jpg|jpeg|gif)$") ? Placeholder.PNG : null;
    }

    /** Now, as the app's screens parse times: "yyyy-MM-dd HH:mm:ss.S". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date());
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
