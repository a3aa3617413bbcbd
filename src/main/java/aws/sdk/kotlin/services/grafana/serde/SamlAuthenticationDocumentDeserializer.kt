/*
 * Reads a SAML authentication object from the shared JSON stream into a SamlAuthentication. The
 * nested configuration object goes to deserializeSamlConfigurationDocument on the same
 * deserializer, which has to consume that whole object so that this loop resumes at the next key.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.SamlAuthentication
import aws.sdk.kotlin.services.grafana.model.SamlConfigurationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a SamlAuthentication: the nested configuration and the status.
 */
internal fun deserializeSamlAuthenticationDocument(deserializer: Deserializer): SamlAuthentication {
    val builder = SamlAuthentication.Builder()
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeSamlConfigurationDocument(deserializer)
                // fromValue maps the wire string to the enum, so the tests' "CONFIGURED" becomes
                // SamlConfigurationStatus.Configured.
                STATUS_DESCRIPTOR.index -> builder.status = SamlConfigurationStatus.fromValue(deserializeString())
                // The loop ends at the object's close, and only then do correctErrors and build
                // run; keys may arrive in any order.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors turns a missing status into SdkUnknown so build does not fail.
    return builder.correctErrors().build()
}
