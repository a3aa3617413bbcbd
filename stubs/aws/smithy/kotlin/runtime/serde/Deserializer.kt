// Stand-in for the runtime, written from its callers: the format-neutral reading interfaces.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one value at the current position. */
interface Deserializer {
    /** Starts reading a struct; the iterator yields its fields. */
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /** Reads a list: [block] walks its elements. */
    fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T

    /** Reads a map: [block] walks its entries. */
    fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T

    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeBoolean(): Boolean
    fun deserializeInstant(format: TimestampFormat): Instant
}

/** Walks the fields of a struct; after a field is found the reader is at its value. */
interface FieldIterator : Deserializer {
    /** Index of the next present field, an index of no field for an unknown key, null at the end. */
    fun findNextFieldIndex(): Int?

    /** Skips the current field's value. */
    fun skipValue()
}

/** Walks the elements of a list. */
interface ElementIterator : Deserializer {
    /** Moves to the next element; false at the end of the list. */
    fun hasNextElement(): Boolean

    /** False when the current element is null. */
    fun nextHasValue(): Boolean
}

/** Walks the entries of a map. */
interface EntryIterator : Deserializer {
    /** Moves to the next entry; false at the end of the map. */
    fun hasNextEntry(): Boolean

    /** The current entry's key; the reader then stands at its value. */
    fun key(): String

    /** False when the current value is null. */
    fun nextHasValue(): Boolean
}

/** Reads a struct: [block] runs with the struct's field iterator as receiver. */
inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()
