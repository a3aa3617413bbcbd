/*
 * Maps a DeleteWorkspace HTTP call to its response. A non-success status is handed to
 * throwDeleteWorkspaceError. Otherwise any body is parsed into a builder, whose correctErrors step
 * runs before build.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for operation DeleteWorkspace
 */
public class DeleteWorkspaceOperationDeserializer : HttpDeserialize<DeleteWorkspaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteWorkspaceResponse {
        val response = call.response
        // Only success statuses reach the body parsing below. Every other status goes to the error
        // path first.
        if (!response.status.isSuccess()) {
            throwDeleteWorkspaceError(context, call)
        }

        val builder = DeleteWorkspaceResponse.Builder()
        val payload = response.body.readAll()
        // Body fields are read only when readAll returns bytes. With no bytes, the builder keeps
        // its defaults.
        if (payload != null) {
            deserializeDeleteWorkspaceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
