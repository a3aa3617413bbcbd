/*
 * Reads one JSON object describing a Grafana workspace and returns it as a WorkspaceDescription.
 * The function declares a field descriptor for each expected JSON key and registers them all in an
 * object descriptor. It then asks the deserializer for keys one at a time and sends each key to a
 * branch that decodes the value and stores it on a builder. Nested objects are handed to other
 * document deserializers that share the same deserializer, lists and the tags map are read element
 * by element, and keys with no descriptor are skipped. Once the object ends, the builder's
 * correctErrors runs and then build produces the result.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AccountAccessType
import aws.sdk.kotlin.services.grafana.model.DataSourceType
import aws.sdk.kotlin.services.grafana.model.IpAddressType
import aws.sdk.kotlin.services.grafana.model.LicenseType
import aws.sdk.kotlin.services.grafana.model.NotificationDestinationType
import aws.sdk.kotlin.services.grafana.model.PermissionType
import aws.sdk.kotlin.services.grafana.model.WorkspaceDescription
import aws.sdk.kotlin.services.grafana.model.WorkspaceStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * A field absent from the input keeps the builder's default. If a key appears twice, both values
 * are decoded and the later one wins, because each branch only assigns.
 */
internal fun deserializeWorkspaceDescriptionDocument(deserializer: Deserializer): WorkspaceDescription {
    val builder = WorkspaceDescription.Builder()
    // Each JsonSerialName must match the wire key exactly, and SerialKind tells the deserializer
    // what shape of value to expect. These descriptors are created again on every call.
    val ACCOUNTACCESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accountAccessType"))
    val AUTHENTICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("authentication"))
    val CREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("created"))
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
    val DEGRADEDWORKSPACEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("degradedWorkspaceReason"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpoint"))
    val FREETRIALCONSUMED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("freeTrialConsumed"))
    val FREETRIALEXPIRATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("freeTrialExpiration"))
    val GRAFANATOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("grafanaToken"))
    val GRAFANAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("grafanaVersion"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddressType"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val LICENSEEXPIRATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("licenseExpiration"))
    val LICENSETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("licenseType"))
    val MODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("modified"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NETWORKACCESSCONTROL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("networkAccessControl"))
    val NOTIFICATIONDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("notificationDestinations"))
    val ORGANIZATIONROLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("organizationRoleName"))
    val ORGANIZATIONALUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("organizationalUnits"))
    val PERMISSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionType"))
    val STACKSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stackSetName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VPCCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfiguration"))
    val WORKSPACEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceRoleArn"))
    // Each branch of the when below compares against the index a descriptor gets from this
    // registration. A descriptor left out of this block would give a branch that never matches its
    // key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTACCESSTYPE_DESCRIPTOR)
        field(AUTHENTICATION_DESCRIPTOR)
        field(CREATED_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(DEGRADEDWORKSPACEREASON_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENDPOINT_DESCRIPTOR)
        field(FREETRIALCONSUMED_DESCRIPTOR)
        field(FREETRIALEXPIRATION_DESCRIPTOR)
        field(GRAFANATOKEN_DESCRIPTOR)
        field(GRAFANAVERSION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(LICENSEEXPIRATION_DESCRIPTOR)
        field(LICENSETYPE_DESCRIPTOR)
        field(MODIFIED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NETWORKACCESSCONTROL_DESCRIPTOR)
        field(NOTIFICATIONDESTINATIONS_DESCRIPTOR)
        field(ORGANIZATIONROLENAME_DESCRIPTOR)
        field(ORGANIZATIONALUNITS_DESCRIPTOR)
        field(PERMISSIONTYPE_DESCRIPTOR)
        field(STACKSETNAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIGURATION_DESCRIPTOR)
        field(WORKSPACEROLEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch leave the while loop itself, not just the when.
        loop@while (true) {
            // This yields the index of the next recognized key, or null when the object closes.
            // Any other key falls to the else branch.
            when (findNextFieldIndex()) {
                ACCOUNTACCESSTYPE_DESCRIPTOR.index -> {
                // The raw string passes through AccountAccessType.fromValue, so the builder holds
                // the enum form rather than the text.
                builder.accountAccessType = AccountAccessType.fromValue(deserializeString()) 
                }
                AUTHENTICATION_DESCRIPTOR.index -> {
                // The nested decoder consumes the whole authentication object from the same
                // deserializer, so the loop resumes at the key after it.
                builder.authentication = deserializeAuthenticationSummaryDocument(deserializer) 
                }
                CREATED_DESCRIPTOR.index -> {
                // The timestamp is read as epoch seconds, so a JSON number such as 60 becomes one
                // minute after the Unix epoch.
                builder.created = deserializeInstant(TimestampFormat.EPOCH_SECONDS) 
                }
                DATASOURCES_DESCRIPTOR.index -> {
                // The lambda's last expression, col0, becomes the list. An empty JSON array
                // therefore yields an empty list, not null.
                builder.dataSources = deserializeList(DATASOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<DataSourceType>()
                    while(hasNextElement()) {
                        // A JSON null element is rejected. The exception aborts the whole
                        // workspace decode rather than dropping that one element.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'dataSources'.")
                        // Each element goes through DataSourceType.fromValue, just as the
                        // single-valued enum fields do.
                        val el0 = DataSourceType.fromValue(deserializeString()) 
                        col0.add(el0)
                    }
                    col0
                }
                }
                DEGRADEDWORKSPACEREASON_DESCRIPTOR.index -> {
                builder.degradedWorkspaceReason = deserializeString() 
                }
                DESCRIPTION_DESCRIPTOR.index -> {
                builder.description = deserializeString() 
                }
                ENDPOINT_DESCRIPTOR.index -> {
                builder.endpoint = deserializeString() 
                }
                FREETRIALCONSUMED_DESCRIPTOR.index -> {
                // This expects a JSON boolean, in line with the Boolean kind on its descriptor.
                builder.freeTrialConsumed = deserializeBoolean() 
                }
                FREETRIALEXPIRATION_DESCRIPTOR.index -> {
                // This uses the same epoch-seconds reading as created.
                builder.freeTrialExpiration = deserializeInstant(TimestampFormat.EPOCH_SECONDS) 
                }
                GRAFANATOKEN_DESCRIPTOR.index -> {
                builder.grafanaToken = deserializeString() 
                }
                GRAFANAVERSION_DESCRIPTOR.index -> {
                builder.grafanaVersion = deserializeString() 
                }
                ID_DESCRIPTOR.index -> {
                builder.id = deserializeString() 
                }
                IPADDRESSTYPE_DESCRIPTOR.index -> {
                builder.ipAddressType = IpAddressType.fromValue(deserializeString()) 
                }
                KMSKEYID_DESCRIPTOR.index -> {
                builder.kmsKeyId = deserializeString() 
                }
                LICENSEEXPIRATION_DESCRIPTOR.index -> {
                // Also read as epoch seconds.
                builder.licenseExpiration = deserializeInstant(TimestampFormat.EPOCH_SECONDS) 
                }
                LICENSETYPE_DESCRIPTOR.index -> {
                builder.licenseType = LicenseType.fromValue(deserializeString()) 
                }
                MODIFIED_DESCRIPTOR.index -> {
                // Also read as epoch seconds.
                builder.modified = deserializeInstant(TimestampFormat.EPOCH_SECONDS) 
                }
                NAME_DESCRIPTOR.index -> {
                builder.name = deserializeString() 
                }
                NETWORKACCESSCONTROL_DESCRIPTOR.index -> {
                // Like authentication, this nested object is consumed in full before control
                // returns to the loop.
                builder.networkAccessControl = deserializeNetworkAccessConfigurationDocument(deserializer) 
                }
                NOTIFICATIONDESTINATIONS_DESCRIPTOR.index -> {
                // This has the same shape as dataSources, with each string converted to a
                // NotificationDestinationType. A null element throws.
                builder.notificationDestinations = deserializeList(NOTIFICATIONDESTINATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<NotificationDestinationType>()
                    while(hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'notificationDestinations'.")
                        val el0 = NotificationDestinationType.fromValue(deserializeString()) 
                        col0.add(el0)
                    }
                    col0
                }
                }
                ORGANIZATIONROLENAME_DESCRIPTOR.index -> {
                builder.organizationRoleName = deserializeString() 
                }
                ORGANIZATIONALUNITS_DESCRIPTOR.index -> {
                // Elements here stay plain strings with no enum conversion, but a null element
                // still throws.
                builder.organizationalUnits = deserializeList(ORGANIZATIONALUNITS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'organizationalUnits'.")
                        val el0 = deserializeString() 
                        col0.add(el0)
                    }
                    col0
                }
                }
                PERMISSIONTYPE_DESCRIPTOR.index -> {
                builder.permissionType = PermissionType.fromValue(deserializeString()) 
                }
                STACKSETNAME_DESCRIPTOR.index -> {
                builder.stackSetName = deserializeString() 
                }
                STATUS_DESCRIPTOR.index -> {
                builder.status = WorkspaceStatus.fromValue(deserializeString()) 
                }
                TAGS_DESCRIPTOR.index -> {
                // Map entries are read until hasNextEntry reports none left. An empty JSON object
                // gives an empty map.
                builder.tags = deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while(hasNextEntry()) {
                        // The key has to be taken before the value, because key() reads the
                        // entry's name and leaves the deserializer positioned on its value.
                        val k0 = key()
                        // A null tag value throws instead of storing a missing entry, so every key
                        // in the resulting map has a string value.
                        val v0 = if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        else deserializeString() 
                        // A repeated key overwrites the earlier entry, so the map keeps the last
                        // value seen for each key.
                        col0[k0] = v0
                    }
                    col0
                }
                }
                VPCCONFIGURATION_DESCRIPTOR.index -> {
                // The VPC configuration is decoded by its own document deserializer on the shared
                // stream.
                builder.vpcConfiguration = deserializeVpcConfigurationDocument(deserializer) 
                }
                WORKSPACEROLEARN_DESCRIPTOR.index -> {
                builder.workspaceRoleArn = deserializeString() 
                }
                // Null marks the end of the object, and breaking here hands control back to
                // deserializeStruct.
                null -> break@loop
                else -> skipValue()
            }
        }
        // This runs after every key has been consumed and before build, so it sees all the decoded
        // fields together.
        builder.correctErrors()
    }
    // The description is built only after the whole object has been read and correctErrors has
    // run.
    return builder.build()
}
