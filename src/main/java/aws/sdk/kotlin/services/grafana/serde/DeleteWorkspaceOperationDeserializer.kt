/*
 * Converts a DeleteWorkspace HTTP call into a DeleteWorkspaceResponse. Any non-success status goes
 * to throwDeleteWorkspaceError, which always throws, so the builder code below runs only for
 * successful responses. A missing payload leaves the builder empty, and correctErrors still runs
 * before build.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWorkspaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWorkspaceResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteWorkspaceError(context, call, payload)
        }

        val builder = DeleteWorkspaceResponse.Builder()

        payload?.let {
            deserializeDeleteWorkspaceOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
