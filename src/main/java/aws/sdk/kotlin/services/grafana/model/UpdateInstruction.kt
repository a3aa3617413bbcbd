package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One change to workspace permissions: a role added to, or revoked from, a list of users or groups.
 */
public class UpdateInstruction private constructor(builder: Builder) {
    /**
     * Whether the role is added or revoked.
     */
    public val action: UpdateAction = requireNotNull(builder.action) { "A non-null value must be provided for action" }
    /**
     * The workspace role to add or revoke.
     */
    public val role: Role = requireNotNull(builder.role) { "A non-null value must be provided for role" }
    /**
     * The users and groups the change applies to.
     */
    public val users: List<User> = requireNotNull(builder.users) { "A non-null value must be provided for users" }

    public companion object {
        /**
         * Throws IllegalArgumentException from build() if action, role or users is still null
         * after the block.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateInstruction = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var action: UpdateAction? = null
        public var role: Role? = null
        public var users: List<User>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateInstruction = UpdateInstruction(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // Missing action and role become SdkUnknown("no value provided"), not Add or a known
            // role, so the instruction builds but matches no known action.
            if (action == null) action = UpdateAction.SdkUnknown("no value provided")
            if (role == null) role = Role.SdkUnknown("no value provided")
            // An empty users list still builds; the instruction then names no one.
            if (users == null) users = emptyList()
            return this
        }
    }
}
