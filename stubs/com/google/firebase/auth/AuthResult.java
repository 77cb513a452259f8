// Stand-in for com.google.firebase.auth.AuthResult: the outcome of a sign-in, the signed-in user.
package com.google.firebase.auth;

/**
 * Gives only the user.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
