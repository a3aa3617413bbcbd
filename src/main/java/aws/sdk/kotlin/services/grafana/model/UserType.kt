package aws.sdk.kotlin.services.grafana.model

/**
 * Whether a permission entry names a single user or a group.
 */
sealed class UserType {
    /**
     * For every string x, fromValue(x).value equals x, since SdkUnknown keeps the input.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): UserType = when(value) {
            "SSO_GROUP" -> SsoGroup
            "SSO_USER" -> SsoUser
            else -> SdkUnknown(value)
        }
    }

    object SsoGroup : UserType() {
        override val value: String = "SSO_GROUP"
        /**
         * toString() gives the Kotlin name; value holds the wire string "SSO_GROUP".
         */
        override fun toString(): String = "SsoGroup"
    }

    object SsoUser : UserType() {
        override val value: String = "SSO_USER"
        override fun toString(): String = "SsoUser"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : UserType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
