package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.UpdateInstruction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one UpdateInstruction: action and role by their string values, and users as an array
 * of objects written by serializeUserDocument.
 */
internal fun serializeUpdateInstructionDocument(serializer: Serializer, input: UpdateInstruction) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("action"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val USERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("users"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(USERS_DESCRIPTOR)
    }

    // Key order is action, role, users.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // action and role are always written, by their wire strings: UpdateAction.Add goes out as
        // "ADD" and Role.Admin as "ADMIN".
        field(ACTION_DESCRIPTOR, input.action.value)
        field(ROLE_DESCRIPTOR, input.role.value)
        // Users are written in list order; an empty list still writes an empty array.
        listField(USERS_DESCRIPTOR) {
            for (el0 in input.users) {
                // Each user is a nested object from serializeUserDocument, e.g.
                // {"id":"u-1","type":"SSO_USER"}.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeUserDocument))
            }
        }
    }
}
