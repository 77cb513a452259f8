// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot: a document found by a query of
// the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
