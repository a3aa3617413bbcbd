/*
 * Builds the POST request for updating a workspace's authentication. The path is
 * workspaces/{workspaceId}/authentication, with the id encoded as a label rather than as a plain
 * path segment. The body is the JSON produced by
 * serializeUpdateWorkspaceAuthenticationOperationBody.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceAuthenticationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateWorkspaceAuthenticationOperationSerializer : HttpSerializer.NonStreaming<UpdateWorkspaceAuthenticationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateWorkspaceAuthenticationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("authentication"))
            }
        }
        val payload = serializeUpdateWorkspaceAuthenticationOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves any value that is
        // already present.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/json")
    }
}
