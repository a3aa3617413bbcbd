// Stand-in for the runtime, written from its callers: the format-neutral writing interfaces.
package aws.smithy.kotlin.runtime.serde

/** Something that can write itself. */
interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

/** Writes one value. */
interface Serializer {
    /** Opens a struct; close it with [StructSerializer.endStruct]. */
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    fun serializeString(value: String)
    fun serializeInt(value: Int)
    fun serializeSdkSerializable(value: SdkSerializable)
}

/** Writes the fields of an open struct. */
interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)

    /** Writes a list-valued field; [block] writes the elements. */
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun endStruct()
}

/** Writes the elements of an open list. */
interface ListSerializer {
    fun serializeString(value: String)
    fun serializeSdkSerializable(value: SdkSerializable)
}

/** Wraps this value with the function that writes it. */
fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable {
    val value = this
    return object : SdkSerializable {
        override fun serialize(serializer: Serializer) = serializeFn(serializer, value)
    }
}

/** Writes a field whose value [serializeFn] writes. */
fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}

/** Writes a whole struct: begin, [block], end. */
inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}
