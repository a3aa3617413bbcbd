/*
 * Builds the HTTP request for CreateWorkspaceApiKey. workspaceId goes into the URL path, and the
 * other request fields go into a JSON body produced by
 * serializeCreateWorkspaceApiKeyOperationBody.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateWorkspaceApiKeyOperationSerializer : HttpSerialize<CreateWorkspaceApiKeyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateWorkspaceApiKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // workspaceId is label-encoded so characters such as '/' cannot add path segments. For
            // example, "ws-1" gives "/workspaces/ws-1/apikeys".
            path = listOf("workspaces", input.workspaceId.toString().encodeLabel(), "apikeys").joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeCreateWorkspaceApiKeyOperationBody(context, input)
                builder.body = ByteArrayContent(payload)
        // setMissing adds the JSON content type only when no Content-Type header is already
        // present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
