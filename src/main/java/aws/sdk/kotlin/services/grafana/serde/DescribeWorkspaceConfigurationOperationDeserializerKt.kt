/*
 * Maps workspace-configuration responses. Failing calls become typed GrafanaException subclasses
 * picked by restJson1 error code, and successful bodies fill the builder's configuration and
 * grafanaVersion strings. The operation deserializer calls the error function first whenever the
 * status is not a success.
 */
@file:JvmName("DescribeWorkspaceConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceConfigurationResponse
import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribeWorkspaceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the already-read payload bytes, so each error deserializer
    // receives a call whose body is that payload.
    val wrappedResp = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResp)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw GrafanaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Four codes are mapped here, with no validation or conflict case. For example,
    // "ThrottlingException" goes to ThrottlingExceptionDeserializer, and any other code yields a
    // GrafanaException with the server's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> GrafanaException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResp, errorDetails)
    throw ex
    
}

internal fun deserializeDescribeWorkspaceConfigurationOperationBody(builder: DescribeWorkspaceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configuration"))
    
    val GRAFANAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("grafanaVersion"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(GRAFANAVERSION_DESCRIPTOR)
    }
    
    // Loops until findNextFieldIndex returns null. For example, {"configuration":"{}","extra":1}
    // sets configuration, skips extra and leaves grafanaVersion unset. Both fields are read as
    // plain strings, so configuration is not parsed further.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeString()
                GRAFANAVERSION_DESCRIPTOR.index -> builder.grafanaVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
