package br.com.norrorex.makaduevento

import android.app.Application
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app: Application get() = RuntimeEnvironment.getApplication()

fun startedActivity(): Intent? = shadowOf(app).peekNextStartedActivity()

/** Starts the backend stand-in and points provideBaseUrl() at it. */
fun startBackend() = BackendServer().also { System.setProperty("makaduevento.api.url", it.url) }

/** Runs the main looper until done() holds: the answers of requests arrive there. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
