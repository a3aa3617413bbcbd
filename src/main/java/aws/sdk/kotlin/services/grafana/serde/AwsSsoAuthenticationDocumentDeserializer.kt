/*
 * Turns one JSON object into an AwsSsoAuthentication. It reads ssoClientId as a string and skips
 * every other key until findNextFieldIndex returns null at the object's end. It works on the
 * deserializer it is given instead of creating one from a payload. Because of this,
 * deserializeAuthenticationDescriptionDocument can call it on the nested awsSso value.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AwsSsoAuthentication
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AwsSsoAuthentication; only ssoClientId is read and it stays null
 * when absent.
 */
internal fun deserializeAwsSsoAuthenticationDocument(deserializer: Deserializer): AwsSsoAuthentication {
    val builder = AwsSsoAuthentication.Builder()
    val SSOCLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ssoClientId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SSOCLIENTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SSOCLIENTID_DESCRIPTOR.index -> builder.ssoClientId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
