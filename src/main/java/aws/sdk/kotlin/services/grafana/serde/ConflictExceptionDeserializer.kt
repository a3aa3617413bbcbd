/*
 * Builds a ConflictException from an error response: a fresh builder is filled from the JSON body
 * when one is present, then correctErrors runs before build, so a missing body still yields an
 * exception.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        if (payload != null) deserializeConflictExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
