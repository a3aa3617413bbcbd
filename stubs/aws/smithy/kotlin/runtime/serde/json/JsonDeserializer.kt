// Stand-in for the runtime, written from its callers: reads JSON with one jackson streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reads a JSON document. The parser starts before the first token. Each read uses the current token
 * (advancing first only when nothing has been read yet) and leaves the parser on the value's last
 * token; the iterators advance to the next field, element or entry. So a nested document function
 * handed this deserializer reads the member value or list element the parser stands at.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer {
    // No bytes is no body, as in HttpBody.fromBytes: it reads as an empty object.
    private val parser = JsonFactory().createParser(if (payload.isEmpty()) "{}".encodeToByteArray() else payload)

    /** Moves to the next token; malformed JSON or the end of input throws. */
    private fun next(): JsonToken = try {
        parser.nextToken() ?: throw DeserializationException("unexpected end of JSON input")
    } catch (e: JacksonException) {
        throw DeserializationException("malformed JSON: ${e.originalMessage}", e)
    }

    /** The token the value to read starts at: the current one, or the first one at the start. */
    private fun valueToken(): JsonToken = parser.currentToken() ?: next()

    /** The current value's token, which must be one of [expected]. */
    private fun expect(what: String, vararg expected: JsonToken): JsonToken {
        val token = valueToken()
        if (token !in expected) throw DeserializationException("expected $what but found $token")
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect("an object", JsonToken.START_OBJECT)
        return Fields(this, descriptor)
    }

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T {
        expect("an array", JsonToken.START_ARRAY)
        return Elements(this).block()
    }

    override fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T {
        expect("an object", JsonToken.START_OBJECT)
        return Entries(this).block()
    }

    override fun deserializeString(): String {
        expect("a string", JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect("an integer", JsonToken.VALUE_NUMBER_INT)
        return try {
            parser.intValue
        } catch (e: JacksonException) {
            throw DeserializationException("integer out of range: ${parser.text}", e)
        }
    }

    override fun deserializeBoolean(): Boolean =
        expect("a boolean", JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    /** EPOCH_SECONDS: a JSON number of seconds since the epoch; 1.5 is 1 s and 500 ms. */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        expect("a number of epoch seconds", JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        val value: BigDecimal = parser.decimalValue
        val seconds = value.setScale(0, RoundingMode.FLOOR)
        val nanos = value.subtract(seconds).movePointRight(9).setScale(0, RoundingMode.HALF_UP)
        return Instant.ofEpochSecond(seconds.longValueExact(), nanos.toLong())
    }

    /** The fields of one object, matched by JSON name against [descriptor]. */
    private class Fields(private val reader: JsonDeserializer, descriptor: SdkObjectDescriptor) :
        FieldIterator, Deserializer by reader {
        private val indexByName = descriptor.fields.associate { it.serialName to it.index }

        /** Moves to the next key whose value is not null and stands at that value. */
        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (reader.next() == JsonToken.END_OBJECT) return null
                val name = reader.parser.currentName()
                if (reader.next() == JsonToken.VALUE_NULL) continue
                return indexByName[name] ?: -1
            }
        }

        /** Moves past the current value, including everything nested in it. */
        override fun skipValue() {
            reader.parser.skipChildren()
        }
    }

    /** The elements of one array. */
    private class Elements(private val reader: JsonDeserializer) : ElementIterator, Deserializer by reader {
        override fun hasNextElement(): Boolean = reader.next() != JsonToken.END_ARRAY
        override fun nextHasValue(): Boolean = reader.parser.currentToken() != JsonToken.VALUE_NULL
    }

    /** The entries of one object read as a map. */
    private class Entries(private val reader: JsonDeserializer) : EntryIterator, Deserializer by reader {
        override fun hasNextEntry(): Boolean = reader.next() != JsonToken.END_OBJECT

        override fun key(): String {
            val name = reader.parser.currentName()
            reader.next()
            return name
        }

        override fun nextHasValue(): Boolean = reader.parser.currentToken() != JsonToken.VALUE_NULL
    }
}
