/*
 * Plain stand-in for Google sign-in (Play services, not served): it signs no one in itself. Its
 * Intent asks for the sign-in screen, and the account is read from the result Intent that screen
 * returns, under the extras "id", "displayName" and "email" (a test or a run supplies it).
 */
package com.google.android.gms.auth.api.signin

import android.content.Intent

object GoogleSignIn {

    fun getSignInIntent() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    fun getSignedInAccountFromIntent(data: Intent?): GoogleSignInAccount? = data?.getStringExtra("email")?.let {
        GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("displayName"), it)
    }
}

class GoogleSignInAccount(val id: String?, val displayName: String?, val email: String?)
