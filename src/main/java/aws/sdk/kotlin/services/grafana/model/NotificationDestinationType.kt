package aws.sdk.kotlin.services.grafana.model

/**
 * The channels a workspace can send notifications to.
 */
sealed class NotificationDestinationType {
    /**
     * For every string x, fromValue(x).value equals x, because SdkUnknown keeps the input.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): NotificationDestinationType = when(value) {
            "SNS" -> Sns
            else -> SdkUnknown(value)
        }
    }

    object Sns : NotificationDestinationType() {
        override val value: String = "SNS"
        /**
         * Prints the Kotlin name; use value for the wire form.
         */
        override fun toString(): String = "Sns"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : NotificationDestinationType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
