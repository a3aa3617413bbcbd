// Stand-in for the runtime, written from its callers: HTTP methods, status, headers, bodies and responses.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.util.TreeMap

/** The request methods the operations use. */
enum class HttpMethod { GET, POST, PATCH, DELETE }

/** A numeric HTTP status. */
class HttpStatusCode(val value: Int)

/** True for a 2xx status. */
fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** HTTP headers, one value per name; names compare case-insensitively. */
class Headers(values: Map<String, String> = emptyMap()) {
    /**
     * This stub keeps one value per name; the runtime's Headers can hold several values per name.
     */
    private val map = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    /** The value of [name], or null when absent. */
    operator fun get(name: String): String? = map[name]

    /** Sets [name] to [value] only when it has no value yet. */
    fun setMissing(name: String, value: String) {
        map.putIfAbsent(name, value)
    }
}

/** A message body: nothing, or a byte array. */
sealed class HttpBody {
    object Empty : HttpBody()
    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        /** [Empty] for null or no bytes, else [Bytes]. */
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/** A received response. */
class HttpResponse(val status: HttpStatusCode, val headers: Headers = Headers(), val body: HttpBody = HttpBody.Empty)

/** One request with its response. */
data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
