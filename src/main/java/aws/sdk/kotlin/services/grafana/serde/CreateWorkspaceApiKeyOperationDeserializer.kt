/*
 * Turns a CreateWorkspaceApiKey HTTP response into its response object: a non-success status goes
 * to throwCreateWorkspaceApiKeyError, otherwise the JSON body fills a builder.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateWorkspaceApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<CreateWorkspaceApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateWorkspaceApiKeyResponse {
        val response = call.response
        // throwCreateWorkspaceApiKeyError returns Nothing, so a failed status never reaches the
        // builder code below.
        if (!response.status.isSuccess()) {
            throwCreateWorkspaceApiKeyError(context, call, payload)
        }
        val builder = CreateWorkspaceApiKeyResponse.Builder()
        if (payload != null) deserializeCreateWorkspaceApiKeyOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
