package br.com.norrorex.makaduevento.data.model.backendDTO.response

import io.realm.annotations.PrimaryKey

/**
 * The white label the backend answers with; cached in Realm, its typeId picks the screen after login.
 */
open class WhiteLabelDTO(
    @PrimaryKey var id: String = "",
    var typeId: Int = 0
)
