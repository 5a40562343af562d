/*
 * Login screen. Two buttons post the typed email and password to login or to account creation. A
 * third starts Google sign-in, and the account it returns is sent to the social login. Each
 * request gets its own ProgressDialog, and routing after success is left to the consumers.
 */
package br.com.norrorex.makaduevento.ui.screen.socialLogin

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.repository.user.login.CreateUserRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.user.login.remote.EmailLoginRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.user.socialLogin.SocialLoginRepositoryNetwork
import br.com.norrorex.makaduevento.utils.requestGoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * Login by email and password, a new account, or Google sign-in.
 */
class SocialLoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_login)

        val email = findViewById<EditText>(R.id.edt_email)
        val password = findViewById<EditText>(R.id.edt_password)

        // The fields are read when the button is clicked, so the current text is sent, even when
        // empty.
        findViewById<View>(R.id.btn_email_login).setOnClickListener {
            EmailLoginRepositoryNetwork().login(ProgressDialog(this), email.text.toString(), password.text.toString())
        }
        findViewById<View>(R.id.btn_create_account).setOnClickListener {
            CreateUserRepositoryNetwork().createUser(ProgressDialog(this), email.text.toString(), password.text.toString())
        }
        findViewById<View>(R.id.btn_google_sign_in).setOnClickListener {
            // The result comes back in onActivityResult under requestGoogleSignIn.
            startActivityForResult(GoogleSignIn.getSignInIntent(), requestGoogleSignIn)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled sign-ins and other request codes are ignored.
        if (requestCode == requestGoogleSignIn && resultCode == RESULT_OK) {
            // A null account, as from a result with no email extra, sends nothing.
            GoogleSignIn.getSignedInAccountFromIntent(data)?.let { account ->
                SocialLoginRepositoryNetwork().socialLogin(ProgressDialog(this), account.id, account.displayName, account.email)
            }
        }
    }
}
