// Stand-in for the runtime, written from its callers: writes JSON with one jackson streaming generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import java.io.ByteArrayOutputStream

/** Writes one JSON value; structs and lists are written through this same object. */
class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = JsonFactory().createGenerator(out, JsonEncoding.UTF8)

    /** Writes "{". */
    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun serializeString(value: String) = generator.writeString(value)
    override fun serializeInt(value: Int) = generator.writeNumber(value)

    /** Lets [value] write itself here (a nested struct writes its own "{...}"). */
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeFieldName(descriptor.serialName)
        serializeString(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeFieldName(descriptor.serialName)
        serializeInt(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        serializeSdkSerializable(value)
    }

    /** Writes the field name and an array whose elements [block] writes. */
    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    /** Writes "}". */
    override fun endStruct() = generator.writeEndObject()

    /** The UTF-8 bytes written so far. */
    fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
