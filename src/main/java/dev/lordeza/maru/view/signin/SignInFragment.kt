/*
 * Base for screens that sign in with Google. startSignIn launches the sign-in client's intent, and
 * onActivityResult turns the returned account's ID token into a Firebase credential and signs in
 * with it. SignInResultListener answers the task's completion on the subclass, while a failure to
 * get the account calls onSignInFailed directly.
 */
package dev.lordeza.maru.view.signin

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.ui.base.BaseViewModel
import app.view.signin.callback.SignInResultListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * A screen that can sign the user in with a Google account: the account the sign-in client picks
 * is handed to Firebase Auth, and SignInResultListener reports the outcome to the subclass.
 */
abstract class SignInFragment : BaseFragment() {

    @Inject
    lateinit var auth: FirebaseAuth

    @Inject
    lateinit var signInClient: GoogleSignInClient

    abstract val viewModel: BaseViewModel

    abstract fun onSignInFailed()

    abstract fun onSignInSucceeded()

    // Opens the account picker; the answer comes back in onActivityResult.
    fun startSignIn() {
        startActivityForResult(signInClient.signInIntent, SIGN_IN_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, still passed to super first, are left alone here.
        if (requestCode != SIGN_IN_REQUEST_CODE) {
            return
        }
        try {
            // getResult throws ApiException when the intent carries no signed-in account, which
            // the catch turns into onSignInFailed.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                .getResult(ApiException::class.java)
            val credential = GoogleAuthProvider.getCredential(account?.idToken, null)
            // The listener is registered against the activity, so it is dropped if the activity
            // stops before the task ends.
            @Suppress("UNCHECKED_CAST")
            auth.signInWithCredential(credential).addOnCompleteListener(
                requireActivity(), SignInResultListener(this) as OnCompleteListener<AuthResult>
            )
        } catch (e: ApiException) {
            onSignInFailed()
        }
    }

    override fun getViewModel(): ViewModel = viewModel

    companion object {
        const val SIGN_IN_REQUEST_CODE = 2000
    }
}
