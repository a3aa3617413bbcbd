package aws.sdk.kotlin.services.grafana.model

sealed class Role {
    abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive. Unknown strings are kept as SdkUnknown rather than
         * rejected, so callers branching on Role need an else clause.
         */
        public fun fromValue(value: String): Role = when (value) {
            "VIEWER" -> Viewer
            "ADMIN" -> Admin
            "EDITOR" -> Editor
            else -> SdkUnknown(value)
        }

        public fun values(): List<Role> = values

        /**
         * The order is Admin, Editor, Viewer, which differs from the branch order in fromValue.
         * SdkUnknown is never included.
         */
        private val values: List<Role> by lazy {
            listOf(
                Admin, Editor, Viewer,
            )
        }
    }

    public object Admin : Role() {
        override val value: String = "ADMIN"
        override fun toString(): String = "Admin"
    }

    public object Editor : Role() {
        override val value: String = "EDITOR"
        override fun toString(): String = "Editor"
    }

    public object Viewer : Role() {
        override val value: String = "VIEWER"
        override fun toString(): String = "Viewer"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    public data class SdkUnknown(override val value: String) : Role() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
