/*
 * Reads one JSON object into a ServiceAccountTokenSummaryWithKey, copying the string keys id, key
 * and name into a builder. deserializeStruct walks the object and findNextFieldIndex reports which
 * descriptor each key matches. Values under any other key are skipped. The builder is finished
 * with correctErrors and build.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.ServiceAccountTokenSummaryWithKey
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceAccountTokenSummaryWithKeyDocument(deserializer: Deserializer): ServiceAccountTokenSummaryWithKey {
    val builder = ServiceAccountTokenSummaryWithKey.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The key value is stored in the builder as the raw string from the JSON. Nothing
                // here transforms it.
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Reaching the end of the object stops the loop. A key that appears more than once
                // overwrites the earlier value, because each match assigns again.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
