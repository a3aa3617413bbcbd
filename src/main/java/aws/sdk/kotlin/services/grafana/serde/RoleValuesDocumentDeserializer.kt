package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.RoleValues
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a RoleValues: the string lists admin and editor. Unknown keys are
 * skipped and an absent list stays null.
 */
internal fun deserializeRoleValuesDocument(deserializer: Deserializer): RoleValues {
    val builder = RoleValues.Builder()
    val ADMIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("admin"))
    val EDITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("editor"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMIN_DESCRIPTOR)
        field(EDITOR_DESCRIPTOR)
    }
    // Reads from the caller's deserializer, so a nested call consumes exactly this object and the
    // caller resumes at the next key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated "admin" key replaces the earlier list rather than appending to it.
                ADMIN_DESCRIPTOR.index -> {
                // An empty JSON array gives an empty list, not null; only an absent key leaves
                // admin null.
                builder.admin = deserializeList(ADMIN_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // A null element fails the whole response rather than being skipped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'admin'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    // Elements stay in payload order.
                    col0
                }
                }
                EDITOR_DESCRIPTOR.index -> {
                builder.editor = deserializeList(EDITOR_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // Same rule as for admin: a null entry in editor fails the whole response.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'editor'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                }
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Both members are optional, so correctErrors has nothing to fill; it runs for uniformity.
    return builder.correctErrors().build()
}
