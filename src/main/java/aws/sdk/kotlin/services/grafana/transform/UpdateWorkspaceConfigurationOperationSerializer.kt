/*
 * Builds the HTTP PUT request for the workspace-configuration update. The workspace id is placed
 * into the URL path, and the JSON body comes from
 * serializeUpdateWorkspaceConfigurationOperationBody.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateWorkspaceConfigurationOperationSerializer : HttpSerialize<UpdateWorkspaceConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateWorkspaceConfigurationRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.PUT

            url {
                // For an id of "ws-1" this gives "/workspaces/ws-1/configuration". encodeLabel
                // escapes the id so it stays a single path segment.
                path = listOf("workspaces", input.workspaceId.toString().encodeLabel(), "configuration").joinToString(separator = "/", prefix = "/")
                
            }
            body = ByteArrayContent(serializeUpdateWorkspaceConfigurationOperationBody(context, input))
              // setMissing keeps any Content-Type that is already present and adds
              // "application/json" only when none is set.
              if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
}
