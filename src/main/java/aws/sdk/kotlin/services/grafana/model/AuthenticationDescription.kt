package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A workspace's sign-in methods and the settings of each.
 */
public class AuthenticationDescription private constructor(builder: Builder) {
    /**
     * The single sign-on settings, when that method is enabled.
     */
    public val awsSso: AwsSsoAuthentication? = builder.awsSso
    /**
     * The sign-in methods enabled for the workspace.
     */
    public val providers: List<AuthenticationProviderTypes> = requireNotNull(builder.providers) { "A non-null value must be provided for providers" }
    /**
     * The SAML settings and their status, when SAML is enabled.
     */
    public val saml: SamlAuthentication? = builder.saml

    @SdkDsl
    public class Builder {
        public var awsSso: AwsSsoAuthentication? = null
        /**
         * This stays null until set. build() then throws IllegalArgumentException.
         */
        public var providers: List<AuthenticationProviderTypes>? = null
        public var saml: SamlAuthentication? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException when providers is null. Call correctErrors() first to
         * avoid that.
         */
        @PublishedApi
        internal fun build(): AuthenticationDescription = AuthenticationDescription(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // After this, a missing providers list and an empty one look the same.
            if (providers == null) providers = emptyList()
            return this
        }
    }
}
