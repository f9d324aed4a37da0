/*
 * Part of the backend stand-in (see CargoServer): the state it keeps in memory, seeded from
 * seed.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final CargoServer server;
    /** The collections (members, companies, orders, ...) as the seed gives them */
    public final JsonObject data;
    /** apiKey of a session, to its member id */
    public final Map<String, String> sessions = new HashMap<>();
    /** the last code sent to each phone */
    public final Map<String, String> codes = new HashMap<>();
    /** uploaded files by id */
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    Store(CargoServer server) {
        this.server = server;
        this.data = CargoServer.readSeed();
    }

    /** The rows of a collection; changes to them are changes to the state. */
    public List<JsonObject> list(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return CargoServer.objects(data.getAsJsonArray(collection));
    }

    /** The row with this id, or null. */
    public JsonObject find(String collection, String id) {
        for (JsonObject row : list(collection)) {
            if (row.has("id") && row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id, or a Fail with the message. */
    public JsonObject get(String collection, String id, String message) throws CargoServer.Fail {
        JsonObject row = find(collection, id);
        if (row == null) {
            throw new CargoServer.Fail(message);
        }
        return row;
    }

    /** Adds a row under a new id and returns it. */
    public JsonObject add(String collection, JsonObject row) {
        row.addProperty("id", newId());
        list(collection);
        data.getAsJsonArray(collection).add(row);
        return row;
    }

    public boolean remove(String collection, JsonObject row) {
        return data.getAsJsonArray(collection).remove((JsonElement) row);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Opens a session for the member and returns its keys. */
    public JsonObject login(JsonObject member) {
        JsonObject keys = new JsonObject();
        String apiKey = UUID.randomUUID().toString();
        sessions.put(apiKey, member.get("id").getAsString());
        keys.addProperty("uid", member.get("id").getAsString());
        keys.addProperty("phone", member.get("phone").getAsString());
        keys.addProperty("apiKey", apiKey);
        keys.addProperty("apiSecurity", UUID.randomUUID().toString());
        keys.addProperty("token", UUID.randomUUID().toString());
        keys.addProperty("refreshToken", UUID.randomUUID().toString());
        return keys;
    }

    /** The member of a session, or null. */
    public JsonObject session(String apiKey) {
        String id = apiKey == null ? null : sessions.get(apiKey);
        return id == null ? null : find("members", id);
    }

    /** Stores an uploaded file and returns {id, url}, the url serving it back. */
    public JsonObject saveFile(byte[] content) {
        String id = newId() + ".jpg";
        files.put(id, content);
        JsonObject gallery = new JsonObject();
        gallery.addProperty("id", id);
        gallery.addProperty("url", fileUrl(id));
        return gallery;
    }

    public String fileUrl(String id) {
        return server.url() + "files/" + id;
    }

    /** The rows whose field has the value. */
    public List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list(collection)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }
}
