/*
 * Checks the headers that provideClientBuilder adds to a request. A stored user id is sent as
 * M_token. With no user stored, a hash of the date is sent instead. A stored emptyGUID token logs
 * the user out.
 */
package br.com.norrorex.makaduevento.data.remote.consumer.provider

import br.com.norrorex.makaduevento.app
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.utils.NORROREX_SP_LOGGED_USER_TOKEN
import br.com.norrorex.makaduevento.utils.emptyGUID
import br.com.norrorex.makaduevento.utils.updateSharedPreferences
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitBuilderProviderTest {

    /** The request as it leaves provideClientBuilder's interceptor. */
    private fun sentRequest(): Request {
        var sent: Request? = null
        // Added after provideClientBuilder's own interceptors, so it sees the request they
        // produced; it returns a canned 200 without using the network.
        val client = provideClientBuilder(app).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build()
        // The URL is never contacted; the call only drives the interceptor chain.
        client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute()
        return sent!!
    }

    @Test
    fun tokenIsTheStoredUserId() {
        updateSharedPreferences(app, NORROREX_SP_LOGGED_USER_TOKEN, "user-1")
        val request = sentRequest()
        assertEquals("user-1", request.header("M_token"))
        assertNotNull(request.header("M_language"))
        assertNotNull(request.header("M_whitelabel"))
    }

    @Test
    fun withNoUserTheTokenIsTheHashOfToday() {
        // Expected token: SHA-256 of today's date as ddMMyyyy, in lowercase hex; the preferences
        // start empty in each test.
        val today = SimpleDateFormat("ddMMyyyy").format(Date())
        val hash = MessageDigest.getInstance("SHA-256").digest(today.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(hash, sentRequest().header("M_token"))
    }

    @Test
    fun theEmptyGuidTokenLogsOut() {
        // After one request the interceptor has cleared the stored token, which then reads back as
        // the empty string.
        updateSharedPreferences(app, NORROREX_SP_LOGGED_USER_TOKEN, emptyGUID)
        sentRequest()
        assertEquals("", getUserToken(app))
    }
}
