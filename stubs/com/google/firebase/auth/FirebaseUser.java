// Stand-in for com.google.firebase.auth.FirebaseUser: a signed-in account, by id and email.
package com.google.firebase.auth;

/**
 * Concrete here, unlike the library's abstract class.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
