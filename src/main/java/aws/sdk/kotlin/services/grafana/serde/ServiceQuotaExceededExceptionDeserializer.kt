/*
 * Builds a ServiceQuotaExceededException from an HTTP error response. The response body, when
 * present, is handed to deserializeServiceQuotaExceededExceptionError, which fills the builder.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // When the payload is null, the body is not read at all. The exception is still built
        // through correctErrors and build.
        payload?.also { payload ->
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
