package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * The launcher: fetches the white label, then the presenter opens the next screen.
 */
class SplashScreenActivity : Activity(), SplashScreenActivityViewContract {

    private lateinit var presenter: SplashScreenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SplashScreenPresenter(this, this)
        presenter.getWhiteLabel(this)
    }

    override fun returnContext(): Context = this

    override fun onGetWhiteLabelSuccess(hasChangedType: Boolean) = presenter.forward(hasChangedType)

    // The cached white label routes; with none cached the presenter shows the connection error.
    override fun onGetWhiteLabelError() = presenter.forward(false)

    override fun onDestroy() {
        presenter.onFinish()
        super.onDestroy()
    }
}
