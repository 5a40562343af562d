/*
 * Reads and writes the logged-user token and the selected event id through the shared-preferences
 * helpers, so callers never touch the key constants.
 */
package br.com.norrorex.makaduevento.services.providers

import android.content.Context

import br.com.norrorex.makaduevento.utils.NORROREX_SP_EVENT_SELECTED_ID
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.getStringSharedPreferences
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import br.com.norrorex.makaduevento.utils.updateSyncSharedPreferences

//GETS
fun getUserToken(context: Context) = getStringSharedPreferences(context, NORROREX_SP_LOGGED_USER_TOKEN)

fun getSelectedEventId(context: Context) = getStringSharedPreferences(context, NORROREX_SP_EVENT_SELECTED_ID)

//UPDATES
fun updateSelectedEvent(context: Context, value: String, sync: Boolean = false) {
    // sync picks updateSyncSharedPreferences instead; removeSelectedEvent uses the default false
    // and clears the selection by writing an empty string, not by removing the key.
    if (sync) {
        updateSyncSharedPreferences(context, NORROREX_SP_EVENT_SELECTED_ID, value)
    } else {
        updateSharedPreferences(context, NORROREX_SP_EVENT_SELECTED_ID, value)
    }
}

//REMOVERS
fun removeSelectedEvent(context: Context) = updateSelectedEvent(context, "")
