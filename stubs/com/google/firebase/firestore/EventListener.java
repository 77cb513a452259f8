// Stand-in for com.google.firebase.firestore.EventListener: hears snapshots of a query.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
