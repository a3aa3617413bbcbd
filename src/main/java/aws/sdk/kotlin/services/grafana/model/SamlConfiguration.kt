package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A structure that describes the configuration for a workspace's Security Assertion Markup Language (SAML) authentication.
 * @param allowedOrganizations The list of SAML organizations allowed to access the workspace.
 * @param assertionAttributes A structure that defines which attributes in the SAML assertion to use to pull the user name and email.
 * @param idpMetadata A structure containing the identity provider (IdP) metadata used to integrate the identity provider with the workspace.
 * @param loginValidityDuration How long a sign-on session by a SAML user is valid, before the user has to sign on again.
 * @param roleValues A structure containing SAML or OAuth role values that are mapped to roles in the workspace.
 */
public class SamlConfiguration private constructor(builder: Builder) {
    /**
     * Null means no list was given, which differs from an empty list in equals and toString.
     */
    public val allowedOrganizations: List<String>? = builder.allowedOrganizations
    public val assertionAttributes: AssertionAttributes? = builder.assertionAttributes
    public val idpMetadata: IdpMetadata? = builder.idpMetadata
    /**
     * The builder defaults this to 0, so an unset duration looks the same as an explicit 0 in
     * equals, hashCode and toString.
     */
    public val loginValidityDuration: Int = builder.loginValidityDuration
    public val roleValues: RoleValues? = builder.roleValues
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SamlConfiguration = Builder().apply(block).build()
    }
    
    override fun toString(): String = buildString {
        append("SamlConfiguration(")
        append("allowedOrganizations=$allowedOrganizations,")
        append("assertionAttributes=$assertionAttributes,")
        append("idpMetadata=$idpMetadata,")
        append("loginValidityDuration=$loginValidityDuration,")
        append("roleValues=$roleValues")
        append(")")
    }
    
    override fun hashCode(): Int {
        var result = allowedOrganizations.hashCode()
        result = 31 * result + (assertionAttributes.hashCode())
        result = 31 * result + (idpMetadata.hashCode())
        result = 31 * result + (loginValidityDuration.hashCode())
        result = 31 * result + (roleValues.hashCode())
        return result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        
        other as SamlConfiguration
        
        if (allowedOrganizations != other.allowedOrganizations) return false
        if (assertionAttributes != other.assertionAttributes) return false
        if (idpMetadata != other.idpMetadata) return false
        if (loginValidityDuration != other.loginValidityDuration) return false
        if (roleValues != other.roleValues) return false
        
        return true
    }
    
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SamlConfiguration = Builder(this).apply(block).build()
    @SdkDsl
    public class Builder {
        public var allowedOrganizations: List<String>? = null
        
        public var assertionAttributes: AssertionAttributes? = null
        
        public var idpMetadata: IdpMetadata? = null
        
        public var loginValidityDuration: Int = 0
        
        public var roleValues: RoleValues? = null
        
        
        @PublishedApi
        internal constructor()
        
        @PublishedApi
        internal constructor(x: SamlConfiguration) : this() {
            // Fields are assigned by reference, so a copy shares the same allowedOrganizations
            // list object with the instance it came from.
            this.allowedOrganizations = x.allowedOrganizations
            this.assertionAttributes = x.assertionAttributes
            this.idpMetadata = x.idpMetadata
            this.loginValidityDuration = x.loginValidityDuration
            this.roleValues = x.roleValues
        }
        
        @PublishedApi
        internal fun build(): SamlConfiguration = SamlConfiguration(this)
        
        // Assigns a newly built value and replaces any earlier one. Calling this twice keeps only
        // the second result.
        public fun assertionAttributes(block: AssertionAttributes.Builder.() -> kotlin.Unit) {
            this.assertionAttributes = AssertionAttributes.invoke(block)
        }
        
        // Like assertionAttributes, this replaces any prior roleValues rather than merging into
        // it.
        public fun roleValues(block: RoleValues.Builder.() -> kotlin.Unit) {
            this.roleValues = RoleValues.invoke(block)
        }
        
        
        // Has nothing to repair, because every field is either nullable or has a default. build()
        // therefore never throws here.
        internal fun correctErrors(): Builder = this
    }
}
