/*
 * Reads a SAML configuration object key by key into a SamlConfiguration builder. The organizations
 * list is collected here element by element. assertionAttributes, idpMetadata and roleValues are
 * each handed to their own reader on the shared deserializer, which must leave the stream just
 * past that object for the loop to go on. Keys may arrive in any order, a repeated key replaces
 * the earlier value, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.SamlConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a SamlConfiguration. assertionAttributes, idpMetadata and roleValues
 * are read by their own document functions; an absent loginValidityDuration keeps the builder's
 * default of 0.
 */
internal fun deserializeSamlConfigurationDocument(deserializer: Deserializer): SamlConfiguration {
    val builder = SamlConfiguration.Builder()
    val ALLOWEDORGANIZATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowedOrganizations"))
    val ASSERTIONATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assertionAttributes"))
    val IDPMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("idpMetadata"))
    val LOGINVALIDITYDURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("loginValidityDuration"))
    val ROLEVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("roleValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDORGANIZATIONS_DESCRIPTOR)
        field(ASSERTIONATTRIBUTES_DESCRIPTOR)
        field(IDPMETADATA_DESCRIPTOR)
        field(LOGINVALIDITYDURATION_DESCRIPTOR)
        field(ROLEVALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALLOWEDORGANIZATIONS_DESCRIPTOR.index -> {
                // An empty JSON array yields an empty list rather than null; only an absent key
                // leaves this builder member untouched.
                builder.allowedOrganizations = deserializeList(ALLOWEDORGANIZATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // Worked: ["org-a","org-b"] runs the loop twice and keeps that order in the
                    // list.
                    while(hasNextElement()) {
                        // A null element fails the whole response rather than being skipped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'allowedOrganizations'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                }
                ASSERTIONATTRIBUTES_DESCRIPTOR.index -> {
                builder.assertionAttributes = deserializeAssertionAttributesDocument(deserializer)
                }
                IDPMETADATA_DESCRIPTOR.index -> {
                builder.idpMetadata = deserializeIdpMetadataDocument(deserializer)
                }
                LOGINVALIDITYDURATION_DESCRIPTOR.index -> {
                // The number is taken as given, with no range check here, so 120 in the tests
                // stays 120.
                builder.loginValidityDuration = deserializeInt()
                }
                ROLEVALUES_DESCRIPTOR.index -> {
                builder.roleValues = deserializeRoleValuesDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is reached only when the whole object was read; a null list element throws earlier and
    // no SamlConfiguration is returned.
    return builder.correctErrors().build()
}
