/*
 * Maps status strings to a closed set of cases: two singletons for the known values, plus
 * SdkUnknown, which keeps any other string unchanged. fromValue picks the case, and each case's
 * value gives the string back.
 */
package aws.sdk.kotlin.services.grafana.model

public sealed class SamlConfigurationStatus {
    public abstract val value: String
    public object Configured : SamlConfigurationStatus() {
        override val value: String = "CONFIGURED"

        override fun toString(): String = "Configured"
    }
    
    public object NotConfigured : SamlConfigurationStatus() {
        override val value: String = "NOT_CONFIGURED"

        override fun toString(): String = "NotConfigured"
    }
    
    public data class SdkUnknown(override val value: String) : SamlConfigurationStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    public companion object {
        /**
         * Matching is exact and case-sensitive, so fromValue("configured") yields
         * SdkUnknown("configured").
         */
        public fun fromValue(`value`: String): SamlConfigurationStatus = when (value) {
            "CONFIGURED" -> Configured
            "NOT_CONFIGURED" -> NotConfigured
            else -> SdkUnknown(value)
        }
        
        public fun values(): List<SamlConfigurationStatus> = values
        
        /**
         * Lists only the two known cases and never includes SdkUnknown.
         */
        private val values: List<SamlConfigurationStatus> by lazy {
            listOf(
                Configured,
                NotConfigured,
            )
        }
    }
}
