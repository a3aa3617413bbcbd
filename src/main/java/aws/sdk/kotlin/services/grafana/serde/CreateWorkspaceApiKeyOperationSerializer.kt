/*
 * Builds the HTTP request for CreateWorkspaceApiKey: a POST to workspaces/{workspaceId}/apikeys
 * whose JSON body comes from serializeCreateWorkspaceApiKeyOperationBody.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateWorkspaceApiKeyOperationSerializer : HttpSerializer.NonStreaming<CreateWorkspaceApiKeyRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: CreateWorkspaceApiKeyRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                // Literal segments use the path encoder and the workspace id uses the label
                // encoder; segments go into encodedSegments already encoded.
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("apikeys"))
            }
        }
        val payload = serializeCreateWorkspaceApiKeyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and setMissing leaves any value already
        // on the headers untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
