/*
 * Screen with no own behavior; the splash opens it for type 2.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity

import android.app.Activity

class MainActivity : Activity()
