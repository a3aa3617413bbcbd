/*
 * Encodes the request's keyName, keyRole and secondsToLive as a JSON object and returns its bytes
 * for use as the HTTP request body. workspaceId is not written here because the request serializer
 * places it in the URL path. Descriptors are built on each call and registered in a fixed order.
 */
@file:JvmName("CreateWorkspaceApiKeyOperationSerializerKt")

package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

// Operation Serializer
internal fun serializeCreateWorkspaceApiKeyOperationBody(context: ExecutionContext, input: CreateWorkspaceApiKeyRequest): ByteArray {
    val serializer = JsonSerializer()
    val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyName"))
    val KEYROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyRole"))
    // Integer kind means secondsToLive is written as a JSON number, not a string.
    val SECONDSTOLIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("secondsToLive"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEYNAME_DESCRIPTOR)
        field(KEYROLE_DESCRIPTOR)
        field(SECONDSTOLIVE_DESCRIPTOR)
    }

    // Each property is written only when non-null, so absent values are left out rather than sent
    // as JSON null. For example, keyName "ci" with secondsToLive 3600 and no keyRole gives
    // {"keyName":"ci","secondsToLive":3600}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.keyName?.let { field(KEYNAME_DESCRIPTOR, it) }
        input.keyRole?.let { field(KEYROLE_DESCRIPTOR, it) }
        input.secondsToLive?.let { field(SECONDSTOLIVE_DESCRIPTOR, it) }
    }

    // The bytes returned here hold everything written inside serializeStruct above.
    return serializer.toByteArray()
}
