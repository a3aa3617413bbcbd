/*
 * Builds the HTTP request for DeleteWorkspaceApiKey. It uses the DELETE method, and the URL path
 * is built from the request's workspace id and key name, with no body set.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for operation DeleteWorkspaceApiKey
 */
public class DeleteWorkspaceApiKeyOperationSerializer : HttpSerialize<DeleteWorkspaceApiKeyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteWorkspaceApiKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each label is encoded so that its characters cannot split or alter path segments.
            // The join with a "/" prefix gives a path like "/workspaces/ws-1/apikeys/k1".
            path = listOf(
        		"workspaces",
        		input.workspaceId.toString().encodeLabel(),
        		"apikeys",
        		input.keyName.toString().encodeLabel()
        	).joinToString("/","/")
        }
        return builder
    }
}
