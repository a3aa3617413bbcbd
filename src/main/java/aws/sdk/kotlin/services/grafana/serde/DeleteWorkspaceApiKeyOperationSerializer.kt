/*
 * Builds the HTTP DELETE request that removes one API key. The request has no body, and the
 * workspace ID and key name go in the URL path.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteWorkspaceApiKeyOperationSerializer : HttpSerializer.NonStreaming<DeleteWorkspaceApiKeyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWorkspaceApiKeyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // Literal segments use path encoding, and the two input values use label encoding. For
        // workspaceId ws1 and keyName k1, the path becomes /workspaces/ws1/apikeys/k1.
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("apikeys"))
                add(PercentEncoding.smithyLabel.encode(input.keyName))
            }
        }

        return builder
    }
}
