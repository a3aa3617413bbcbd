package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The network sources allowed to reach a workspace's endpoint.
 */
public class NetworkAccessConfiguration private constructor(builder: Builder) {
    /**
     * The IDs of the prefix lists of IP addresses allowed to reach the workspace.
     */
    public val prefixListIds: List<String> = requireNotNull(builder.prefixListIds) { "A non-null value must be provided for prefixListIds" }
    /**
     * The IDs of the VPC endpoints allowed to reach the workspace.
     */
    public val vpceIds: List<String> = requireNotNull(builder.vpceIds) { "A non-null value must be provided for vpceIds" }

    @SdkDsl
    public class Builder {
        public var prefixListIds: List<String>? = null
        public var vpceIds: List<String>? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if either list is still null.
         */
        @PublishedApi
        internal fun build(): NetworkAccessConfiguration = NetworkAccessConfiguration(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Empty lists stand in for missing ones, so a built object never holds null here, and
            // an empty list and an absent one look the same afterwards.
            if (prefixListIds == null) prefixListIds = emptyList()
            if (vpceIds == null) vpceIds = emptyList()
            return this
        }
    }
}
