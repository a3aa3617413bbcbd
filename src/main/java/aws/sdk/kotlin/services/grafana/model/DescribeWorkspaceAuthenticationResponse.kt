package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of reading a workspace's authentication settings.
 */
public class DescribeWorkspaceAuthenticationResponse private constructor(builder: Builder) {
    /**
     * The workspace's sign-in methods and their settings.
     */
    public val authentication: AuthenticationDescription = requireNotNull(builder.authentication) { "A non-null value must be provided for authentication" }

    @SdkDsl
    public class Builder {
        public var authentication: AuthenticationDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeWorkspaceAuthenticationResponse = DescribeWorkspaceAuthenticationResponse(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // A missing authentication is replaced by a nested builder run through its own
            // correctErrors(), so the default is a complete object rather than null.
            if (authentication == null) authentication = AuthenticationDescription.Builder().correctErrors().build()
            return this
        }
    }
}
