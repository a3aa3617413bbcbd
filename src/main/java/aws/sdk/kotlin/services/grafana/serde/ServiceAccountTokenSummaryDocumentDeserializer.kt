/*
 * Reads one JSON object into a ServiceAccountTokenSummary, using the same descriptor-and-loop
 * pattern as the other document deserializers. The keys createdAt, expiresAt and lastUsedAt are
 * declared with the Timestamp kind and are decoded as instants. The keys id and name are read as
 * plain strings. Keys that match none of these five are skipped. The builder goes through
 * correctErrors before build, so fields missing from the JSON are handled there and not in this
 * loop.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.ServiceAccountTokenSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeServiceAccountTokenSummaryDocument(deserializer: Deserializer): ServiceAccountTokenSummary {
    val builder = ServiceAccountTokenSummary.Builder()
    // The three Timestamp descriptors only declare the field kind. The wire format is chosen at
    // each read call below.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val EXPIRESAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("expiresAt"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUSEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUsedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(EXPIRESAT_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUSEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are parsed as epoch seconds, meaning a number counted from the Unix
                // epoch, and not as date strings. A text-formatted date in this field would not be
                // parsed by this call.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EXPIRESAT_DESCRIPTOR.index -> builder.expiresAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUSEDAT_DESCRIPTOR.index -> builder.lastUsedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The loop runs until findNextFieldIndex reports no more fields. Values under
                // unrecognised keys are consumed by skipValue, so they do not break the read of
                // later fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
