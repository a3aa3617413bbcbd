/*
 * Turns the HTTP reply of the delete-service-account call into either a thrown exception or values
 * on a response builder. On the error path, the restJson1 error code is read from the headers and
 * payload first. That code picks a per-code exception deserializer, and metadata is attached to
 * the chosen exception before it is thrown. On the body path, the JSON object is scanned for two
 * string fields.
 */
@file:JvmName("DeleteWorkspaceServiceAccountOperationDeserializerKt")

package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountResponse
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
 * Never returns, because every path ends in a throw. If the error envelope itself cannot be
 * parsed, a GrafanaException wrapping the cause is thrown, with response metadata but no error
 * details.
 */
internal fun throwDeleteWorkspaceServiceAccountError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Builds a response that carries the payload bytes, so the per-code deserializers, which
    // receive wrappedCall, can read the body again.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GrafanaException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Any code not listed here, for example a newly added error name, falls back to a plain
    // GrafanaException that holds only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GrafanaException(errorDetails.message)
    }
    // The metadata is taken from the same payload-carrying response that wrappedCall holds.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

/**
 * Fills the builder from the JSON object in payload. Keys other than serviceAccountId and
 * workspaceId are skipped, and a missing key leaves that builder field as it was.
 */
internal fun deserializeDeleteWorkspaceServiceAccountOperationBody(builder: DeleteWorkspaceServiceAccountResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)

        val SERVICEACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceAccountId"))
        val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SERVICEACCOUNTID_DESCRIPTOR)
            field(WORKSPACEID_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // findNextFieldIndex yields null once the object has no more keys, which ends the
                // loop. skipValue steps past the value of an unknown key so the next lookup starts
                // at the following key.
                when (findNextFieldIndex()) {
                    SERVICEACCOUNTID_DESCRIPTOR.index -> builder.serviceAccountId = deserializeString()
                    WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
