package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request to delete an API key of a workspace.
 */
public class DeleteWorkspaceApiKeyRequest private constructor(builder: Builder) {
    /**
     * The name of the API key to delete. Sent in the request path.
     */
    public val keyName: String = requireNotNull(builder.keyName) { "A non-null value must be provided for keyName" }
    /**
     * The ID of the workspace to delete the API key from. Sent in the request path.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Throws IllegalArgumentException unless keyName and workspaceId are both set. No defaults
         * are applied on this path.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteWorkspaceApiKeyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var keyName: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Call correctErrors() first when members may be missing, or this can throw.
         */
        @PublishedApi
        internal fun build(): DeleteWorkspaceApiKeyRequest = DeleteWorkspaceApiKeyRequest(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Empty strings pass the requireNotNull checks in the constructor.
            if (keyName == null) keyName = ""
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
