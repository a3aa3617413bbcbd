/*
 * Turns a CreateWorkspaceRequest into the JSON bytes of a request body. The single function first
 * builds one field descriptor per request member and registers them all in an object descriptor.
 * It then writes each member into one JSON object and returns the serializer's bytes. Null members
 * are left out, except clientToken, which reads a token provider from the execution context when
 * it is missing. Nested structures are handed to serializeNetworkAccessConfigurationDocument and
 * serializeVpcConfigurationDocument, and enum members are written as their value strings.
 */
package aws.sdk.kotlin.services.grafana.transform

import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceRequest
import aws.smithy.kotlin.runtime.client.getIdempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The output is one JSON object whose keys are the JsonSerialName strings declared below, not the
 * Kotlin property names.
 */
internal fun serializeCreateWorkspaceOperationBody(context: ExecutionContext, input: CreateWorkspaceRequest): ByteArray {
    // One serializer is created per call and holds the whole body until toByteArray is called at
    // the end.
    val serializer = JsonSerializer()
    
    // Each descriptor pairs a JSON key with a SerialKind, which tells the serializer how to write
    // the value: as a string, a list, a map or a nested struct. The descriptors are rebuilt on
    // every call.
    val ACCOUNTACCESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accountAccessType"))
    val AUTHENTICATIONPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("authenticationProviders"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configuration"))
    val GRAFANAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("grafanaVersion"))
    val NETWORKACCESSCONTROL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("networkAccessControl"))
    val ORGANIZATIONROLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("organizationRoleName"))
    val PERMISSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionType"))
    val STACKSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stackSetName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VPCCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfiguration"))
    val WORKSPACEDATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workspaceDataSources"))
    val WORKSPACEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceDescription"))
    val WORKSPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceName"))
    val WORKSPACENOTIFICATIONDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workspaceNotificationDestinations"))
    val WORKSPACEORGANIZATIONALUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workspaceOrganizationalUnits"))
    val WORKSPACEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceRoleArn"))

    // serializeStruct writes against this object descriptor, so any field written in the block
    // below is also registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTACCESSTYPE_DESCRIPTOR)
        field(AUTHENTICATIONPROVIDERS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CONFIGURATION_DESCRIPTOR)
        field(GRAFANAVERSION_DESCRIPTOR)
        field(NETWORKACCESSCONTROL_DESCRIPTOR)
        field(ORGANIZATIONROLENAME_DESCRIPTOR)
        field(PERMISSIONTYPE_DESCRIPTOR)
        field(STACKSETNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIGURATION_DESCRIPTOR)
        field(WORKSPACEDATASOURCES_DESCRIPTOR)
        field(WORKSPACEDESCRIPTION_DESCRIPTOR)
        field(WORKSPACENAME_DESCRIPTOR)
        field(WORKSPACENOTIFICATIONDESTINATIONS_DESCRIPTOR)
        field(WORKSPACEORGANIZATIONALUNITS_DESCRIPTOR)
        field(WORKSPACEROLEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enum members such as accountAccessType are written through .value as a plain JSON
        // string, not as the Kotlin enum name.
        input.accountAccessType?.let { field(ACCOUNTACCESSTYPE_DESCRIPTOR, it.value) }
        // The null check keeps the key out of the body entirely, while an empty but non-null list
        // still produces "authenticationProviders": [].
        if (input.authenticationProviders != null) {
            listField(AUTHENTICATIONPROVIDERS_DESCRIPTOR) {
                input.authenticationProviders?.forEach {
                    serializeString(it.value)
                }
            }
        }
        // a missing client token is replaced by a generated idempotency token
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.getIdempotencyTokenProvider().generateToken())
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it) }
        input.grafanaVersion?.let { field(GRAFANAVERSION_DESCRIPTOR, it) }
        // The nested object is written by serializeNetworkAccessConfigurationDocument inside the
        // networkAccessControl key.
        input.networkAccessControl?.let { field(NETWORKACCESSCONTROL_DESCRIPTOR, it, ::serializeNetworkAccessConfigurationDocument) }
        input.organizationRoleName?.let { field(ORGANIZATIONROLENAME_DESCRIPTOR, it) }
        input.permissionType?.let { field(PERMISSIONTYPE_DESCRIPTOR, it.value) }
        input.stackSetName?.let { field(STACKSETNAME_DESCRIPTOR, it) }
        // Each map entry becomes one key and string value of the tags object, and an empty
        // non-null map yields "tags": {}.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags?.forEach { (mapKey, mapValue) ->
                    entry(mapKey, mapValue)
                }
            }
        }
        // The same delegation as networkAccessControl: serializeVpcConfigurationDocument writes
        // the vpcConfiguration object.
        input.vpcConfiguration?.let { field(VPCCONFIGURATION_DESCRIPTOR, it, ::serializeVpcConfigurationDocument) }
        // Data source elements are enums written through .value, and the same holds for
        // notification destinations below.
        if (input.workspaceDataSources != null) {
            listField(WORKSPACEDATASOURCES_DESCRIPTOR) {
                input.workspaceDataSources?.forEach {
                    serializeString(it.value)
                }
            }
        }
        input.workspaceDescription?.let { field(WORKSPACEDESCRIPTION_DESCRIPTOR, it) }
        input.workspaceName?.let { field(WORKSPACENAME_DESCRIPTOR, it) }
        if (input.workspaceNotificationDestinations != null) {
            listField(WORKSPACENOTIFICATIONDESTINATIONS_DESCRIPTOR) {
                input.workspaceNotificationDestinations?.forEach {
                    serializeString(it.value)
                }
            }
        }
        if (input.workspaceOrganizationalUnits != null) {
            listField(WORKSPACEORGANIZATIONALUNITS_DESCRIPTOR) {
                input.workspaceOrganizationalUnits?.forEach {
                    // Organizational unit elements are written as they stand, without .value,
                    // unlike the enum lists above.
                    serializeString(it)
                }
            }
        }
        input.workspaceRoleArn?.let { field(WORKSPACEROLEARN_DESCRIPTOR, it) }
    }

    // The bytes are taken only after serializeStruct has returned, so they include every field
    // written in the block.
    return serializer.toByteArray()
}
