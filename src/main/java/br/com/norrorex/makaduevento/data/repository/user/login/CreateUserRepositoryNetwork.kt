/*
 * Registers a new account by posting email and password to user/create through the client without
 * a user token. CreateUserConsumer then acts on the answer on the main thread. A progress dialog
 * covers the request from start to answer.
 */
package br.com.norrorex.makaduevento.data.repository.user.login

import android.app.ProgressDialog
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.onRequestError
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideAnonymusClientBuilder
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideApi
import br.com.norrorex.makaduevento.data.repository.user.login.createUserConsumer.CreateUserConsumer
import br.com.norrorex.makaduevento.data.repository.user.login.remote.UserAPI
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.mainThread

class CreateUserRepositoryNetwork {

    fun createUser(progressDialog: ProgressDialog, email: String, password: String) {
        // Building the consumer shows the progress dialog at once, before the request starts; the
        // cached white label goes with it, and is null when none was fetched yet.
        val consumer = CreateUserConsumer<DefaultWrapperPOST<UserResponseDTO>>(progressDialog, whiteLabel = getWhiteLabel())
        // A failed request goes to onRequestError, which dismisses the dialog and shows the
        // connection toast instead.
        provideApi(provideAnonymusClientBuilder(), UserAPI::class.java)
            .createUser(mapOf("email" to email, "password" to password))
            .observeOn(mainThread)
            .subscribe(consumer, { onRequestError(progressDialog) })
    }
}
