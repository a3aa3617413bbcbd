package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.IdpMetadata
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the IdpMetadata union: `url` gives IdpMetadata.Url, `xml` gives IdpMetadata.Xml, and any
 * other key is skipped and gives IdpMetadata.SdkUnknown. An object with no member at all fails.
 */
internal fun deserializeIdpMetadataDocument(deserializer: Deserializer): IdpMetadata {
    // This starts as null so that an object which set no member can be detected after the loop.
    var value: IdpMetadata? = null
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val XML_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("xml"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(URL_DESCRIPTOR)
        field(XML_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If both url and xml are present, no error is raised. Whichever comes later in
                // the payload replaces the earlier one.
                URL_DESCRIPTOR.index -> value = IdpMetadata.Url(deserializeString())
                XML_DESCRIPTOR.index -> value = IdpMetadata.Xml(deserializeString())
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                // An unknown member is skipped; it only yields SdkUnknown when no known member
                // has been read, so a known member always wins.
                else -> {
                    if (value == null) value = IdpMetadata.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    // For example, {} ends the loop with value still null and fails here. {"other":1} instead
    // returns SdkUnknown.
    return value ?: throw DeserializationException("Invalid server response, no member of union 'IdpMetadata' was set.")
}
