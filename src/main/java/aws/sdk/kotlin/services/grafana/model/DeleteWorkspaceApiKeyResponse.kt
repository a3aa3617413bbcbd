package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of deleting a workspace API key.
 */
public class DeleteWorkspaceApiKeyResponse private constructor(builder: Builder) {
    /**
     * The name of the key that was deleted.
     */
    public val keyName: String = requireNotNull(builder.keyName) { "A non-null value must be provided for keyName" }
    /**
     * The ID of the workspace the key was deleted from.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    @SdkDsl
    public class Builder {
        public var keyName: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if keyName or workspaceId is null.
         */
        @PublishedApi
        internal fun build(): DeleteWorkspaceApiKeyResponse = DeleteWorkspaceApiKeyResponse(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // After this, an empty name or ID cannot be told apart from a missing one.
            if (keyName == null) keyName = ""
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
