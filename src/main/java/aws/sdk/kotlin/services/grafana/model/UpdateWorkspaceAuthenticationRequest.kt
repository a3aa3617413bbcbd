package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request to change how users sign in to a workspace.
 */
public class UpdateWorkspaceAuthenticationRequest private constructor(builder: Builder) {
    /**
     * The sign-in methods to enable for the workspace. Null leaves the member out of the request
     * body.
     */
    public val authenticationProviders: List<AuthenticationProviderTypes>? = builder.authenticationProviders
    /**
     * The SAML settings to apply, when SAML is one of the providers.
     */
    public val samlConfiguration: SamlConfiguration? = builder.samlConfiguration
    /**
     * The ID of the workspace. Sent in the request path.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkspaceAuthenticationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Optional: null stays null through build() and correctErrors(), while an empty list is
         * kept as given.
         */
        public var authenticationProviders: List<AuthenticationProviderTypes>? = null
        /**
         * build() does not check this against authenticationProviders; SAML settings are accepted
         * whether or not SAML is in that list.
         */
        public var samlConfiguration: SamlConfiguration? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkspaceAuthenticationRequest = UpdateWorkspaceAuthenticationRequest(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Only workspaceId is required; the two optional members stay null.
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
