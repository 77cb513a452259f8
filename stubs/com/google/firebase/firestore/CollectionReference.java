// Stand-in for com.google.firebase.firestore.CollectionReference: one collection of the in-memory
// FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    /** Stores data under a new random id. */
    public Task<DocumentReference> add(Object data) {
        // Ids here are 32 hex digits; the library makes 20-character alphanumeric ids.
        DocumentReference reference = document(UUID.randomUUID().toString().replace("-", ""));
        firestore.write(path, reference.getId(), DocumentReference.toMap(data));
        return Tasks.forResult(reference);
    }
}
