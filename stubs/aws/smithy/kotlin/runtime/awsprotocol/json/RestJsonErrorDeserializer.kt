// Stand-in for the runtime, written from its callers: reads the code and message of a restJson1 error.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Reads a restJson1 error response. */
object RestJsonErrorDeserializer {
    private val CODE = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    private val TYPE = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
    private val MESSAGE = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    private val MESSAGE_UPPER = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    private val OBJ = SdkObjectDescriptor.build {
        field(CODE)
        field(TYPE)
        field(MESSAGE)
        field(MESSAGE_UPPER)
    }

    /**
     * Code: the X-Amzn-Errortype header, else the body's `code`, else its `__type`, cut to the bare name.
     * Message: the body's `message`, else `Message`. Request id: the X-Amzn-Requestid header.
     * A body (null or no bytes means none) that is not a JSON object throws a DeserializationException.
     */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = mutableMapOf<Int, String>()
        if (payload != null) {
            JsonDeserializer(payload).deserializeStruct(OBJ) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    if (index in OBJ.fields.indices) body[index] = deserializeString() else skipValue()
                }
            }
        }
        val code = headers["X-Amzn-Errortype"] ?: body[CODE.index] ?: body[TYPE.index]
        val message = body[MESSAGE.index] ?: body[MESSAGE_UPPER.index]
        return ErrorDetails(code?.let(::sanitizeCode), message, headers["X-Amzn-Requestid"])
    }

    /** Drops everything from the first ':' on, then everything up to and including the last '#'. */
    private fun sanitizeCode(code: String): String = code.substringBefore(':').substringAfterLast('#')
}
