/*
 * Builds the GET request for a workspace's configuration, with path
 * workspaces/{workspaceId}/configuration and no body.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeWorkspaceConfigurationOperationSerializer : HttpSerializer.NonStreaming<DescribeWorkspaceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeWorkspaceConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Only the method and path are set; no headers, query or body are added.
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("workspaces"))
            // Label encoding percent-encodes reserved characters in workspaceId so it stays one
            // path segment. For example, "g-1" gives workspaces/g-1/configuration.
            add(PercentEncoding.smithyLabel.encode(input.workspaceId))
            add(PercentEncoding.path.encode("configuration"))
        }
        return builder
    }
}
