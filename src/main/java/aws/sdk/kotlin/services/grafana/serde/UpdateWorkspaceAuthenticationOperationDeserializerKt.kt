package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceAuthenticationResponse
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

internal fun throwUpdateWorkspaceAuthenticationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers and the metadata receive a call whose response carries these payload
    // bytes.
    val builtErrorDetails = call.response.withPayload(payload)
    val builtCall = call.copy(response = builtErrorDetails)

    // If the error envelope cannot be parsed, a generic GrafanaException is thrown with null error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GrafanaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, builtCall.response, null)
        }
    }

    // Codes must match exactly. Any unlisted code falls back to a GrafanaException carrying only
    // the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, builtCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, builtCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, builtCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, builtCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, builtCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, builtCall, payload)
        else -> GrafanaException(errorDetails.message)
    }

    // Metadata is attached to every mapped exception, whether modeled or generic, before it is
    // thrown.
    setAseErrorMetadata(exception, builtErrorDetails, errorDetails)
    throw exception
}

internal fun deserializeUpdateWorkspaceAuthenticationOperationBody(builder: UpdateWorkspaceAuthenticationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val OP_DESERIALIZER_UPDATE_WORKSPACE_AUTHENTICATION_OPERATION_BODY_AUTHENTICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("authentication"))
    val OpDeserializerUpdateWorkspaceAuthenticationOperationBodyDescriptor = SdkObjectDescriptor.build {
        field(OP_DESERIALIZER_UPDATE_WORKSPACE_AUTHENTICATION_OPERATION_BODY_AUTHENTICATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OpDeserializerUpdateWorkspaceAuthenticationOperationBodyDescriptor) {
        // The loop reads fields until findNextFieldIndex returns null. Unknown keys are skipped,
        // so extra fields in the response do not fail parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested struct is read by the same deserializer, which continues at the value
                // for "authentication".
                OP_DESERIALIZER_UPDATE_WORKSPACE_AUTHENTICATION_OPERATION_BODY_AUTHENTICATION_DESCRIPTOR.index -> builder.authentication = deserializeAuthenticationDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
