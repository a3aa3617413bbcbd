/*
 * Holds two optional lists of SAML attribute values, one for admin and one for editor roles.
 * Instances are built through the Builder, either fresh via `invoke` or pre-filled from an
 * existing value via `copy`. Equality and hashing compare both lists. The string form hides their
 * contents.
 */
package aws.sdk.kotlin.services.grafana.model

/**
 * The SAML IdP attributes that contain Grafana user roles.
 */
public class RoleValues private constructor(builder: Builder) {
    public val admin: List<String>? = builder.admin

    public val editor: List<String>? = builder.editor

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.grafana.model.RoleValues = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("RoleValues(")
        // The lists are never printed, only a fixed marker, so logging an instance does not reveal
        // role values.
        append("admin=*** Sensitive Data Redacted ***,")
        append("editor=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list contributes 0; with admin null and editor null the hash is 31*0+0 = 0.
        var result = admin?.hashCode() ?: 0
        result = 31 * result + (editor?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RoleValues

        // A null list and an empty list count as different here.
        if (admin != other.admin) return false
        if (editor != other.editor) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.grafana.model.RoleValues = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var admin: List<String>? = null

        public var editor: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.grafana.model.RoleValues) : this() {
            this.admin = x.admin
            this.editor = x.editor
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.grafana.model.RoleValues = RoleValues(this)

        /**
         * Nothing to correct; all members are optional.
         */
        internal fun correctErrors(): Builder {
            // No field is required, so `build` cannot fail and nothing needs filling.
            return this
        }
    }
}
