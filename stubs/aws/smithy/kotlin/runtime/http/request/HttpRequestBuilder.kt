// Stand-in for the runtime, written from its callers: the request under construction and its URL path.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

/** A request being built: method, URL, headers and body. */
class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: Headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

/** Runs [block] on the request's URL. */
fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}

/** The URL being built; only its path is used. */
class UrlBuilder {
    val path: PathBuilder = PathBuilder()
}

/** The path as a list of already-encoded segments. */
class PathBuilder {
    val segments: MutableList<String> = mutableListOf()

    /** Runs [block] on the segment list, e.g. to add encoded segments. */
    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }

    /** "/" followed by the segments joined by "/". */
    val encoded: String
        get() = "/" + segments.joinToString("/")
}
