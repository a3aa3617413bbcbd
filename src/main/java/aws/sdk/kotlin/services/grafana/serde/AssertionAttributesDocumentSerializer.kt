/*
 * Writes an AssertionAttributes as a JSON object using the same six keys that
 * deserializeAssertionAttributesDocument reads, so that function can read the result back. Members
 * are written in the order email, groups, login, name, org, role, and each only when it is
 * non-null. An input with every member null gives an empty object.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AssertionAttributes
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an AssertionAttributes as a JSON object; members that are null are left out.
 */
internal fun serializeAssertionAttributesDocument(serializer: Serializer, input: AssertionAttributes) {
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("email"))
    val GROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groups"))
    val LOGIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("login"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ORG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("org"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EMAIL_DESCRIPTOR)
        field(GROUPS_DESCRIPTOR)
        field(LOGIN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ORG_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An empty string is non-null and is still written. Only null leaves a key out.
        input.email?.let { field(EMAIL_DESCRIPTOR, it) }
        input.groups?.let { field(GROUPS_DESCRIPTOR, it) }
        input.login?.let { field(LOGIN_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.org?.let { field(ORG_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
    }
}
