/*
 * Handles a successful social-login response: it stores the returned user id as the logged-user
 * token, saves the user in Realm tagged with the selected event id, and only then starts the next
 * screen in a fresh task. The screen is chosen from the cached white-label type, and the progress
 * dialog's context serves every step.
 */
package br.com.norrorex.makaduevento.data.repository.user.socialLogin.socialLoginConsumer

import android.app.ProgressDialog
import android.content.Intent

import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.updateSharedPreferences

import io.realm.Realm

class SocialLoginConsumerOnSuccess<T : DefaultWrapperPOST<UserResponseDTO>> (progressDialog: ProgressDialog, lockScreen: Boolean = false, resMessage: Int = 0)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {

        val ctx = progressDialog.context

        //Insert logged user id on shared preferences
        updateSharedPreferences(
                ctx,
                NORROREX_SP_LOGGED_USER_TOKEN,
                t.response!!.id
        )

        //Insert logged user on realm
        val mRealm = Realm.getDefaultInstance()
        // insertOrUpdate replaces a stored user with the same primary key instead of throwing on a
        // duplicate; the !! above has already thrown if t.response was null.
        mRealm.executeTransaction { realm ->
            val selectedEventId = getSelectedEventId(ctx)
            realm.insertOrUpdate(UserLocal(t.response, selectedEventId))
        }

        // Closes this reference-counted instance; an exception inside the transaction skips the
        // close.
        mRealm.close()

        val wl = getWhiteLabel()
        // Types 1 and 3 open the event list; any other type, or a null white label, opens
        // MainActivity, with CLEAR_TASK dropping the login screens from the back stack.
        if (wl?.typeId == 1) {
            val intent = Intent(ctx, EventListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ctx.startActivity(intent)
        } else if (wl?.typeId == 3) {
            val intent = Intent(ctx, EventListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ctx.startActivity(intent)
        } else {
            val intent = Intent(ctx, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ctx.startActivity(intent)
        }
    }
}
