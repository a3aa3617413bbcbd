/*
 * Builds the HTTP request for describing a workspace's authentication: a GET with no body whose
 * path is workspaces/{workspaceId}/authentication.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceAuthenticationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeWorkspaceAuthenticationOperationSerializer : HttpSerializer.NonStreaming<DescribeWorkspaceAuthenticationRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeWorkspaceAuthenticationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("workspaces"))
            // workspaceId uses label encoding, so reserved characters such as '/' are
            // percent-encoded and stay within one segment. For example, "g-1" gives
            // workspaces/g-1/authentication.
            add(PercentEncoding.smithyLabel.encode(input.workspaceId))
            add(PercentEncoding.path.encode("authentication"))
        }
        return builder
    }
}
