/*
 * Produces a ThrottlingException from an error response using only its body:
 * deserializeThrottlingExceptionError fills the builder, then correctErrors and build finish it.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()
        // With no body, parsing is skipped and the exception comes from an empty builder.
        if (payload != null) deserializeThrottlingExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
