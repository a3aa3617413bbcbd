/*
 * Writes the CreateWorkspaceApiKey request body as a JSON object with keyName, keyRole and
 * secondsToLive; workspaceId is left out because the operation serializer puts it in the URL path.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateWorkspaceApiKeyOperationBody(context: ExecutionContext, input: CreateWorkspaceApiKeyRequest): ByteArray {
    val serializer = JsonSerializer()
    val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyName"))
    val KEYROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyRole"))
    // secondsToLive is declared as an Integer kind, so it is written as a JSON number rather than
    // a string.
    val SECONDSTOLIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("secondsToLive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEYNAME_DESCRIPTOR)
        field(KEYROLE_DESCRIPTOR)
        field(SECONDSTOLIVE_DESCRIPTOR)
    }

    // Fields are written in descriptor order; for example, keyName "viewer-key", keyRole "VIEWER"
    // and secondsToLive 3600 give
    // {"keyName":"viewer-key","keyRole":"VIEWER","secondsToLive":3600}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(KEYNAME_DESCRIPTOR, input.keyName)
        field(KEYROLE_DESCRIPTOR, input.keyRole)
        field(SECONDSTOLIVE_DESCRIPTOR, input.secondsToLive)
    }
    return serializer.toByteArray()
}
