package aws.sdk.kotlin.services.grafana.model

import kotlin.collections.listOf

/**
 * account permission types that you used to activate Grafana
 */
sealed class PermissionType {
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): PermissionType = when(value) {
            "CUSTOMER_MANAGED" -> CustomerManaged
            "SERVICE_MANAGED" -> ServiceManaged
            else -> SdkUnknown(value)
        }

        fun values(): List<PermissionType> = values

        /**
         * Holds only the known members, never SdkUnknown, so values() cannot list every string
         * fromValue accepts.
         */
        private val values: List<PermissionType> by lazy {
            listOf(
                CustomerManaged, ServiceManaged,
            )
        }
    }

    object CustomerManaged : PermissionType() {
        override val value: String = "CUSTOMER_MANAGED"
        override fun toString(): String = "CustomerManaged"
    }

    object ServiceManaged : PermissionType() {
        override val value: String = "SERVICE_MANAGED"
        override fun toString(): String = "ServiceManaged"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : PermissionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
