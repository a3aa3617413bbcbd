/*
 * Turns one JSON object into an AssertionAttributes by pairing six string keys with builder
 * setters. OBJ_DESCRIPTOR gives each key its index. The loop asks for the next key's index,
 * dispatches on it, and skips unlisted keys until null ends the object. The builder is then passed
 * through correctErrors and build, and the result is returned to the caller, who owns the
 * deserializer's position.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AssertionAttributes
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AssertionAttributes; every member is an optional string that
 * stays null when absent.
 */
internal fun deserializeAssertionAttributesDocument(deserializer: Deserializer): AssertionAttributes {
    val builder = AssertionAttributes.Builder()
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("email"))
    // groups is declared SerialKind.String and is read with deserializeString. It is taken as one
    // string, not as a list.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each key is read as it arrives, so key order in the JSON does not matter. A key
                // that is repeated keeps its last value.
                EMAIL_DESCRIPTOR.index -> builder.email = deserializeString()
                GROUPS_DESCRIPTOR.index -> builder.groups = deserializeString()
                LOGIN_DESCRIPTOR.index -> builder.login = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ORG_DESCRIPTOR.index -> builder.org = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                // Leaving on null ends this object only; the caller's deserializer goes on from
                // there.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
