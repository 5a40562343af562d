/*
 * User fields the backend returns inside the envelope of the user calls.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.user

class UserResponseDTO(
    val id: String = "",
    val name: String? = null,
    val email: String? = null
)
