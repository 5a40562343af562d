package br.com.norrorex.makaduevento.data.model.backendDTO.response.user

import io.realm.annotations.PrimaryKey

/**
 * The logged user as stored in Realm, with the event selected when the user logged in.
 */
open class UserLocal(
    @PrimaryKey var id: String = "",
    var name: String? = null,
    var email: String? = null,
    var selectedEventId: String? = null
) {
    constructor(user: UserResponseDTO, selectedEventId: String?) : this(user.id, user.name, user.email, selectedEventId)
}
