package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.NetworkAccessConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a NetworkAccessConfiguration: the string lists prefixListIds and vpceIds. Unknown keys are
 * skipped and an absent list stays unset until correctErrors fills it.
 */
internal fun deserializeNetworkAccessConfigurationDocument(deserializer: Deserializer): NetworkAccessConfiguration {
    val builder = NetworkAccessConfiguration.Builder()
    // Both members are JSON arrays of strings and are read the same way.
    val PREFIXLISTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("prefixListIds"))
    val VPCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vpceIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFIXLISTIDS_DESCRIPTOR)
        field(VPCEIDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PREFIXLISTIDS_DESCRIPTOR.index -> {
                // An empty JSON array gives an empty list, not null, and element order is kept. A
                // repeated key replaces the earlier list.
                builder.prefixListIds = deserializeList(PREFIXLISTIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // A null element fails the whole response rather than being skipped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'prefixListIds'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                }
                VPCEIDS_DESCRIPTOR.index -> {
                // Same rules as prefixListIds: order is kept, and a repeated key replaces the
                // list.
                builder.vpceIds = deserializeList(VPCEIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // As with prefixListIds, a single null entry rejects the whole response.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'vpceIds'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                }
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build so a list the payload omitted does not stop construction.
    return builder.correctErrors().build()
}
