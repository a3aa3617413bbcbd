/*
 * Holds an optional SAML configuration and a required status, built only through the nested
 * Builder. The companion invoke and copy both run a caller block on a Builder and then call build,
 * which passes the builder to the private constructor. The constructor reads each builder field
 * once, so later changes to that builder don't reach the built object. correctErrors can fill in a
 * missing status before build so that construction succeeds.
 */
package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Read-write SAML configuration for a workspace.
 * @param configuration The read-write SAML configuration for a workspace.
 */
public class SamlAuthentication private constructor(builder: Builder) {
    public val configuration: SamlConfiguration? = builder.configuration
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's status
     * is still null; configuration, by contrast, may stay null.
     */
    public val status: SamlConfigurationStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SamlAuthentication = Builder().apply(block).build()
    }
    
    override fun toString(): String = buildString {
        append("SamlAuthentication(")
        append("configuration=$configuration,")
        append("status=$status")
        append(")")
    }
    
    override fun hashCode(): Int {
        // configuration is nullable, and Kotlin's hashCode on a null receiver returns 0, so a
        // missing configuration still hashes.
        var result = configuration.hashCode()
        result = 31 * result + (status.hashCode())
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes keeps equals symmetric, since any other class never
        // matches.
        if (other == null || this::class != other::class) return false
        
        other as SamlAuthentication
        
        if (configuration != other.configuration) return false
        if (status != other.status) return false
        
        return true
    }
    
    /**
     * The Builder starts from this instance's values, so block only needs to set what changes;
     * build still requires a non-null status.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SamlAuthentication = Builder(this).apply(block).build()
    @SdkDsl
    public class Builder {
        public var configuration: SamlConfiguration? = null
        
        public var status: SamlConfigurationStatus? = null
        
        
        @PublishedApi
        internal constructor()
        
        @PublishedApi
        internal constructor(x: SamlAuthentication) : this() {
            this.configuration = x.configuration
            this.status = x.status
        }
        
        @PublishedApi
        internal fun build(): SamlAuthentication = SamlAuthentication(this)
        
        public fun configuration(block: SamlConfiguration.Builder.() -> kotlin.Unit) {
            this.configuration = SamlConfiguration.invoke(block)
        }
        
        
        // Puts SdkUnknown("no value provided") in place of a missing status so build won't throw;
        // a status that is already set and configuration are left unchanged.
        internal fun correctErrors(): Builder {
            if (status == null) {
                status = SamlConfigurationStatus.SdkUnknown("no value provided")
            }
            return this
        }
    }
}
