// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException: a failed Firestore call.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Carries no error code here.
     */
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
