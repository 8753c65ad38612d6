// Stand-in for the Firebase Realtime Database (a server): one in-memory JSON tree shared by the whole process.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(root, path);
    }
}
