/*
 * Turns the HTTP response for describing a workspace into a response object, sending non-success
 * statuses to the error path and otherwise filling a builder from the body.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeWorkspaceOperationDeserializer : HttpDeserialize<DescribeWorkspaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeWorkspaceResponse {
        val response = call.response
        // The status check runs before any body is read, so the error handler still receives an
        // unread body.
        if (!response.status.isSuccess()) throwDescribeWorkspaceError(context, call)

        val builder = DescribeWorkspaceResponse.Builder()

        // A null body skips deserialization, leaving builder fields at their defaults;
        // correctErrors runs before build in either case.
        response.body.readAll()?.let { deserializeDescribeWorkspaceOperationBody(builder, it) }
        return builder.apply { correctErrors() }.build()
    }
}
