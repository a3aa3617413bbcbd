package aws.sdk.kotlin.services.grafana.model

/**
 * The IP address type a workspace's endpoint accepts.
 */
sealed class IpAddressType {
    /**
     * For every string x, fromValue(x).value equals x, since SdkUnknown keeps the unrecognized
     * input as it came.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognized string becomes SdkUnknown instead
         * of throwing, so values the service adds later still parse.
         */
        fun fromValue(value: String): IpAddressType = when(value) {
            "DUALSTACK" -> Dualstack
            "IPV4" -> Ipv4
            else -> SdkUnknown(value)
        }
    }

    object Dualstack : IpAddressType() {
        override val value: String = "DUALSTACK"
        /**
         * toString() gives the Kotlin name, not the wire string; use value for what is sent.
         */
        override fun toString(): String = "Dualstack"
    }

    object Ipv4 : IpAddressType() {
        override val value: String = "IPV4"
        override fun toString(): String = "Ipv4"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : IpAddressType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
