// Stand-in for com.google.firebase.firestore.DocumentSnapshot: a document's fields as read from the
// in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    public enum ServerTimestampBehavior {
        NONE,
        ESTIMATE,
        PREVIOUS
    }

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /** The fields mapped onto a new valueType by name; null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        // Gson fills fields directly and needs no no-argument constructor, which the library
        // requires.
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }

    /**
     * The timestamp behaviour is ignored here.
     */
    public <T> T toObject(Class<T> valueType, ServerTimestampBehavior serverTimestampBehavior) {
        return toObject(valueType);
    }
}
