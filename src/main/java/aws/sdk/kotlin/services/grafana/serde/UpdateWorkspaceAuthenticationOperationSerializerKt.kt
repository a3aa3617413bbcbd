/*
 * Builds the JSON request body for the workspace-authentication update. It declares a descriptor
 * for each of the two body members and groups them into an object descriptor. It then writes only
 * the members that are non-null and returns the encoded bytes. Each authentication provider is
 * written as its string value, and the SAML configuration is passed to
 * serializeSamlConfigurationDocument.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceAuthenticationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateWorkspaceAuthenticationOperationBody(context: ExecutionContext, input: UpdateWorkspaceAuthenticationRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and their serial names become the JSON keys of
    // the body.
    val AUTHENTICATIONPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("authenticationProviders"))
    val SAMLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("samlConfiguration"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHENTICATIONPROVIDERS_DESCRIPTOR)
        field(SAMLCONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves out the "authenticationProviders" key entirely, while an empty list
        // writes an empty JSON array.
        if (input.authenticationProviders != null) {
            listField(AUTHENTICATIONPROVIDERS_DESCRIPTOR) {
                for (provider in input.authenticationProviders) {
                    serializeString(provider.value)
                }
            }
        }
        // A null samlConfiguration leaves its key out of the body, so an empty request serializes
        // to "{}".
        input.samlConfiguration?.let { field(SAMLCONFIGURATION_DESCRIPTOR, it, ::serializeSamlConfigurationDocument) }
    }
    return serializer.toByteArray()
}
