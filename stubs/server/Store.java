package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the app's REST server (not available here): the in-memory store, named collections
 * of JSON objects with string ids plus the uploaded objects by path, loaded from seed.json.
 */
public final class Store {

    private final Map<String, List<JSONObject>> collections = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private long nextId = 1000000;

    private Path seed;
    private String serverUrl;

    static Store load(Path seed, String serverUrl) throws IOException {
        Store store = new Store();
        store.seed = seed;
        store.serverUrl = serverUrl;
        store.reset();
        return store;
    }

    /**
     * Drops what is stored and loads the seed again: every top-level array of the seed is a
     * collection; "objects" maps paths to base64 bytes. New ids keep counting up.
     */
    public synchronized void reset() throws IOException {
        collections.clear();
        objects.clear();
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("${server}", serverUrl);
        JSONObject root = JSON.parseObject(text, Feature.OrderedField);
        for (String name : root.keySet()) {
            if ("objects".equals(name)) {
                for (Map.Entry<String, Object> e : root.getJSONObject(name).entrySet()) {
                    objects.put(e.getKey(), Base64.getDecoder().decode((String) e.getValue()));
                }
            } else {
                JSONArray items = root.getJSONArray(name);
                for (int i = 0; i < items.size(); i++) {
                    all(name).add(items.getJSONObject(i));
                }
            }
        }
    }

    /** The live list of a collection (created empty when missing). */
    public synchronized List<JSONObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public synchronized JSONObject get(String collection, String id) {
        return find(collection, "id", id);
    }

    /** The first object whose field equals the value (compared as strings). */
    public synchronized JSONObject find(String collection, String key, Object value) {
        List<JSONObject> found = where(collection, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized List<JSONObject> where(String collection, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : all(collection)) {
            if (Objects.equals(str(o.get(key)), str(value))) {
                found.add(o);
            }
        }
        return found;
    }

    /** Adds the object, giving it a new id when it has none. */
    public synchronized JSONObject insert(String collection, JSONObject o) {
        if (o.getString("id") == null) {
            o.put("id", String.valueOf(nextId++));
        }
        all(collection).add(o);
        return o;
    }

    public synchronized byte[] object(String path) {
        return objects.get(path);
    }

    synchronized void putObject(String path, byte[] data) {
        objects.put(path, data);
    }

    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
