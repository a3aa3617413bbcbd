/*
 * Maps the service's status strings to singleton objects and back. fromValue compares the whole
 * string exactly, and any string it does not list becomes an SdkUnknown holding the raw text, so
 * parsing never throws. Each known object keeps its wire form in value but returns its Kotlin name
 * from toString. Code that needs to send or compare the wire form must therefore read value, not
 * toString.
 */
package aws.sdk.kotlin.services.grafana.model

/**
 * The current status of a workspace.
 */
sealed class WorkspaceStatus {
    /**
     * This is the exact wire string. For each known object, fromValue(x.value) gives back the same
     * object; for example, fromValue(Failed.value) is Failed.
     */
    abstract val value: String

    companion object {
        /**
         * Matching is case-sensitive. "active" matches no branch, reaches else, and yields
         * SdkUnknown("active") rather than Active.
         */
        fun fromValue(value: String): WorkspaceStatus = when(value) {
            "ACTIVE" -> Active
            "CREATING" -> Creating
            "CREATION_FAILED" -> CreationFailed
            "DELETING" -> Deleting
            "DELETION_FAILED" -> DeletionFailed
            "FAILED" -> Failed
            "LICENSE_REMOVAL_FAILED" -> LicenseRemovalFailed
            "UPDATE_FAILED" -> UpdateFailed
            "UPDATING" -> Updating
            "UPGRADE_FAILED" -> UpgradeFailed
            "UPGRADING" -> Upgrading
            "VERSION_UPDATE_FAILED" -> VersionUpdateFailed
            "VERSION_UPDATING" -> VersionUpdating
            else -> SdkUnknown(value)
        }
    }

    object Active : WorkspaceStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    object Creating : WorkspaceStatus() {
        override val value: String = "CREATING"
        override fun toString(): String = "Creating"
    }

    object CreationFailed : WorkspaceStatus() {
        override val value: String = "CREATION_FAILED"
        override fun toString(): String = "CreationFailed"
    }

    object Deleting : WorkspaceStatus() {
        override val value: String = "DELETING"
        override fun toString(): String = "Deleting"
    }

    object DeletionFailed : WorkspaceStatus() {
        override val value: String = "DELETION_FAILED"
        override fun toString(): String = "DeletionFailed"
    }

    object Failed : WorkspaceStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    object LicenseRemovalFailed : WorkspaceStatus() {
        override val value: String = "LICENSE_REMOVAL_FAILED"
        override fun toString(): String = "LicenseRemovalFailed"
    }

    object UpdateFailed : WorkspaceStatus() {
        override val value: String = "UPDATE_FAILED"
        override fun toString(): String = "UpdateFailed"
    }

    object Updating : WorkspaceStatus() {
        override val value: String = "UPDATING"
        override fun toString(): String = "Updating"
    }

    object UpgradeFailed : WorkspaceStatus() {
        override val value: String = "UPGRADE_FAILED"
        override fun toString(): String = "UpgradeFailed"
    }

    object Upgrading : WorkspaceStatus() {
        override val value: String = "UPGRADING"
        override fun toString(): String = "Upgrading"
    }

    object VersionUpdateFailed : WorkspaceStatus() {
        override val value: String = "VERSION_UPDATE_FAILED"
        override fun toString(): String = "VersionUpdateFailed"
    }

    object VersionUpdating : WorkspaceStatus() {
        override val value: String = "VERSION_UPDATING"
        override fun toString(): String = "VersionUpdating"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : WorkspaceStatus() {
        /**
         * As a data class, two SdkUnknown values with the same string are equal. toString shows
         * the raw string, for example SdkUnknown(X) for the input "X".
         */
        override fun toString(): String = "SdkUnknown($value)"
    }
}
