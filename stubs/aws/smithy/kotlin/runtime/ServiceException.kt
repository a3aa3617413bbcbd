// Stand-in for the runtime, written from its callers: the base exception and its error metadata.
package aws.smithy.kotlin.runtime

/** Marks the model builders as one DSL scope. */
@DslMarker
annotation class SdkDsl

/** Base of every exception a service call throws; carries the error metadata. */
open class ServiceException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    /** Facts about the failed call (error code, message, request id, response, fault side). */
    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()

    /** Which side caused the error. */
    enum class ErrorType { Client, Server, Unknown }
}

/** Error metadata kept as attributes under the keys named in the companion. */
class ServiceErrorMetadata {
    val attributes: MutableMap<String, Any> = mutableMapOf()

    companion object {
        const val ErrorType = "ErrorType"
        const val ErrorCode = "ErrorCode"
        const val ErrorMessage = "ErrorMessage"
        const val RequestId = "RequestId"
        const val ProtocolResponse = "ProtocolResponse"
    }
}
