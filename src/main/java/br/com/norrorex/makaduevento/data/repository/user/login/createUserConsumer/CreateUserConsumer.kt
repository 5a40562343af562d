/*
 * Handles a successful user-creation response: it stores the returned user id as the logged-user
 * token, saves the user in Realm linked to the selected event, and opens the next screen. The
 * token written here is what provideClientBuilder reads, so clients built after this send the new
 * user's identity.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.createUserConsumer

import android.app.ProgressDialog
import android.content.Intent
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import io.realm.Realm

/**
 * whiteLabel chooses the screen opened after creation, and a null value sends the user to the
 * event list.
 */
class CreateUserConsumer<T : DefaultWrapperPOST<UserResponseDTO>>(
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default,
    val whiteLabel: WhiteLabelDTO?
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {

        val context = progressDialog.context

        // The non-null assertion throws if the response has no user, before anything is stored or
        // opened.
        updateSharedPreferences(context, NORROREX_SP_LOGGED_USER_TOKEN, t.response!!.id)

        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val selectedEventId = getSelectedEventId(context)
            // insertOrUpdate overwrites any stored object with the same primary key instead of
            // failing on a duplicate.
            it.insertOrUpdate(UserLocal(t.response, selectedEventId))
        }
        // The instance from getDefaultInstance is closed once the synchronous transaction has
        // completed, which releases it.
        realm.close()

        if (whiteLabel != null) {
            // Types 1 and 3 both open EventListActivity and type 2 opens MainActivity; any other
            // typeId opens nothing, so the user stays on the current screen.
            when (whiteLabel.typeId) {
                1 -> {
                    progressDialog
                        .context
                        .startActivity(
                            Intent(
                                progressDialog.context,
                                EventListActivity::class.java
                            )
                        )
                }
                2 -> {
                    progressDialog
                        .context
                        .startActivity(
                            Intent(
                                progressDialog.context,
                                MainActivity::class.java
                            )
                        )
                }
                3 -> {
                    progressDialog
                        .context
                        .startActivity(
                            Intent(
                                progressDialog.context,
                                EventListActivity::class.java
                            )
                        )
                }
            }
        }

        if (whiteLabel == null) {
            progressDialog
                .context
                .startActivity(
                    Intent(
                        progressDialog.context,
                        EventListActivity::class.java
                    )
                )
        }
    }
}
