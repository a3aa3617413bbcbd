package aws.sdk.kotlin.services.grafana.model

/**
 * Whether an update instruction adds a role to users or revokes it.
 */
sealed class UpdateAction {
    /**
     * For every string x, fromValue(x).value equals x, since SdkUnknown keeps the input.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): UpdateAction = when(value) {
            "ADD" -> Add
            "REVOKE" -> Revoke
            else -> SdkUnknown(value)
        }
    }

    object Add : UpdateAction() {
        override val value: String = "ADD"
        /**
         * toString() gives the Kotlin name; value holds the wire string "ADD".
         */
        override fun toString(): String = "Add"
    }

    object Revoke : UpdateAction() {
        override val value: String = "REVOKE"
        override fun toString(): String = "Revoke"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : UpdateAction() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
