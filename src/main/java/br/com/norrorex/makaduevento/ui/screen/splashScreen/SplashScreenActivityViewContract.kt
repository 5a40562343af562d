/*
 * Callbacks the white-label fetch makes on the splash screen, plus its Context.
 */
package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.content.Context

interface SplashScreenActivityViewContract {

    fun returnContext(): Context

    fun onGetWhiteLabelSuccess(hasChangedType: Boolean)

    fun onGetWhiteLabelError()
}
