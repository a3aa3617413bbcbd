package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.RoleValues
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a RoleValues as a JSON object with the string lists admin and editor; a null list is
 * left out, an empty one is written as an empty array.
 */
internal fun serializeRoleValuesDocument(serializer: Serializer, input: RoleValues) {
    val ADMIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("admin"))
    val EDITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("editor"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMIN_DESCRIPTOR)
        field(EDITOR_DESCRIPTOR)
    }

    // Keys come out in code order, admin then editor; the values admins and editors give
    // {"admin":["admins"],"editor":["editors"]}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.admin?.let { list ->
            listField(ADMIN_DESCRIPTOR) {
                // Elements go out in list order; duplicates and empty strings are written as
                // given.
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        input.editor?.let { list ->
            listField(EDITOR_DESCRIPTOR) {
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
    }
}
