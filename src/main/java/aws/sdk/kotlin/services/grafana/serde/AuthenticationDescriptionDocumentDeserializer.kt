package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AuthenticationDescription
import aws.sdk.kotlin.services.grafana.model.AuthenticationProviderTypes
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AuthenticationDescription: awsSso and saml are nested objects
 * read by their own document functions, providers is a list of provider types.
 */
internal fun deserializeAuthenticationDescriptionDocument(deserializer: Deserializer): AuthenticationDescription {
    val builder = AuthenticationDescription.Builder()
    // awsSso and saml are nested objects (Struct), while providers is a JSON array (List).
    val AWSSSO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("awsSso"))
    val PROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("providers"))
    val SAML_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("saml"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSSSO_DESCRIPTOR)
        field(PROVIDERS_DESCRIPTOR)
        field(SAML_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AWSSSO_DESCRIPTOR.index -> {
                // Nested objects are read from the same deserializer, positioned at the value.
                builder.awsSso = deserializeAwsSsoAuthenticationDocument(deserializer)
                }
                PROVIDERS_DESCRIPTOR.index -> {
                // A repeated providers key replaces the earlier list. An empty JSON array gives an
                // empty list, not null, and element order is kept.
                builder.providers = deserializeList(PROVIDERS_DESCRIPTOR) {
                    val col0 = mutableListOf<AuthenticationProviderTypes>()
                    while(hasNextElement()) {
                        // A null element fails the whole response rather than being skipped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'providers'.")
                        val el0 = AuthenticationProviderTypes.fromValue(deserializeString())
                        col0.add(el0)
                    }
                    col0
                }
                }
                SAML_DESCRIPTOR.index -> {
                // Like awsSso, the nested reader consumes the whole saml object before the loop
                // asks for the next key.
                builder.saml = deserializeSamlAuthenticationDocument(deserializer)
                }
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors fills a missing providers list before build.
    return builder.correctErrors().build()
}
