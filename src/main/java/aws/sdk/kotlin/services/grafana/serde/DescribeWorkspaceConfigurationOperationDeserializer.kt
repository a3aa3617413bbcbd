/*
 * Turns the workspace-configuration describe response into a
 * DescribeWorkspaceConfigurationResponse. Any non-success status goes to the error path; otherwise
 * the JSON body is read into a builder.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeWorkspaceConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<DescribeWorkspaceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeWorkspaceConfigurationResponse {
        val response = call.response
        // The error function returns Nothing, so execution stops here on failure.
        if (!response.status.isSuccess()) {
            throwDescribeWorkspaceConfigurationError(context, call, payload)
        }
        
        val builder = DescribeWorkspaceConfigurationResponse.Builder()
        // Without a payload, the configuration and grafanaVersion fields stay unset.
        if (payload != null) {
            deserializeDescribeWorkspaceConfigurationOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
