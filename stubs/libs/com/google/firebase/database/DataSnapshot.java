// Stand-in for Firebase Realtime Database's DataSnapshot (not served): a copy of one node, mapped to classes through Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String path;
    private final JsonElement value;

    DataSnapshot(String path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DataSnapshot child(String key) {
        JsonElement child = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
        return new DataSnapshot(path.isEmpty() ? key : path + "/" + key, child);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(child(entry.getKey()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Mapping goes through Gson, so arrays such as double[] decode here; Firebase's own class
        // mapper rejects arrays and asks for Lists instead.
        return FirebaseDatabase.GSON.fromJson(value, valueType);
    }
}
