/*
 * Maps the HTTP reply of the delete-API-key operation to a DeleteWorkspaceApiKeyResponse. A
 * non-success status is handed to throwDeleteWorkspaceApiKeyError before any body is read.
 * Otherwise, a non-null body is parsed into the builder, and then correctErrors and build run.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceApiKeyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteWorkspaceApiKeyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWorkspaceApiKeyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWorkspaceApiKeyResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteWorkspaceApiKeyError(context, call, payload)
        }

        val builder = DeleteWorkspaceApiKeyResponse.Builder()

        payload?.let {
            deserializeDeleteWorkspaceApiKeyOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
