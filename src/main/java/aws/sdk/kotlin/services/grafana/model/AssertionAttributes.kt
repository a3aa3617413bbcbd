package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Which attributes of a SAML assertion hold each piece of user information.
 */
public class AssertionAttributes private constructor(builder: Builder) {
    /**
     * The attribute that holds the user's email address.
     */
    public val email: String? = builder.email
    /**
     * The attribute that holds the user's groups.
     */
    public val groups: String? = builder.groups
    /**
     * The attribute that holds the user's login name.
     */
    public val login: String? = builder.login
    /**
     * The attribute that holds the user's display name.
     */
    public val name: String? = builder.name
    /**
     * The attribute that holds the user's organizations.
     */
    public val org: String? = builder.org
    /**
     * The attribute that holds the user's workspace role.
     */
    public val role: String? = builder.role

    public companion object {
        /**
         * Every member is optional, so this never throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssertionAttributes = Builder().apply(block).build()
    }

    /**
     * Nulls print as null. For example, with only email set to "mail" this gives
     * AssertionAttributes(email=mail,groups=null,login=null,name=null,org=null,role=null).
     */
    override fun toString(): String = buildString {
        append("AssertionAttributes(")
        append("email=$email,")
        append("groups=$groups,")
        append("login=$login,")
        append("name=$name,")
        append("org=$org,")
        append("role=$role")
        append(")")
    }

    /**
     * Combines the same six members that equals compares; a null member hashes to 0.
     */
    override fun hashCode(): Int {
        // Each later member first multiplies the running result by 31, so member order changes the
        // hash.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (groups?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (org?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        // With all six members null, the result is 0.
        return result
    }

    /**
     * Must compare exactly the members hashCode combines, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // Cannot fail, because the class check above already passed.
        other as AssertionAttributes

        if (email != other.email) return false
        if (groups != other.groups) return false
        if (login != other.login) return false
        if (name != other.name) return false
        if (org != other.org) return false
        if (role != other.role) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var email: String? = null
        public var groups: String? = null
        public var login: String? = null
        public var name: String? = null
        public var org: String? = null
        public var role: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssertionAttributes = AssertionAttributes(this)

        // Nothing to correct: every member is optional.
        internal fun correctErrors(): Builder = this
    }
}
