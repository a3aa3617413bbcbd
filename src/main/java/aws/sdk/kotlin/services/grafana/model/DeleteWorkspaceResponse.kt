package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of deleting a workspace.
 */
public class DeleteWorkspaceResponse private constructor(builder: Builder) {
    /**
     * A description of the workspace that was deleted.
     */
    public val workspace: WorkspaceDescription = requireNotNull(builder.workspace) { "A non-null value must be provided for workspace" }

    @SdkDsl
    public class Builder {
        public var workspace: WorkspaceDescription? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException when workspace is null.
         */
        @PublishedApi
        internal fun build(): DeleteWorkspaceResponse = DeleteWorkspaceResponse(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // A missing workspace becomes a description built from an empty, corrected builder
            // rather than null.
            if (workspace == null) workspace = WorkspaceDescription.Builder().correctErrors().build()
            return this
        }
    }
}
