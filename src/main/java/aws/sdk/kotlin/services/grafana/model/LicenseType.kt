package aws.sdk.kotlin.services.grafana.model

/**
 * The license a workspace runs under.
 */
sealed class LicenseType {
    /**
     * For every string x, fromValue(x).value equals x, since SdkUnknown keeps the unrecognized
     * input unchanged.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): LicenseType = when(value) {
            "ENTERPRISE" -> Enterprise
            "ENTERPRISE_FREE_TRIAL" -> EnterpriseFreeTrial
            else -> SdkUnknown(value)
        }
    }

    object Enterprise : LicenseType() {
        override val value: String = "ENTERPRISE"
        override fun toString(): String = "Enterprise"
    }

    object EnterpriseFreeTrial : LicenseType() {
        override val value: String = "ENTERPRISE_FREE_TRIAL"
        /**
         * toString() returns the Kotlin name; value holds "ENTERPRISE_FREE_TRIAL", the form the
         * service sends.
         */
        override fun toString(): String = "EnterpriseFreeTrial"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : LicenseType() {
        /**
         * Two SdkUnknown instances are equal when their strings are equal, as this is a data
         * class.
         */
        override fun toString(): String = "SdkUnknown($value)"
    }
}
