/*
 * Turns one JSON object into an AuthenticationSummary. The loop dispatches on each key's
 * descriptor index. providers is read as an array whose strings each go through
 * AuthenticationProviderTypes.fromValue. samlConfigurationStatus is read as one string and goes
 * through SamlConfigurationStatus.fromValue. Any other key is skipped until null ends the object,
 * after which the builder passes through correctErrors and build.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AuthenticationProviderTypes
import aws.sdk.kotlin.services.grafana.model.AuthenticationSummary
import aws.sdk.kotlin.services.grafana.model.SamlConfigurationStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AuthenticationSummary: the providers list and the optional
 * samlConfigurationStatus. Unknown keys are skipped.
 */
internal fun deserializeAuthenticationSummaryDocument(deserializer: Deserializer): AuthenticationSummary {
    val builder = AuthenticationSummary.Builder()
    val PROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("providers"))
    val SAMLCONFIGURATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("samlConfigurationStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROVIDERS_DESCRIPTOR)
        field(SAMLCONFIGURATIONSTATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PROVIDERS_DESCRIPTOR.index -> {
                // The list is built fresh each time the key appears, so a repeated providers key
                // replaces the earlier list rather than adding to it. An empty array gives an
                // empty list, not an unset field.
                builder.providers = deserializeList(PROVIDERS_DESCRIPTOR) {
                    val col0 = mutableListOf<AuthenticationProviderTypes>()
                    // Elements are added in array order. A two-element array therefore gives a
                    // two-element list in the same order.
                    while(hasNextElement()) {
                        // A null element fails the whole response rather than being skipped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'providers'.")
                        val el0 = AuthenticationProviderTypes.fromValue(deserializeString())
                        col0.add(el0)
                    }
                    col0
                }
                }
                SAMLCONFIGURATIONSTATUS_DESCRIPTOR.index -> {
                // The string is converted as soon as it is read. If the key is repeated, the last
                // conversion is kept.
                builder.samlConfigurationStatus = SamlConfigurationStatus.fromValue(deserializeString())
                }
                // Ending on null keeps the loop from reading past this object into the caller's
                // data.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors fills a missing providers list before build.
    return builder.correctErrors().build()
}
