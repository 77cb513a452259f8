// Stand-in for com.google.firebase.firestore.DocumentReference: one document of the in-memory
// FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the document's fields with data: a map, or an object whose fields become the map. */
    public Task<Void> set(Object data) {
        firestore.write(collectionPath, id, toMap(data));
        return Tasks.forResult(null);
    }

    /** A document never written gives a snapshot whose exists() is false. */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore) {
            data = firestore.documents(collectionPath).get(id);
        }
        return Tasks.forResult(new DocumentSnapshot(id, data));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            return (Map<String, Object>) data;
        }
        Gson gson = new Gson();
        // Gson turns every number into a Double and reads fields, not getters; the library's
        // mapper keeps whole numbers as Long and honours @PropertyName.
        return gson.fromJson(gson.toJsonTree(data), new TypeToken<Map<String, Object>>() {}.getType());
    }
}
