/*
 * Turns a finished HTTP call into an UpdateWorkspaceConfigurationResponse. A non-success status
 * goes to throwUpdateWorkspaceConfigurationError, which never returns. Otherwise a response is
 * built without reading any body or header fields.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateWorkspaceConfigurationOperationDeserializer : HttpDeserialize<UpdateWorkspaceConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateWorkspaceConfigurationResponse {
        val response = call.response
        // The error thrower returns Nothing, so the builder below is reached only for success
        // statuses.
        if (!response.status.isSuccess()) throwUpdateWorkspaceConfigurationError(context, call)

        val builder = UpdateWorkspaceConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
