/*
 * Reads the white label cached in Realm for the splash screen; the result is null until a fetch
 * has stored one.
 */
package br.com.norrorex.makaduevento.data.repository.white_label

import android.content.Context
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivityViewContract
import br.com.norrorex.makaduevento.utils.getWhiteLabel

class WhiteLabelRepository(val context: Context, val view: SplashScreenActivityViewContract) {

    fun getWhiteLabelCached() = getWhiteLabel()
}
