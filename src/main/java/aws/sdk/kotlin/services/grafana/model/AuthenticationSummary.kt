package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A summary of a workspace's sign-in methods.
 */
public class AuthenticationSummary private constructor(builder: Builder) {
    /**
     * The sign-in methods enabled for the workspace.
     */
    public val providers: List<AuthenticationProviderTypes> = requireNotNull(builder.providers) { "A non-null value must be provided for providers" }
    /**
     * Whether SAML has been configured for the workspace.
     */
    public val samlConfigurationStatus: SamlConfigurationStatus? = builder.samlConfigurationStatus

    @SdkDsl
    public class Builder {
        /**
         * This stays null until set. build() then throws IllegalArgumentException.
         */
        public var providers: List<AuthenticationProviderTypes>? = null
        public var samlConfigurationStatus: SamlConfigurationStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException when providers is null. samlConfigurationStatus may stay
         * null.
         */
        @PublishedApi
        internal fun build(): AuthenticationSummary = AuthenticationSummary(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // After this, a missing providers list and an empty one look the same.
            if (providers == null) providers = emptyList()
            return this
        }
    }
}
