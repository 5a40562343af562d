/*
 * Stand-in for the event backend (provideBaseUrl(), not to be had here): an HTTP server on
 * 127.0.0.1 at a free port, holding white labels by id and users in memory. Every answer is the
 * app's envelope {"response": ...}, with no response when there is no result.
 */
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.util.UUID

class BackendServer {

    val whiteLabels = mutableMapOf<String, Map<String, Any?>>(SEEDED_ID to mapOf("id" to SEEDED_ID, "typeId" to 2))
    val users = mutableListOf<Map<String, Any?>>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/api/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/api/")
            val body = gson.fromJson(InputStreamReader(exchange.requestBody), Map::class.java) ?: emptyMap<String, Any?>()
            val result = synchronized(this) {
                when (path) {
                    "user/create" -> newUser(body)
                    "user/login" -> users.find { it["email"] == body["email"] && it["password"] == body["password"] }
                    "user/social" -> users.find { it["email"] == body["email"] } ?: newUser(body)
                    else -> whiteLabels[path.removePrefix("whitelabel/")]
                }
            }
            val answer = gson.toJson(mapOf("response" to result?.minus("password"))).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    private fun newUser(body: Map<*, *>): Map<String, Any?> {
        val user = body.mapKeys { it.key.toString() } + ("id" to UUID.randomUUID().toString())
        users += user
        return user
    }

    fun stop() = server.stop(0)

    companion object {
        const val SEEDED_ID = "c00e0010-b229-4654-8755-4453ad97b931"
    }
}
