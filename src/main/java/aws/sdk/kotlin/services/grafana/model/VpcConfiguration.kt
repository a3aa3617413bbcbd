package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The VPC a workspace connects to its data sources through.
 */
public class VpcConfiguration private constructor(builder: Builder) {
    /**
     * The IDs of the security groups the workspace uses.
     */
    public val securityGroupIds: List<String> = requireNotNull(builder.securityGroupIds) { "A non-null value must be provided for securityGroupIds" }
    /**
     * The IDs of the subnets the workspace uses.
     */
    public val subnetIds: List<String> = requireNotNull(builder.subnetIds) { "A non-null value must be provided for subnetIds" }

    @SdkDsl
    public class Builder {
        public var securityGroupIds: List<String>? = null
        public var subnetIds: List<String>? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if either list is still null.
         */
        @PublishedApi
        internal fun build(): VpcConfiguration = VpcConfiguration(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Missing lists become empty, so a built object never holds null lists, and empty and
            // absent look the same afterwards.
            if (securityGroupIds == null) securityGroupIds = emptyList()
            if (subnetIds == null) subnetIds = emptyList()
            return this
        }
    }
}
