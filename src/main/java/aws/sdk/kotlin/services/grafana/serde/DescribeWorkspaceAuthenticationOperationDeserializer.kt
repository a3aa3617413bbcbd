/*
 * Turns the HTTP response of the workspace-authentication describe call into a
 * DescribeWorkspaceAuthenticationResponse. Any non-success status goes to the error path;
 * otherwise a builder is filled from the JSON body.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceAuthenticationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeWorkspaceAuthenticationOperationDeserializer : HttpDeserializer.NonStreaming<DescribeWorkspaceAuthenticationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeWorkspaceAuthenticationResponse {
        val response = call.response
        // throwDescribeWorkspaceAuthenticationError returns Nothing, so a failing status never
        // reaches the builder below.
        if (!response.status.isSuccess()) {
            throwDescribeWorkspaceAuthenticationError(context, call, payload)
        }
        
        val builder = DescribeWorkspaceAuthenticationResponse.Builder()
        // A null payload yields a response whose fields stay unset.
        if (payload != null) {
            deserializeDescribeWorkspaceAuthenticationOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
