/*
 * Turns the HTTP reply of the delete-token call into either a thrown exception or values on a
 * response builder. The error path parses the restJson1 error code, maps it to a specific
 * exception deserializer or a generic GrafanaException, attaches metadata, and throws. The body
 * path reads three string ids from the JSON object into the builder.
 */
@file:JvmName("DeleteWorkspaceServiceAccountTokenOperationDeserializerKt")

package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountTokenResponse
import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Never returns, because every branch ends in a throw. The caller invokes it only for non-success
 * statuses.
 */
internal fun throwDeleteWorkspaceServiceAccountTokenError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Builds a response that carries the payload bytes. The specific deserializers below receive
    // it through wrappedCall so they can parse the body themselves.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)

    // Only the envelope parse sits inside the try. A failure here becomes a GrafanaException with
    // the original cause and null details, so no per-code deserializer runs.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GrafanaException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // For example, the code "ConflictException" is handled by ConflictExceptionDeserializer. An
    // unrecognised code yields a GrafanaException built from the parsed message alone.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GrafanaException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so the specific exceptions and the
    // fallback both carry the parsed error details.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

/**
 * Reads serviceAccountId, tokenId and workspaceId from the JSON object in payload. Other keys are
 * skipped, and absent keys leave those builder fields unchanged.
 */
internal fun deserializeDeleteWorkspaceServiceAccountTokenOperationBody(builder: DeleteWorkspaceServiceAccountTokenResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)

        val SERVICEACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceAccountId"))
        val TOKENID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tokenId"))
        val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SERVICEACCOUNTID_DESCRIPTOR)
            field(TOKENID_DESCRIPTOR)
            field(WORKSPACEID_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // A null index means the object is exhausted and the loop ends. An unknown key has
                // its value skipped so the scan can move on to the following key.
                when (findNextFieldIndex()) {
                    SERVICEACCOUNTID_DESCRIPTOR.index -> builder.serviceAccountId = deserializeString()
                    TOKENID_DESCRIPTOR.index -> builder.tokenId = deserializeString()
                    WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
