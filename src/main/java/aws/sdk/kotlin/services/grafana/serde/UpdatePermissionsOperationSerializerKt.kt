/*
 * Builds the JSON request body for the permissions update as a single-field object whose
 * "updateInstructionBatch" array holds each instruction in input order, each written by
 * serializeUpdateInstructionDocument.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.UpdatePermissionsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Serialize structure UpdatePermissionsRequest to JSON
 */
internal fun serializeUpdatePermissionsOperationBody(context: ExecutionContext, input: UpdatePermissionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val UPDATEINSTRUCTIONBATCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("updateInstructionBatch"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPDATEINSTRUCTIONBATCH_DESCRIPTOR)
    }
    // beginStruct and endStruct bracket the object, so toByteArray must run only after endStruct
    // has closed it, or the JSON would be left unterminated.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        listField(UPDATEINSTRUCTIONBATCH_DESCRIPTOR) {
            for (el0 in input.updateInstructionBatch) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeUpdateInstructionDocument))
            }
        }
    }.endStruct()
    return serializer.toByteArray()
}
