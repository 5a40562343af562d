package br.com.norrorex.makaduevento.data.remote.consumer

import android.app.ProgressDialog
import android.widget.Toast
import br.com.norrorex.makaduevento.R
import io.reactivex.functions.Consumer

/**
 * Base of the request handlers: shows the progress dialog while the request runs (with resMessage,
 * unless it is 0; lockScreen keeps it from being cancelled), ends it on the answer and hands the
 * answer to onAccept.
 */
abstract class NorrorexConsumer<T>(
    val progressDialog: ProgressDialog,
    lockScreen: Boolean,
    resMessage: Int
) : Consumer<T> {

    init {
        if (resMessage != 0) {
            progressDialog.setMessage(progressDialog.context.getString(resMessage))
        }
        progressDialog.setCancelable(!lockScreen)
        progressDialog.show()
    }

    override fun accept(t: T) {
        progressDialog.dismiss()
        onAccept(t)
    }

    abstract fun onAccept(t: T)
}

/**
 * The error side of a request made with a NorrorexConsumer: ends the dialog and tells the user.
 */
fun onRequestError(progressDialog: ProgressDialog) {
    progressDialog.dismiss()
    Toast.makeText(progressDialog.context, R.string.str_message_connection_error_default, Toast.LENGTH_SHORT).show()
}
