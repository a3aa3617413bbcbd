package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request to create an API key for a workspace.
 */
public class CreateWorkspaceApiKeyRequest private constructor(builder: Builder) {
    /**
     * The name to give the new key.
     */
    public val keyName: String = requireNotNull(builder.keyName) { "A non-null value must be provided for keyName" }
    /**
     * The role the new key grants, as the service's role string (for example ADMIN).
     */
    public val keyRole: String = requireNotNull(builder.keyRole) { "A non-null value must be provided for keyRole" }
    /**
     * How long the key is valid, in seconds.
     */
    public val secondsToLive: Int = requireNotNull(builder.secondsToLive) { "A non-null value must be provided for secondsToLive" }
    /**
     * The ID of the workspace to create an API key for. Sent in the request path.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Throws IllegalArgumentException if any of the four members is left unset. Nothing fills
         * defaults on this path.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateWorkspaceApiKeyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var keyName: String? = null
        public var keyRole: String? = null
        /**
         * The unit is seconds. For example, 3600 is one hour and 86400 is one day.
         */
        public var secondsToLive: Int? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateWorkspaceApiKeyRequest = CreateWorkspaceApiKeyRequest(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Empty strings pass the requireNotNull checks in the constructor.
            if (keyName == null) keyName = ""
            if (keyRole == null) keyRole = ""
            // A missing lifetime becomes 0 seconds.
            if (secondsToLive == null) secondsToLive = 0
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
