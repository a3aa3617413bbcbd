package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request to delete a token of a workspace's service account.
 */
public class DeleteWorkspaceServiceAccountTokenRequest private constructor(builder: Builder) {
    /**
     * The ID of the service account the token belongs to. Sent in the request path; the serializer
     * rejects a null value.
     */
    public val serviceAccountId: String? = builder.serviceAccountId
    /**
     * The ID of the token to delete. Sent in the request path; the serializer rejects a null value.
     */
    public val tokenId: String? = builder.tokenId
    /**
     * The ID of the workspace the service account belongs to. Sent in the request path; the
     * serializer rejects a null value.
     */
    public val workspaceId: String? = builder.workspaceId

    public companion object {
        /**
         * Never throws, because all three IDs may stay null here.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteWorkspaceServiceAccountTokenRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var serviceAccountId: String? = null
        public var tokenId: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Builds even with no IDs set. Any check for missing IDs has to happen after construction.
         */
        @PublishedApi
        internal fun build(): DeleteWorkspaceServiceAccountTokenRequest = DeleteWorkspaceServiceAccountTokenRequest(this)

        // Nothing to correct: every member is optional.
        internal fun correctErrors(): Builder = this
    }
}
