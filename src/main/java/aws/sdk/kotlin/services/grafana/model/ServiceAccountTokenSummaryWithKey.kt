package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A newly created service account token, including its key.
 */
public class ServiceAccountTokenSummaryWithKey private constructor(builder: Builder) {
    /**
     * The ID of the token.
     */
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * The key of the token. It is returned only once, when the token is created.
     */
    public val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    /**
     * The name of the token.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var key: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if id, key or name is null, checked in that order.
         */
        @PublishedApi
        internal fun build(): ServiceAccountTokenSummaryWithKey = ServiceAccountTokenSummaryWithKey(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            if (id == null) id = ""
            // A missing key becomes an empty string, which build() accepts, so test for emptiness
            // before using the key.
            if (key == null) key = ""
            if (name == null) name = ""
            return this
        }
    }
}
