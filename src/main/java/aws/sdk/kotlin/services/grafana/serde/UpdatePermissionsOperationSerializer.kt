/*
 * Builds the HTTP request for updating workspace permissions: method PATCH, a path of three
 * encoded segments, and a JSON body from serializeUpdatePermissionsOperationBody. For workspace
 * g-1 the tests expect PATCH /workspaces/g-1/permissions.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.UpdatePermissionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdatePermissionsOperationSerializer : HttpSerializer.NonStreaming<UpdatePermissionsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: UpdatePermissionsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            path.encodedSegments {
                // The fixed segments are letters only, so path encoding leaves them unchanged.
                add(PercentEncoding.path.encode("workspaces"))
                // Label encoding keeps characters such as '/' in workspaceId from splitting the
                // path. The path is always workspaces/{workspaceId}/permissions.
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("permissions"))
            }
        }
        // The body is set before the header check below, because that check depends on it.
        val payload = serializeUpdatePermissionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
