package br.com.norrorex.makaduevento.data.remote.consumer

/**
 * The backend's answer envelope; response is null when the backend has no result.
 */
open class DefaultWrapperPOST<T>(val response: T? = null)
