package br.com.norrorex.makaduevento

import android.app.Activity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The start command, not a test (the plain test run skips it): starts the backend stand-in,
 * launches the manifest's launcher screen in Robolectric as the launcher would, waits for the
 * white label fetch and prints the screen that opened, or the toast. -Dmakaduevento.user.id=<id>
 * stores a logged user first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = startBackend()
        System.getProperty("makaduevento.user.id")?.let { updateSharedPreferences(app, NORROREX_SP_LOGGED_USER_TOKEN, it) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        awaitMain { startedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
        println("Opened: " + (startedActivity()?.component?.className ?: "toast " + ShadowToast.getTextOfLatestToast()))
        backend.stop()
    }
}
