/*
 * Converts a DeleteWorkspaceServiceAccount HTTP call into its response object.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteWorkspaceServiceAccountOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWorkspaceServiceAccountResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWorkspaceServiceAccountResponse {
        // Non-success statuses go to throwDeleteWorkspaceServiceAccountError, which returns
        // Nothing, so reaching the builder means the status was a success.
        if (!call.response.status.isSuccess()) {
            throwDeleteWorkspaceServiceAccountError(context, call, payload)
        }

        val builder = DeleteWorkspaceServiceAccountResponse.Builder()

        // A null payload skips body parsing, so the response is built after correctErrors with no
        // fields read from a body.
        payload?.let {
            deserializeDeleteWorkspaceServiceAccountOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
