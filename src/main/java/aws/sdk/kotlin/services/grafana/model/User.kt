package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A user or group named in a permission change.
 */
public class User private constructor(builder: Builder) {
    /**
     * The ID of the user or group.
     */
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * Whether the ID names a user or a group.
     */
    public val type: UserType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        /**
         * Throws IllegalArgumentException if id or type is still null after the block runs; an
         * empty id passes.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): User = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var type: UserType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): User = User(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            if (id == null) id = ""
            // A missing type becomes UserType.SdkUnknown("no value provided"), so neither SsoUser
            // nor SsoGroup is assumed.
            if (type == null) type = UserType.SdkUnknown("no value provided")
            return this
        }
    }
}
