/*
 * Maps the HTTP reply of the delete-token call to a response object. A non-success status goes to
 * the error thrower. Otherwise the JSON body, if present, fills a builder, which is then completed
 * and built.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountTokenResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteWorkspaceServiceAccountTokenOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWorkspaceServiceAccountTokenResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWorkspaceServiceAccountTokenResponse {
        // The thrower never returns, so the lines below run only for success statuses.
        if (!call.response.status.isSuccess()) throwDeleteWorkspaceServiceAccountTokenError(context, call, payload)
        val builder = DeleteWorkspaceServiceAccountTokenResponse.Builder()
        if (payload != null) {
            deserializeDeleteWorkspaceServiceAccountTokenOperationBody(builder, payload)
        }
        // Runs even when payload is null, so build always sees a builder that has been through
        // this step.
        builder.correctErrors()
        return builder.build()
    }
}
