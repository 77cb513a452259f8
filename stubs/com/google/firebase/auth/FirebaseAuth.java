// Stand-in for com.google.firebase.auth.FirebaseAuth: a plain sign-in service. Nobody is signed in
// until a sign-in flow sets the current user: signInWithCredential signs in the account the
// credential's id token names (its "sub" and "email" claims).
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /**
     * Kept only in memory here; the library keeps the sign-in across restarts.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Completes at once and never checks the token's signature; the library verifies the
     * credential with the auth server.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        try {
            // An id token is header.payload.signature; the payload is base64url JSON.
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            final FirebaseUser user = new FirebaseUser(claims.getString("sub"), claims.optString("email", null));
            currentUser = user;
            source.setResult(() -> user);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
