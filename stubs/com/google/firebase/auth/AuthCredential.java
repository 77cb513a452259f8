// Stand-in for com.google.firebase.auth.AuthCredential: what a provider hands to
// FirebaseAuth.signInWithCredential, here the provider's id and its tokens.
package com.google.firebase.auth;

/**
 * Concrete here; the library's class is abstract, with a subclass for each provider.
 */
public class AuthCredential {
    private final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }
}
