package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of deleting a service account token.
 */
public class DeleteWorkspaceServiceAccountTokenResponse private constructor(builder: Builder) {
    /**
     * The ID of the service account the token belonged to.
     */
    public val serviceAccountId: String = requireNotNull(builder.serviceAccountId) { "A non-null value must be provided for serviceAccountId" }
    /**
     * The ID of the token that was deleted.
     */
    public val tokenId: String = requireNotNull(builder.tokenId) { "A non-null value must be provided for tokenId" }
    /**
     * The ID of the workspace the service account belongs to.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    @SdkDsl
    public class Builder {
        public var serviceAccountId: String? = null
        public var tokenId: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if serviceAccountId, tokenId or workspaceId is null.
         */
        @PublishedApi
        internal fun build(): DeleteWorkspaceServiceAccountTokenResponse = DeleteWorkspaceServiceAccountTokenResponse(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // After this, an empty ID cannot be told apart from a missing one.
            if (serviceAccountId == null) serviceAccountId = ""
            if (tokenId == null) tokenId = ""
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
