/*
 * Turns a failed HTTP response for the workspace configuration call into a thrown exception, and
 * fills a response builder from a successful JSON body. The error path reads the whole body once
 * and parses its error code. It then hands a rebuilt call carrying that payload to a deserializer
 * chosen by the code, and any other code falls back to a generic exception. The body path walks
 * JSON fields by descriptor index, setting two builder fields and skipping the rest.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceConfigurationResponse
import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

internal suspend fun throwDescribeWorkspaceConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // the body has been consumed; wrap the read payload into a copy of the call so the
    // error deserializers can read it again
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the payload cannot be parsed as a restJson1 error, a generic exception is thrown with the
    // response attached but no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = GrafanaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes are matched as exact strings; any code not listed, such as "ValidationException",
    // becomes a GrafanaException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> {
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        }
        "AccessDeniedException" -> {
            AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        }
        "InternalServerException" -> {
            InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        }
        "ResourceNotFoundException" -> {
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        }
        else -> {
            GrafanaException(errorDetails.message)
        }
    }

    // Both paths above end here, so whichever exception was chosen gets the response and the
    // parsed error details attached before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails as AwsErrorDetails)
    throw e
}

internal fun deserializeDescribeWorkspaceConfigurationOperationBody(builder: DescribeWorkspaceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Descriptors are built anew on each call and registered with OBJ_DESCRIPTOR below; the when
    // branches compare against their indices.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configuration"))

    val GRAFANAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("grafanaVersion"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(GRAFANAVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null at the end of the object, which ends the loop.
            // Unknown keys are skipped, so a body like {"configuration":"{}","extra":1} sets only
            // configuration.
            when (findNextFieldIndex()) {
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeString()

                GRAFANAVERSION_DESCRIPTOR.index -> builder.grafanaVersion = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
