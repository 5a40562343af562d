/*
 * Handles an email login response. A missing user shows an incorrect-password toast; otherwise the
 * user id becomes the logged-user token, the user is saved to Realm with the selected event, and
 * the next screen is chosen by white-label type.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.remote.emailLoginConsumer

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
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

class EmailLoginConsumer<T : DefaultWrapperPOST<UserResponseDTO>>(
    progressDialog: ProgressDialog,
    lockScreen: Boolean = false,
    resMessage: Int = R.string.str_message_loading_default,
    val whiteLabel: WhiteLabelDTO?
) : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {

        val mContext = progressDialog.context

        // A null response is treated as rejected credentials, so nothing is stored and no screen
        // is opened, leaving the user on the current screen.
        if (t.response == null) {
            Toast.makeText(mContext, R.string.str_error_message_password_incorrect, Toast.LENGTH_SHORT).show()
        } else {

            updateSharedPreferences(mContext, NORROREX_SP_LOGGED_USER_TOKEN, t.response.id)

            val realm = Realm.getDefaultInstance()
            realm.executeTransaction {
                // The outer realm is the same instance the transaction runs on, so writing through
                // it matches using the lambda's parameter.
                realm.insertOrUpdate(UserLocal(t.response, getSelectedEventId(mContext)))
            }
            realm.close()

            if (whiteLabel != null) {
                // The routing matches user creation: 1 and 3 open EventListActivity, 2 opens
                // MainActivity, and other values open nothing, while a null whiteLabel is handled
                // by the check below.
                when (whiteLabel.typeId) {
                    1 -> {
                        mContext.startActivity(Intent(mContext, EventListActivity::class.java))
                    }
                    2 -> {
                        mContext.startActivity(Intent(progressDialog.context, MainActivity::class.java))
                    }
                    3 -> {
                        mContext.startActivity(Intent(mContext, EventListActivity::class.java))
                    }
                }
            }

            if (whiteLabel == null) {
                mContext.startActivity(Intent(mContext, EventListActivity::class.java))
            }
        }
    }
}
