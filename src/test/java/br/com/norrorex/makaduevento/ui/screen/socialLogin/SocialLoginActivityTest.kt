/*
 * Drives the login screen in Robolectric against the local BackendServer. Each test fills the
 * fields or returns a Google result, then waits on the main looper until a screen opens or a toast
 * shows. It then checks the stored user token and the opened screen. The backend starts with one
 * user, so login, wrong password, account creation and Google sign-in by that email can all be
 * traced.
 */
package br.com.norrorex.makaduevento.ui.screen.socialLogin

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import backend.BackendServer
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.app
import br.com.norrorex.makaduevento.awaitMain
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.startBackend
import br.com.norrorex.makaduevento.startedActivity
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.utils.requestGoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SocialLoginActivityTest {

    private lateinit var backend: BackendServer
    private lateinit var activity: SocialLoginActivity

    @Before
    fun setUp() {
        backend = startBackend()
        // Seeded user user-1 with password secret. user/login matches email and password together,
        // while user/social matches by email alone.
        backend.users += mapOf("id" to "user-1", "email" to "ana@example.com", "password" to "secret")
        // setup() runs onCreate and the rest of the start lifecycle, so the click listeners are in
        // place.
        activity = Robolectric.buildActivity(SocialLoginActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = backend.stop()

    private fun submit(button: Int, email: String, password: String) {
        activity.findViewById<EditText>(R.id.edt_email).setText(email)
        activity.findViewById<EditText>(R.id.edt_password).setText(password)
        activity.findViewById<android.view.View>(button).performClick()
        // Answers are posted to the main looper, so awaitMain must idle it; the wait gives up
        // after ten seconds.
        awaitMain { startedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun createAccountStoresTheNewUserAndOpensTheNextScreen() {
        submit(R.id.btn_create_account, "new@example.com", "pw")
        // The backend gives the new account a random id and appends it, so users.last() is that
        // account and its id is the expected token.
        assertEquals(backend.users.last()["id"], getUserToken(app))
        assertEquals(EventListActivity::class.java.name, startedActivity()!!.component!!.className)
    }

    @Test
    fun emailLoginWithTheRightPasswordStoresTheUserAndRoutes() {
        submit(R.id.btn_email_login, "ana@example.com", "secret")
        assertEquals("user-1", getUserToken(app))
        assertEquals(EventListActivity::class.java.name, startedActivity()!!.component!!.className)
    }

    @Test
    fun emailLoginWithAWrongPasswordShowsTheToastAndStoresNothing() {
        // user/login finds no user for this pair and answers with a null response.
        submit(R.id.btn_email_login, "ana@example.com", "wrong")
        assertEquals(app.getString(R.string.str_error_message_password_incorrect), ShadowToast.getTextOfLatestToast())
        assertEquals("", getUserToken(app))
        assertNull(startedActivity())
    }

    @Test
    fun googleSignInStoresTheUserAndOpensTheNextScreenOnANewTask() {
        activity.findViewById<android.view.View>(R.id.btn_google_sign_in).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(requestGoogleSignIn, signIn.requestCode)
        // Drops the sign-in intent so the wait below ends only on the screen opened after login.
        shadowOf(app).clearNextStartedActivities()
        val account = Intent().putExtra("id", "g-1").putExtra("displayName", "Ana").putExtra("email", "ana@example.com")
        // Delivers RESULT_OK with the account extras to onActivityResult, as the sign-in screen
        // would.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, account)
        awaitMain { startedActivity() != null }
        // The email matches the seeded user, so the backend returns user-1, not the Google id g-1.
        assertEquals("user-1", getUserToken(app))
        val intent = startedActivity()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val newTaskClearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTaskClearTask, intent.flags and newTaskClearTask)
    }
}
