/*
 * Runs the CreateWorkspaceApiKey serializer and deserializer without a network. It builds a
 * request, serializes it into an HTTP request, and prints the method, path and body. It then pairs
 * that same request with two hand-made responses, a 200 carrying a key payload and a 409 carrying
 * an error-type header, and passes each to one deserializer instance. The success case prints the
 * returned key, and any GrafanaException from the error case is caught and its class and message
 * printed.
 */
package example

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyRequest
import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.sdk.kotlin.services.grafana.serde.CreateWorkspaceApiKeyOperationDeserializer
import aws.sdk.kotlin.services.grafana.serde.CreateWorkspaceApiKeyOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Does the host's part once: builds the CreateWorkspaceApiKey request, then hands the library a
 * success response and an error response as a transport would.
 */
fun main() {
    // The same context is passed to serialize and to both deserialize calls.
    val context = ExecutionContext()
    val request = CreateWorkspaceApiKeyRequest {
        workspaceId = "g-example123"
        keyName = "deploy-key"
        keyRole = "ADMIN"
        // 3600 seconds gives the key a lifetime of one hour.
        secondsToLive = 3600
    }
    val httpRequest = CreateWorkspaceApiKeyOperationSerializer().serialize(context, request)
    // The cast requires the serialized body to be HttpBody.Bytes; any other body type throws
    // ClassCastException.
    val body = (httpRequest.body as HttpBody.Bytes).bytes
    println("${httpRequest.method} ${httpRequest.url.path.encoded}")
    println(body.decodeToString())

    val deserializer = CreateWorkspaceApiKeyOperationDeserializer()
    val ok = """{"key":"eyJrIjoiZXhhbXBsZSJ9","keyName":"deploy-key","workspaceId":"g-example123"}""".encodeToByteArray()
    // The bytes go both into the response body and, separately, as the payload argument to
    // deserialize.
    val okCall = HttpCall(httpRequest, HttpResponse(HttpStatusCode(200), Headers(), HttpBody.fromBytes(ok)))
    println("key: " + deserializer.deserialize(context, okCall, ok).key)

    val conflict = """{"message":"Key deploy-key already exists","resourceId":"deploy-key","resourceType":"API_KEY"}""".encodeToByteArray()
    // This header, together with the 409 status, is what the deserializer has to go on to pick the
    // error type.
    val headers = Headers(mapOf("X-Amzn-Errortype" to "ConflictException"))
    val conflictCall = HttpCall(httpRequest, HttpResponse(HttpStatusCode(409), headers, HttpBody.fromBytes(conflict)))
    try {
        // Only GrafanaException and its subclasses, such as ConflictException, are caught; any
        // other exception propagates out of main.
        deserializer.deserialize(context, conflictCall, conflict)
    } catch (e: GrafanaException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
