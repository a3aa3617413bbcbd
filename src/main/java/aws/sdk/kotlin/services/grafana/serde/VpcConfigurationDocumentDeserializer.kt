package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.VpcConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a VpcConfiguration: the string lists securityGroupIds and subnetIds. Unknown keys are
 * skipped and an absent list stays unset until correctErrors fills it.
 */
internal fun deserializeVpcConfigurationDocument(deserializer: Deserializer): VpcConfiguration {
    // The builder starts with both lists unset; only keys present in the payload set them.
    val builder = VpcConfiguration.Builder()
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroupIds"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
    }
    // Keys are matched by name, so subnetIds may come before securityGroupIds.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SECURITYGROUPIDS_DESCRIPTOR.index -> {
                // A repeated key replaces the earlier list; an empty array gives an empty list,
                // not an unset one.
                builder.securityGroupIds = deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // A null element fails the whole response rather than being skipped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'securityGroupIds'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    // Entries keep payload order, e.g. ["sn-1","sn-2"] stays in that order.
                    col0
                }
                }
                SUBNETIDS_DESCRIPTOR.index -> {
                builder.subnetIds = deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // Same rule as for securityGroupIds: a null entry fails the whole
                        // response.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'subnetIds'.")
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
