/*
 * Sends the Google account's id, name and email to user/social and hands the answer to
 * SocialLoginConsumerOnSuccess on the main thread. Dialog and error handling work as they do for
 * email login.
 */
package br.com.norrorex.makaduevento.data.repository.user.socialLogin

import android.app.ProgressDialog
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.onRequestError
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideAnonymusClientBuilder
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideApi
import br.com.norrorex.makaduevento.data.repository.user.login.remote.UserAPI
import br.com.norrorex.makaduevento.data.repository.user.socialLogin.socialLoginConsumer.SocialLoginConsumerOnSuccess
import br.com.norrorex.makaduevento.utils.mainThread

class SocialLoginRepositoryNetwork {

    /**
     * Any of id, name or email may be null; they are put into the body map as given.
     */
    fun socialLogin(progressDialog: ProgressDialog, id: String?, name: String?, email: String?) {
        // Unlike the email consumers, this one gets no white label.
        val consumer = SocialLoginConsumerOnSuccess<DefaultWrapperPOST<UserResponseDTO>>(progressDialog)
        provideApi(provideAnonymusClientBuilder(), UserAPI::class.java)
            .socialLogin(mapOf("id" to id, "name" to name, "email" to email))
            .observeOn(mainThread)
            .subscribe(consumer, { onRequestError(progressDialog) })
    }
}
