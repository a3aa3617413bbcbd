package aws.sdk.kotlin.services.grafana.model

/**
 * The ways users can sign in to a workspace.
 */
sealed class AuthenticationProviderTypes {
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
        fun fromValue(value: String): AuthenticationProviderTypes = when(value) {
            "AWS_SSO" -> AwsSso
            "SAML" -> Saml
            else -> SdkUnknown(value)
        }
    }

    object AwsSso : AuthenticationProviderTypes() {
        override val value: String = "AWS_SSO"
        /**
         * toString gives the Kotlin name, not the wire string. Use value when sending.
         */
        override fun toString(): String = "AwsSso"
    }

    object Saml : AuthenticationProviderTypes() {
        override val value: String = "SAML"
        override fun toString(): String = "Saml"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : AuthenticationProviderTypes() {
        /**
         * As a data class, two SdkUnknown values with the same string are equal.
         */
        override fun toString(): String = "SdkUnknown($value)"
    }
}
