package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of reading a workspace's configuration.
 */
public class DescribeWorkspaceConfigurationResponse private constructor(builder: Builder) {
    /**
     * The workspace's configuration, as a JSON string.
     */
    public val configuration: String = requireNotNull(builder.configuration) { "A non-null value must be provided for configuration" }
    /**
     * The version of the workspace's software.
     */
    public val grafanaVersion: String? = builder.grafanaVersion

    @SdkDsl
    public class Builder {
        public var configuration: String? = null
        /**
         * Optional: build() keeps a null here, and correctErrors() leaves it null.
         */
        public var grafanaVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeWorkspaceConfigurationResponse = DescribeWorkspaceConfigurationResponse(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // An empty string stands in for a missing configuration, so an absent value and an
            // empty one look the same afterwards.
            if (configuration == null) configuration = ""
            return this
        }
    }
}
