/*
 * Presenter side of the splash screen: login checks, the white-label fetch, forwarding after it,
 * and teardown.
 */
package br.com.norrorex.makaduevento.ui.screen.splashScreen

interface SplashScreenPresenterContract {

    fun isUserLogged(): Boolean

    fun hasBeenSelectingEvent(): Boolean

    fun onStart()

    fun forward(hasChangedType: Boolean)

    fun getWhiteLabel(view: SplashScreenActivityViewContract)

    fun onFinish()
}
