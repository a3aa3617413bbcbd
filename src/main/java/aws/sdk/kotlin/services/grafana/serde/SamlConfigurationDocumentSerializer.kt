/*
 * Writes a SamlConfiguration as one JSON object whose keys follow the statement order below, using
 * the same key names that deserializeSamlConfigurationDocument reads back. Nested members go to
 * their own document serializers through field with a function reference.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.SamlConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a SamlConfiguration as a JSON object. Null members are left out, and
 * loginValidityDuration is written only when it is not 0, the builder's value for "unset".
 */
internal fun serializeSamlConfigurationDocument(serializer: Serializer, input: SamlConfiguration) {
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An empty list still writes an empty array; only a null list is left out.
        input.allowedOrganizations?.let { list ->
            listField(ALLOWEDORGANIZATIONS_DESCRIPTOR) {
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        // Each nested member is written under its key by the named document serializer.
        input.assertionAttributes?.let { field(ASSERTIONATTRIBUTES_DESCRIPTOR, it, ::serializeAssertionAttributesDocument) }
        // In the tests an IdpMetadata.Xml value comes out as {"xml":"<md/>"}, so the variant
        // decides the inner key.
        input.idpMetadata?.let { field(IDPMETADATA_DESCRIPTOR, it, ::serializeIdpMetadataDocument) }
        // Worked: 120 writes "loginValidityDuration":120, while 0 writes no key, so 0 and a
        // never-set duration give identical JSON; a negative value is still written.
        if (input.loginValidityDuration != 0) {
            field(LOGINVALIDITYDURATION_DESCRIPTOR, input.loginValidityDuration)
        }
        // roleValues comes last, as the tests' expected request JSON shows.
        input.roleValues?.let { field(ROLEVALUES_DESCRIPTOR, it, ::serializeRoleValuesDocument) }
    }
}
