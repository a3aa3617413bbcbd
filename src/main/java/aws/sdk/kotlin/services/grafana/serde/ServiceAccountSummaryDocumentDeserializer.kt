/*
 * Reads one JSON object into a ServiceAccountSummary. Four field descriptors tie the JSON keys
 * grafanaRole, id, isDisabled and name to properties on a builder, and the descriptors are
 * gathered into one object descriptor that deserializeStruct walks. The loop asks for the next
 * field index and copies each value it recognises into the builder. The builder then goes through
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.Role
import aws.sdk.kotlin.services.grafana.model.ServiceAccountSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceAccountSummaryDocument(deserializer: Deserializer): ServiceAccountSummary {
    val builder = ServiceAccountSummary.Builder()
    // Each descriptor gets its index when it is added to OBJ_DESCRIPTOR, and the when branches
    // below compare against those indexes.
    val GRAFANAROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("grafanaRole"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val ISDISABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("isDisabled"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAFANAROLE_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(ISDISABLED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The role text is turned into a Role through Role.fromValue instead of being
                // stored as a raw string.
                GRAFANAROLE_DESCRIPTOR.index -> builder.grafanaRole = Role.fromValue(deserializeString())
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The JSON key isDisabled is read with deserializeString and stored in the builder
                // property disabled.
                ISDISABLED_DESCRIPTOR.index -> builder.disabled = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null index means the object has no more fields. Any other index that matches
                // no descriptor has its value skipped, so the reader stays on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
