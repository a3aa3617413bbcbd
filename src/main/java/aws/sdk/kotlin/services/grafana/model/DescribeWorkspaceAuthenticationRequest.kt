package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request to read a workspace's authentication settings.
 */
public class DescribeWorkspaceAuthenticationRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace. Sent in the request path.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Throws IllegalArgumentException when workspaceId is unset. No default is applied on this
         * path.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeWorkspaceAuthenticationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Call correctErrors() first when workspaceId may be missing.
         */
        @PublishedApi
        internal fun build(): DescribeWorkspaceAuthenticationRequest = DescribeWorkspaceAuthenticationRequest(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // An empty string passes the requireNotNull check in the constructor.
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
