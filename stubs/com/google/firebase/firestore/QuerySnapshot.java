// Stand-in for com.google.firebase.firestore.QuerySnapshot: the documents a query of the in-memory
// FirebaseFirestore stand-in found, in query order.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * Lacks the library's document changes, metadata and toObjects.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final Query query;
    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents) {
        this.query = query;
        this.documents = documents;
    }

    public Query getQuery() {
        return query;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public List<DocumentSnapshot> getDocuments() {
        return java.util.Collections.<DocumentSnapshot>unmodifiableList(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
