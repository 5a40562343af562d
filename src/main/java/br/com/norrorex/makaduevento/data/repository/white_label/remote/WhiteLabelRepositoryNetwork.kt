/*
 * Fetches one white label by id for the splash screen, with the answer arriving on the main
 * thread. The previously cached copy is compared with it, the new one is stored in Realm, and then
 * the view hears success or error.
 */
package br.com.norrorex.makaduevento.data.repository.white_label.remote

import android.content.Context
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideApi
import br.com.norrorex.makaduevento.data.remote.consumer.provider.provideClientBuilder
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivityViewContract
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.mainThread
import io.reactivex.Observable
import io.realm.Realm
import retrofit2.http.GET
import retrofit2.http.Path

interface WhiteLabelAPI {

    @GET("whitelabel/{id}")
    fun getWhiteLabel(@Path("id") id: String): Observable<DefaultWrapperPOST<WhiteLabelDTO>>
}

class WhiteLabelRepositoryNetwork(val context: Context) {

    /**
     * Caches the white label with that id and tells the view whether its type changed since the
     * cached one; an answer with no white label counts as a failure.
     */
    fun getWhiteLabel(view: SplashScreenActivityViewContract, id: String) {
        // Uses provideClientBuilder, the client that adds the M_token, M_language and M_whitelabel
        // headers, unlike the login calls.
        provideApi(provideClientBuilder(context), WhiteLabelAPI::class.java)
            .getWhiteLabel(id)
            .observeOn(mainThread)
            .subscribe({ answer ->
                val whiteLabel = answer.response
                if (whiteLabel == null) {
                    view.onGetWhiteLabelError()
                } else {
                    // Must be read before the insert below; read after it, the new white label
                    // would be compared with itself and no change would ever be reported.
                    val cached = getWhiteLabel()
                    // No cache counts as unchanged: cached typeId 3 against a served 2 gives true,
                    // and nothing cached gives false.
                    val hasChangedType = cached != null && cached.typeId != whiteLabel.typeId
                    val realm = Realm.getDefaultInstance()
                    realm.executeTransaction { it.insertOrUpdate(whiteLabel) }
                    // Closed after the transaction, so the view is told only once the white label
                    // is stored.
                    realm.close()
                    view.onGetWhiteLabelSuccess(hasChangedType)
                }
            }, { view.onGetWhiteLabelError() })
    }
}
