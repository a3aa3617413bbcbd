package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A summary of a service account token, without its key.
 */
public class ServiceAccountTokenSummary private constructor(builder: Builder) {
    /**
     * When the token was created.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * When the token expires.
     */
    public val expiresAt: Instant = requireNotNull(builder.expiresAt) { "A non-null value must be provided for expiresAt" }
    /**
     * The ID of the token.
     */
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * When the token was last used, if ever.
     */
    public val lastUsedAt: Instant? = builder.lastUsedAt
    /**
     * The name of the token.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var expiresAt: Instant? = null
        public var id: String? = null
        /**
         * Optional; build() accepts null and correctErrors() leaves it null.
         */
        public var lastUsedAt: Instant? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if createdAt, expiresAt, id or name is null.
         */
        @PublishedApi
        internal fun build(): ServiceAccountTokenSummary = ServiceAccountTokenSummary(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Missing timestamps default to Instant.EPOCH, so a defaulted expiresAt already lies
            // in the past and equals a defaulted createdAt.
            if (createdAt == null) createdAt = Instant.EPOCH
            if (expiresAt == null) expiresAt = Instant.EPOCH
            if (id == null) id = ""
            if (name == null) name = ""
            return this
        }
    }
}
