/*
 * Builds the HTTP DELETE request that removes a service account from a workspace. Both ids go into
 * the URL path, and no body is set.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteWorkspaceServiceAccountOperationSerializer : HttpSerializer.NonStreaming<DeleteWorkspaceServiceAccountRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWorkspaceServiceAccountRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.apply {
            // Both ids are checked before any path segment is added, so a null id throws
            // IllegalArgumentException before any part of the path is written.
            requireNotNull(input.workspaceId) { "workspaceId is bound to the URI and must not be null" }
            requireNotNull(input.serviceAccountId) { "serviceAccountId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                // The ids use label encoding, so each one is escaped as a single segment. The path
                // becomes /workspaces/{workspaceId}/serviceaccounts/{serviceAccountId}.
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("serviceaccounts"))
                add(PercentEncoding.smithyLabel.encode(input.serviceAccountId))
            }
        }
        return builder
    }
}
