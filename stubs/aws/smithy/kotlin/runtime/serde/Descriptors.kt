// Stand-in for the runtime, written from its callers: field and object descriptors and the serde exception.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** The kind of value a field holds. */
enum class SerialKind { String, Integer, Boolean, Timestamp, List, Map, Struct }

/** A property attached to a field descriptor, such as its JSON name. */
interface FieldTrait

/** One field of a struct: its kind and its JSON name (from the [JsonSerialName] trait). */
class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    /** Place of the field in its object descriptor; set by [SdkObjectDescriptor.DslBuilder.field]. */
    var index: Int = 0

    /** The key the field has in JSON. */
    val serialName: String = requireNotNull(traits.filterIsInstance<JsonSerialName>().firstOrNull()) {
        "a field descriptor needs a JsonSerialName"
    }.name
}

/** The fields of a struct, in the order they were added. */
class SdkObjectDescriptor private constructor() {
    private val added = mutableListOf<SdkFieldDescriptor>()
    val fields: List<SdkFieldDescriptor> get() = added

    companion object {
        /** Builds a descriptor from the fields [block] adds. */
        fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor().apply { DslBuilder().block() }
    }

    /** Adds fields to the descriptor being built, numbering each by its place from 0. */
    inner class DslBuilder {
        /** Adds [field] and sets its index to its place. */
        fun field(field: SdkFieldDescriptor) {
            field.index = added.size
            added.add(field)
        }
    }
}

/** Input that cannot be read as the expected shape. */
class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
