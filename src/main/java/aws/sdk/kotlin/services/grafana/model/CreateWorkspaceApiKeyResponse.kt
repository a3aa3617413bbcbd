package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of creating a workspace API key.
 */
public class CreateWorkspaceApiKeyResponse private constructor(builder: Builder) {
    /**
     * The secret value of the new key. The service returns it only in this response.
     */
    public val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    /**
     * The name of the key that was created.
     */
    public val keyName: String = requireNotNull(builder.keyName) { "A non-null value must be provided for keyName" }
    /**
     * The ID of the workspace the key was created for.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    @SdkDsl
    public class Builder {
        /**
         * The class has no toString override, so printing a response shows only the class name and
         * hash, not this value.
         */
        public var key: String? = null
        public var keyName: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if key, keyName or workspaceId is null.
         */
        @PublishedApi
        internal fun build(): CreateWorkspaceApiKeyResponse = CreateWorkspaceApiKeyResponse(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // After correction, test key.isEmpty() rather than null to spot a missing key.
            if (key == null) key = ""
            if (keyName == null) keyName = ""
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
