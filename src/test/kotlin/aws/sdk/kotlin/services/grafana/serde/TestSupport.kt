package aws.sdk.kotlin.services.grafana.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Serializes [input] as the host would before sending it. */
internal fun <T> HttpSerializer.NonStreaming<T>.request(input: T): HttpRequestBuilder = serialize(ExecutionContext(), input)

/** "METHOD /path" of a serialized request. */
internal val HttpRequestBuilder.line: String get() = "$method ${url.path.encoded}"

/** The JSON body of a serialized request as text. */
internal val HttpRequestBuilder.json: String get() = (body as HttpBody.Bytes).bytes.decodeToString()

/** Hands a response with [status], [headers] and [body] to the deserializer, as the host would. */
internal fun <T> HttpDeserializer.NonStreaming<T>.respond(status: Int, body: String?, headers: Map<String, String> = emptyMap()): T {
    // A null body gives a null payload. An empty string gives zero bytes, which the response holds
    // as HttpBody.Empty while the payload passed on is still an empty array.
    val payload = body?.encodeToByteArray()
    val response = HttpResponse(HttpStatusCode(status), Headers(headers), HttpBody.fromBytes(payload))
    // The request is an empty builder because the deserializers read only the response and the
    // payload.
    return deserialize(ExecutionContext(), HttpCall(HttpRequestBuilder(), response), payload)
}
