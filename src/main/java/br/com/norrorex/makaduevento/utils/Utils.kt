/*
 * Shared helpers: string settings in one private SharedPreferences file, small string checks and
 * logout. Also holds the Realm-cached white label and the main-thread scheduler that request
 * answers are observed on.
 */
package br.com.norrorex.makaduevento.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.security.MessageDigest

private fun sharedPreferences(context: Context) =
    context.getSharedPreferences(NORROREX_SHARED_PREFERENCES, Context.MODE_PRIVATE)

/**
 * A missing key reads as the empty string, never null.
 */
fun getStringSharedPreferences(context: Context, key: String): String =
    sharedPreferences(context).getString(key, "") ?: ""

/**
 * apply writes to disk in the background; updateSyncSharedPreferences commits at once and returns
 * whether the write succeeded.
 */
fun updateSharedPreferences(context: Context, key: String, value: String) =
    sharedPreferences(context).edit().putString(key, value).apply()

fun updateSyncSharedPreferences(context: Context, key: String, value: String) =
    sharedPreferences(context).edit().putString(key, value).commit()

/**
 * null, "" and "  " give false, while " a" gives true.
 */
fun hasValue(value: String?) = !value.isNullOrBlank()

/**
 * Each digest byte becomes two uppercase hex digits, so the result is always 64 characters.
 */
fun hashSHA256(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

fun getEmptyGUID() = emptyGUID

/**
 * Removes the stored user: isUserLogged is false after it.
 */
fun logout(context: Context) {
    // Committed synchronously, so the token is cleared before this returns.
    updateSyncSharedPreferences(context, NORROREX_SP_LOGGED_USER_TOKEN, "")
}

/**
 * The cached white label, or null when none was fetched yet.
 */
fun getWhiteLabel(): WhiteLabelDTO? {
    val realm = Realm.getDefaultInstance()
    // copyFromRealm detaches the object so it stays readable after the close below; if several ids
    // were cached, only one is returned.
    val whiteLabel = realm.where(WhiteLabelDTO::class.java).findFirst()?.let { realm.copyFromRealm(it) }
    realm.close()
    return whiteLabel
}

/**
 * Delivers request answers on the main thread.
 */
val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
