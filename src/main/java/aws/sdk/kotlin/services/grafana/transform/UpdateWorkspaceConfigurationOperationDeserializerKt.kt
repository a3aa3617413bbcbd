/*
 * Converts a failed workspace-configuration update into a thrown exception. It reads the body once
 * and wraps those bytes into a copy of the call so that error deserializers can read them again.
 * It then parses the restJson1 error code and message and chooses a deserializer by that code.
 * Unknown codes become a plain GrafanaException carrying the parsed message.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwUpdateWorkspaceConfigurationError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so the copied response carries the already-read bytes for
    // the deserializers chosen below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still yields a GrafanaException, keeping the parse failure as
        // its cause and attaching metadata without error details.
        throw GrafanaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    
        // Codes are matched as exact strings, so "ValidationException" selects
        // ValidationExceptionDeserializer and any other spelling falls to the generic exception.
        val exception = when (errorDetails.code) {
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall) 
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall) 
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall) 
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall) 
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall) 
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall) 
            else -> GrafanaException(errorDetails.message)
        }
    
setAseErrorMetadata(exception, wrappedResponse, errorDetails)
throw exception
}
