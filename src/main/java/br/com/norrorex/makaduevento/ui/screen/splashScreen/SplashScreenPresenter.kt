/*
 * Decides where the splash screen goes next. onStart routes on login state alone, while forward
 * also needs the cached white label: it first clears the selected event when the type changed,
 * then opens the event list, MainActivity or social login. getWhiteLabel only starts a network
 * fetch for a fixed white-label id and hands the view over for the result. Logged in means a token
 * is stored in preferences.
 */
package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.content.Context
import android.content.Intent
import android.widget.Toast

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.repository.white_label.WhiteLabelRepository
import br.com.norrorex.makaduevento.data.repository.white_label.remote.WhiteLabelRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.services.providers.removeSelectedEvent
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.socialLogin.SocialLoginActivity
import br.com.norrorex.makaduevento.utils.hasValue

class SplashScreenPresenter(
        private val viewContract: SplashScreenActivityViewContract,
        val context: Context)
    : SplashScreenPresenterContract {

    override fun isUserLogged(): Boolean {
        // The token is the user id that SocialLoginConsumerOnSuccess writes after login.
        return hasValue(getUserToken(viewContract.returnContext()))
    }

    override fun hasBeenSelectingEvent(): Boolean {
        return hasValue(getSelectedEventId(viewContract.returnContext()))
    }

    override fun onStart() {

        val intent: Intent

        // Unlike forward, a logged-in user always reaches the event list whatever the white-label
        // type, and the login screen starts without clearing flags.
        if (isUserLogged()) {
            intent = Intent(viewContract.returnContext(), EventListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            intent = Intent(viewContract.returnContext(), SocialLoginActivity::class.java)
        }
        viewContract.returnContext().startActivity(intent)
    }

    override fun forward(hasChangedType: Boolean) {

        val intent: Intent

        val wl = WhiteLabelRepository(context, viewContract).getWhiteLabelCached()

        if (hasChangedType) {
            // Runs before the null check on wl, so the selection is cleared even when nothing is
            // cached and only the toast follows.
            removeSelectedEvent(context)
        }

        // With no cached white label the let block is skipped and the elvis branch shows a
        // connection-error toast instead of navigating.
        wl?.let {

            if (isUserLogged()) {

                // Same mapping as SocialLoginConsumerOnSuccess: 3 and 1 open the event list, and
                // anything else, such as 2, opens MainActivity.
                when (wl.typeId) {

                    3 -> {
                        intent = Intent(viewContract.returnContext(), EventListActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    1 -> {
                        intent = Intent(viewContract.returnContext(), EventListActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    else -> {
                        intent = Intent(viewContract.returnContext(), MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
            } else {
                intent = Intent(viewContract.returnContext(), SocialLoginActivity::class.java)
            }

            viewContract.returnContext().startActivity(intent)

        } ?: Toast.makeText(context, context.getString(R.string.str_message_connection_error_default), Toast.LENGTH_SHORT).show()
    }

    override fun getWhiteLabel(view: SplashScreenActivityViewContract) {

        WhiteLabelRepositoryNetwork(context)
                .getWhiteLabel(view, "c00e0010-b229-4654-8755-4453ad97b931")
    }

    override fun onFinish() {
    }
}
