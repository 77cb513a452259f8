// Stand-in for com.google.firebase.auth.GoogleAuthProvider: turns a Google account's tokens into a
// credential for the sign-in service.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
