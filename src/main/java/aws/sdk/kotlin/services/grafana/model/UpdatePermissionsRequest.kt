package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request to grant or revoke workspace roles for users and groups.
 */
public class UpdatePermissionsRequest private constructor(builder: Builder) {
    /**
     * The instructions to apply, in order. Each one adds or revokes one role for a list of users or
     * groups.
     */
    public val updateInstructionBatch: List<UpdateInstruction> = requireNotNull(builder.updateInstructionBatch) { "A non-null value must be provided for updateInstructionBatch" }
    /**
     * The ID of the workspace. Sent in the request path.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Both members are required: build() throws IllegalArgumentException if the batch or
         * workspaceId is null. An empty list is accepted.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdatePermissionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var updateInstructionBatch: List<UpdateInstruction>? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdatePermissionsRequest = UpdatePermissionsRequest(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // An empty batch builds, giving a request with no instructions; a missing workspaceId
            // becomes an empty string.
            if (updateInstructionBatch == null) updateInstructionBatch = emptyList()
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
