/*
 * Builds a ValidationException from an error response body alone, parsing it with
 * deserializeValidationExceptionError before correctErrors and build.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        // A missing body leaves the builder as created, and the exception is still built.
        if (payload != null) deserializeValidationExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
