// Stand-in for Firebase's DatabaseReference: a path in FirebaseDatabase's in-memory tree; Gson maps the objects.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final JsonObject root;
    private final String path;

    DatabaseReference(JsonObject root, String path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        // No key check here. The library throws DatabaseException for keys containing '.', '#',
        // '$', '[' or ']'.
        return new DatabaseReference(root, path + "/" + name);
    }

    // Stores the value at this path, replacing what was there; null removes it.
    public void setValue(Object value) {
        String[] keys = path.split("/+");
        JsonObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof JsonObject)) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    // Answers once, on the main thread, with what is stored at this path now.
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = root;
        for (String key : path.split("/+")) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
