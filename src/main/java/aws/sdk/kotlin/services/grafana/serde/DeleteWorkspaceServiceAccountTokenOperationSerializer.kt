/*
 * Builds the HTTP DELETE request that removes one token of a service account. The workspace,
 * service account and token ids all become URL path segments, and no body is set.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountTokenRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteWorkspaceServiceAccountTokenOperationSerializer : HttpSerializer.NonStreaming<DeleteWorkspaceServiceAccountTokenRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWorkspaceServiceAccountTokenRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.apply {
            // All three ids are checked first, so any null id throws IllegalArgumentException
            // before the path is touched.
            requireNotNull(input.workspaceId) { "workspaceId is bound to the URI and must not be null" }
            requireNotNull(input.serviceAccountId) { "serviceAccountId is bound to the URI and must not be null" }
            requireNotNull(input.tokenId) { "tokenId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                // Fixed segments use path encoding and the ids use label encoding. The result is
                // /workspaces/{workspaceId}/serviceaccounts/{serviceAccountId}/tokens/{tokenId},
                // with each id escaped as one segment.
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("serviceaccounts"))
                add(PercentEncoding.smithyLabel.encode(input.serviceAccountId))
                add(PercentEncoding.path.encode("tokens"))
                add(PercentEncoding.smithyLabel.encode(input.tokenId))
            }
        }
        return builder
    }
}
