/*
 * Writes the IdpMetadata union as a JSON object with one key chosen by the input's subtype. For
 * example, Url("u") becomes {"url":"u"} and Xml("x") becomes {"xml":"x"}.
 * deserializeIdpMetadataDocument maps these same two keys back to Url and Xml. Only one branch
 * runs per call, so the object never holds both keys.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.IdpMetadata
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the IdpMetadata union as an object holding its one member, `url` or `xml`. SdkUnknown
 * has no value to send and is rejected.
 */
internal fun serializeIdpMetadataDocument(serializer: Serializer, input: IdpMetadata) {
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val XML_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("xml"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(URL_DESCRIPTOR)
        field(XML_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is IdpMetadata.Url -> field(URL_DESCRIPTOR, input.value)
            is IdpMetadata.Xml -> field(XML_DESCRIPTOR, input.value)
            is IdpMetadata.SdkUnknown -> throw IllegalArgumentException("Can not serialize SdkUnknown")
        }
    }
}
