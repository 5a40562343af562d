/*
 * Builds the backend API clients: an OkHttp builder whose interceptor adds language, token and
 * white-label headers to every request, a Gson converter, and the base URL. provideClientBuilder
 * takes the logged user's token from shared preferences or falls back to a date-derived anonymous
 * token. provideAnonymusClientBuilder always uses the date-derived token. provideApi turns either
 * builder into a typed service.
 */
package br.com.norrorex.makaduevento.data.remote.consumer.provider

import android.content.Context
import br.com.norrorex.makaduevento.BuildConfig
import br.com.norrorex.makaduevento.utils.HASH_DATE_FORMAT
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.RETROFIT_DATE_FORMAT
import br.com.norrorex.makaduevento.utils.getEmptyGUID
import br.com.norrorex.makaduevento.utils.getStringSharedPreferences
import br.com.norrorex.makaduevento.utils.hasValue
import br.com.norrorex.makaduevento.utils.hashSHA256
import br.com.norrorex.makaduevento.utils.logout
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

fun provideConverterFactory(): GsonConverterFactory {
    // Nulls are written as explicit JSON nulls instead of being dropped, and Date fields use
    // RETROFIT_DATE_FORMAT in both directions.
    return GsonConverterFactory.create(GsonBuilder()
        .serializeNulls()
        .setDateFormat(RETROFIT_DATE_FORMAT)
        .create())
}

fun provideClientBuilder(context: Context): OkHttpClient.Builder {

    var tempToken = getStringSharedPreferences(context, NORROREX_SP_LOGGED_USER_TOKEN)

    // No logged user: fall back to the anonymous token (hash of the current date)
    if (!hasValue(tempToken)) {
        // This is the same derivation as provideAnonymusClientBuilder: the current date rendered
        // with HASH_DATE_FORMAT, then hashed and lowercased, so the value changes only when that
        // formatted string changes.
        tempToken = hashSHA256(DateTime().toString(HASH_DATE_FORMAT)).lowercase()
    }

    // This check runs after the fallback, so only a stored token equal to getEmptyGUID() triggers
    // logout, and the request is still built with that token.
    if (tempToken == getEmptyGUID()) {
        logout(context)
    }

    return buildRequest(tempToken)

}

fun provideAnonymusClientBuilder(): OkHttpClient.Builder {
    return buildRequest(hashSHA256(DateTime().toString(HASH_DATE_FORMAT)).lowercase())
}

private fun buildRequest(token: String): OkHttpClient.Builder {
    val httpClient = OkHttpClient().newBuilder()
    httpClient.connectTimeout(90, TimeUnit.SECONDS)
    httpClient.readTimeout(90, TimeUnit.SECONDS)
    httpClient.writeTimeout(90, TimeUnit.SECONDS)
    // The token is captured when the builder is made, so a client built before login keeps sending
    // the old token until a new builder is created.
    httpClient.addInterceptor { chain ->
        val original = chain.request()

        val request = original.newBuilder()
            .addHeader(BuildConfig.HEADER_LANGUAGE, Locale.getDefault().toLanguageTag())
            .addHeader(BuildConfig.HEADER_TOKEN_FIELD, token)
            .addHeader(BuildConfig.HEADER_WHITE_LABEL_FIELD, "YOUR_WHITELABEL_ID")
            .build()

        chain.proceed(request)
    }
    return httpClient
}

fun provideBaseUrl(): String {
    // A JVM system property with this key overrides BuildConfig.API_URL; without it the build-time
    // URL is returned.
    return System.getProperty("makaduevento.api.url", BuildConfig.API_URL)
}

/**
 * The backend API over the given client; its calls run on the IO scheduler.
 */
fun <T> provideApi(clientBuilder: OkHttpClient.Builder, api: Class<T>): T {
    return Retrofit.Builder()
        .baseUrl(provideBaseUrl())
        .client(clientBuilder.build())
        .addConverterFactory(provideConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(api)
}
