/*
 * Builds an AccessDeniedException from an error reply. A non-null body is parsed into the builder
 * first; a null body skips parsing. In both cases correctErrors runs before build.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        if (payload != null) deserializeAccessDeniedExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
