/*
 * Builds the HTTP GET request that reads a workspace's configuration, placing the workspace ID as
 * an encoded path segment and setting no body, query or headers.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeWorkspaceConfigurationOperationSerializer : HttpSerialize<DescribeWorkspaceConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeWorkspaceConfigurationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET
            url {
                // The "/" prefix makes the path absolute, so workspaceId "g-123" gives
                // "/workspaces/g-123/configuration"; encodeLabel escapes characters that would
                // otherwise split or alter the path.
                path = listOf("workspaces", input.workspaceId.toString().encodeLabel(), "configuration").joinToString("/", "/")
            }
        }
    }
}
