/*
 * Turns a CreateWorkspaceApiKey HTTP response into either a thrown exception or filled-in fields
 * on a response builder. The error path reads the body once and rebuilds the call around those
 * bytes. It then reads the restJson1 error code and hands the call to the exception deserializer
 * chosen for that code. The success path walks one JSON object and copies its key, keyName and
 * workspaceId strings into the builder.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyResponse
import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateWorkspaceApiKeyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read fully here, so wrappedResponse and wrappedCall carry the buffered
    // bytes for the per-code deserializers below to read again.
    val payload = call.response.body.readAll()
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        // If the error envelope itself cannot be parsed, a generic GrafanaException wrapping the
        // cause is thrown, with response metadata attached but no error details.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            val ex = GrafanaException("Failed to parse response as 'restJson1' error", ex)
            setAseErrorMetadata(ex, wrappedResponse, null)
            throw ex
        }
        // For example, code "ThrottlingException" goes to ThrottlingExceptionDeserializer. Any
        // code not listed, including a missing one, yields a generic GrafanaException carrying the
        // parsed message.
        val ex = when(errorDetails.code) {
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
            else -> GrafanaException(errorDetails.message)
        }
    // Response and parsed error details are attached to whichever exception was chosen, so callers
    // see the code and message on every exception thrown from this point.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeCreateWorkspaceApiKeyOperationBody(builder: CreateWorkspaceApiKeyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyName"))
    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))

    // Each field's index comes from the order of these field() calls, and findNextFieldIndex
    // reports those indices when it meets the matching JSON names.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(KEYNAME_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                // A null index means the object has ended. Any other unmatched index has its value
                // skipped, so JSON keys without a descriptor are ignored rather than failing the
                // parse.
                when(findNextFieldIndex()) {
                    KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                    KEYNAME_DESCRIPTOR.index -> builder.keyName = deserializeString()
                    WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
}
