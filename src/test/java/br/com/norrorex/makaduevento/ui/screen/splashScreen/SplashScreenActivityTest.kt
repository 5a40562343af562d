/*
 * Runs the splash screen in Robolectric against the local BackendServer and checks where it
 * routes. Routing depends on login state and on the white label's typeId, whether served or
 * cached, including when the backend is down. Helpers mark a user as logged in, set the typeId
 * served for the seeded id, or write a white label straight into Realm. The last test calls the
 * presenter's onStart directly.
 */
package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.content.Intent
import backend.BackendServer
import br.com.norrorex.makaduevento.app
import br.com.norrorex.makaduevento.awaitMain
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.updateSelectedEvent
import br.com.norrorex.makaduevento.startBackend
import br.com.norrorex.makaduevento.startedActivity
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.socialLogin.SocialLoginActivity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private lateinit var backend: BackendServer
    private val newTaskClearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Storing a user id under this key is all these tests do to log a user in.
     */
    private fun logIn() = updateSharedPreferences(app, NORROREX_SP_LOGGED_USER_TOKEN, "user-1")

    private fun serveType(typeId: Int) {
        // Replaces the seeded entry, whose typeId is otherwise 2, so the next fetch answers with
        // this typeId.
        backend.whiteLabels[BackendServer.SEEDED_ID] = mapOf("id" to BackendServer.SEEDED_ID, "typeId" to typeId)
    }

    private fun cacheType(typeId: Int) {
        // Writes under the same primary key the fetch uses, as a previous launch would have cached
        // it.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.insertOrUpdate(WhiteLabelDTO(BackendServer.SEEDED_ID, typeId)) }
        realm.close()
    }

    /** Launches the splash and returns the screen it opened, or null after a toast. */
    private fun launch(): Intent? {
        // setup() runs onCreate, which starts the white-label fetch.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        awaitMain { startedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
        return startedActivity()
    }

    @Test
    fun notLoggedInOpensSocialLogin() {
        assertEquals(SocialLoginActivity::class.java.name, launch()!!.component!!.className)
    }

    @Test
    fun loggedInWithTypeOneOpensTheEventListOnANewTask() {
        logIn()
        serveType(1)
        val intent = launch()!!
        assertEquals(EventListActivity::class.java.name, intent.component!!.className)
        assertEquals(newTaskClearTask, intent.flags and newTaskClearTask)
    }

    @Test
    fun loggedInWithTypeTwoOpensMain() {
        logIn()
        // No serveType call, so the seeded typeId 2 is served, which routes to MainActivity.
        assertEquals(MainActivity::class.java.name, launch()!!.component!!.className)
    }

    @Test
    fun aChangedTypeClearsTheSelectedEvent() {
        // Cached 3 against the served 2 makes hasChangedType true, after which the selected event
        // is found cleared.
        cacheType(3)
        updateSelectedEvent(app, "event-1", sync = true)
        launch()
        assertEquals("", getSelectedEventId(app))
    }

    @Test
    fun backendDownWithNothingCachedShowsTheConnectionError() {
        // Stopped before launch, so the fetch fails and onGetWhiteLabelError forwards with no
        // change and nothing cached.
        backend.stop()
        assertEquals(null, launch())
        assertEquals(app.getString(br.com.norrorex.makaduevento.R.string.str_message_connection_error_default), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backendDownRoutesByTheCachedWhiteLabel() {
        backend.stop()
        logIn()
        // The fetch fails, so routing falls back on this cached typeId 1.
        cacheType(1)
        assertEquals(EventListActivity::class.java.name, launch()!!.component!!.className)
    }

    @Test
    fun onStartSendsALoggedUserToTheEventListAndOthersToSocialLogin() {
        // get() without setup() skips onCreate, so no fetch runs and the presenter is driven
        // alone.
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).get()
        val presenter = SplashScreenPresenter(activity, activity)
        presenter.onStart()
        // nextStartedActivity takes the intent off the queue, so the second check sees only the
        // new one.
        assertEquals(SocialLoginActivity::class.java.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
        logIn()
        presenter.onStart()
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(EventListActivity::class.java.name, intent.component!!.className)
        assertEquals(newTaskClearTask, intent.flags and newTaskClearTask)
    }
}
