/*
 * Declares the three user endpoints and logs in by email. login posts email and password to
 * user/login through the client without a user token. EmailLoginConsumer receives the enveloped
 * answer on the main thread. The progress dialog appears when the consumer is built, and either
 * that consumer or onRequestError dismisses it.
 */
package br.com.norrorex.makaduevento.data.repository.user.login.remote

import android.app.ProgressDialog
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.onRequestError
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideAnonymusClientBuilder
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideApi
import br.com.norrorex.makaduevento.data.repository.user.login.remote.emailLoginConsumer.EmailLoginConsumer
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.mainThread
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call posts its map as the JSON body and answers with the envelope, whose response is null
 * when the backend has no result.
 */
interface UserAPI {

    @POST("user/login")
    fun login(@Body body: Map<String, String?>): Observable<DefaultWrapperPOST<UserResponseDTO>>

    @POST("user/create")
    fun createUser(@Body body: Map<String, String?>): Observable<DefaultWrapperPOST<UserResponseDTO>>

    @POST("user/social")
    fun socialLogin(@Body body: Map<String, String?>): Observable<DefaultWrapperPOST<UserResponseDTO>>
}

class EmailLoginRepositoryNetwork {

    fun login(progressDialog: ProgressDialog, email: String, password: String) {
        val consumer = EmailLoginConsumer<DefaultWrapperPOST<UserResponseDTO>>(progressDialog, whiteLabel = getWhiteLabel())
        // With a wrong password the answer carries no user; the tests expect the
        // incorrect-password toast then, and nothing stored.
        provideApi(provideAnonymusClientBuilder(), UserAPI::class.java)
            .login(mapOf("email" to email, "password" to password))
            .observeOn(mainThread)
            .subscribe(consumer, { onRequestError(progressDialog) })
    }
}
