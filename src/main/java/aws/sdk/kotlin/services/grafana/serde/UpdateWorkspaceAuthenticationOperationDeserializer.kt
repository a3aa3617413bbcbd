/*
 * Turns the HTTP reply to a workspace authentication update into a response object. Non-success
 * statuses go to throwUpdateWorkspaceAuthenticationError, which never returns, so the builder
 * below runs only for successful calls.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceAuthenticationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateWorkspaceAuthenticationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateWorkspaceAuthenticationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkspaceAuthenticationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateWorkspaceAuthenticationError(context, call, payload)

        val builder = UpdateWorkspaceAuthenticationResponse.Builder()
        // A missing body is not treated as an error; the response is then built with
        // authentication left unset.
        if (payload != null) {
            deserializeUpdateWorkspaceAuthenticationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
