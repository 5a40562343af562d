/*
 * Initializes Realm at process start, before any activity can use it.
 */
package br.com.norrorex.makaduevento

import android.app.Application
import io.realm.Realm

class NorrorexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
    }
}
