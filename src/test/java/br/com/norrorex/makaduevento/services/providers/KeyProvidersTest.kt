/*
 * Checks that the selected event id can be stored both asynchronously and synchronously, read
 * back, and removed.
 */
package br.com.norrorex.makaduevento.services.providers

import br.com.norrorex.makaduevento.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyProvidersTest {

    @Test
    fun selectedEventIsStoredReadAndRemoved() {
        updateSelectedEvent(app, "event-1")
        assertEquals("event-1", getSelectedEventId(app))
        updateSelectedEvent(app, "event-2", sync = true)
        assertEquals("event-2", getSelectedEventId(app))
        // After removal the id reads back as the empty string, not null.
        removeSelectedEvent(app)
        assertEquals("", getSelectedEventId(app))
    }
}
