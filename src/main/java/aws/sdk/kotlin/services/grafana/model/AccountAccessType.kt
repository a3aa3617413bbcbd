package aws.sdk.kotlin.services.grafana.model

/**
 * Whether a workspace can reach data in the current account only, or in the accounts of an
 * organization as well.
 */
sealed class AccountAccessType {
    /**
     * This is the exact wire string. fromValue(value) on it returns an equal instance, SdkUnknown
     * included.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): AccountAccessType = when(value) {
            "CURRENT_ACCOUNT" -> CurrentAccount
            "ORGANIZATION" -> Organization
            else -> SdkUnknown(value)
        }
    }

    object CurrentAccount : AccountAccessType() {
        override val value: String = "CURRENT_ACCOUNT"
        /**
         * toString gives the Kotlin name, not the wire string. Use value when sending.
         */
        override fun toString(): String = "CurrentAccount"
    }

    object Organization : AccountAccessType() {
        override val value: String = "ORGANIZATION"
        override fun toString(): String = "Organization"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : AccountAccessType() {
        /**
         * As a data class, two SdkUnknown values with the same string are equal.
         */
        override fun toString(): String = "SdkUnknown($value)"
    }
}
