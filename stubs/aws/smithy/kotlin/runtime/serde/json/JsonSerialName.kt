// Stand-in for the runtime, written from its callers: the trait naming a field's JSON key.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait

/** The JSON key of a field. */
class JsonSerialName(val name: String) : FieldTrait
