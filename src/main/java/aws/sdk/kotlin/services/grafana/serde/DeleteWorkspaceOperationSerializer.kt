/*
 * Builds the HTTP DELETE request that removes a workspace. The request has no body, and the
 * workspace ID is the only variable part of the path.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteWorkspaceOperationSerializer : HttpSerializer.NonStreaming<DeleteWorkspaceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWorkspaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // For workspaceId ws1, the path is /workspaces/ws1. The ID uses label encoding, so it
        // stays one path segment.
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
            }
        }

        return builder
    }
}
