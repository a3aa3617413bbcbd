package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A summary of a workspace service account.
 */
public class ServiceAccountSummary private constructor(builder: Builder) {
    /**
     * Whether the service account is disabled, as the service's string (JSON name isDisabled).
     */
    public val disabled: String = requireNotNull(builder.disabled) { "A non-null value must be provided for disabled" }
    /**
     * The role the service account has in the workspace.
     */
    public val grafanaRole: Role = requireNotNull(builder.grafanaRole) { "A non-null value must be provided for grafanaRole" }
    /**
     * The ID of the service account.
     */
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * The name of the service account.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    @SdkDsl
    public class Builder {
        /**
         * Typed String, so the flag is not parsed into a Boolean here; compare its text.
         */
        public var disabled: String? = null
        public var grafanaRole: Role? = null
        public var id: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException for the first null required member, checked in
         * declaration order: disabled, grafanaRole, id, name.
         */
        @PublishedApi
        internal fun build(): ServiceAccountSummary = ServiceAccountSummary(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            if (disabled == null) disabled = ""
            // A missing role becomes Role.SdkUnknown("no value provided") rather than a known
            // role, so code branching on the role reaches its else case.
            if (grafanaRole == null) grafanaRole = Role.SdkUnknown("no value provided")
            if (id == null) id = ""
            if (name == null) name = ""
            return this
        }
    }
}
