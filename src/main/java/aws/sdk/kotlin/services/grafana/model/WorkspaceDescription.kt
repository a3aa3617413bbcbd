package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The full description of a workspace.
 */
public class WorkspaceDescription private constructor(builder: Builder) {
    /**
     * Whether the workspace reads data from the current account only or from an organization's
     * accounts as well.
     */
    public val accountAccessType: AccountAccessType? = builder.accountAccessType
    /**
     * A summary of the workspace's sign-in methods.
     */
    public val authentication: AuthenticationSummary = requireNotNull(builder.authentication) { "A non-null value must be provided for authentication" }
    /**
     * When the workspace was created.
     */
    public val created: Instant = requireNotNull(builder.created) { "A non-null value must be provided for created" }
    /**
     * The data sources the workspace has been given permissions to read.
     */
    public val dataSources: List<DataSourceType> = requireNotNull(builder.dataSources) { "A non-null value must be provided for dataSources" }
    /**
     * Why the workspace is degraded, when it is.
     */
    public val degradedWorkspaceReason: String? = builder.degradedWorkspaceReason
    /**
     * The user-defined description of the workspace.
     */
    public val description: String? = builder.description
    /**
     * The URL users open to reach the workspace.
     */
    public val endpoint: String = requireNotNull(builder.endpoint) { "A non-null value must be provided for endpoint" }
    /**
     * Whether the free trial of the enterprise license has been used.
     */
    public val freeTrialConsumed: Boolean? = builder.freeTrialConsumed
    /**
     * When the free trial ends, if one is running.
     */
    public val freeTrialExpiration: Instant? = builder.freeTrialExpiration
    /**
     * The token of the workspace's enterprise license, when one is set.
     */
    public val grafanaToken: String? = builder.grafanaToken
    /**
     * The version of the workspace's software.
     */
    public val grafanaVersion: String = requireNotNull(builder.grafanaVersion) { "A non-null value must be provided for grafanaVersion" }
    /**
     * The ID of the workspace.
     */
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * The IP address type the workspace's endpoint accepts.
     */
    public val ipAddressType: IpAddressType? = builder.ipAddressType
    /**
     * The ID of the key used to encrypt the workspace's data.
     */
    public val kmsKeyId: String? = builder.kmsKeyId
    /**
     * When the workspace's enterprise license expires, if it has one.
     */
    public val licenseExpiration: Instant? = builder.licenseExpiration
    /**
     * The license the workspace runs under.
     */
    public val licenseType: LicenseType? = builder.licenseType
    /**
     * When the workspace was last modified.
     */
    public val modified: Instant = requireNotNull(builder.modified) { "A non-null value must be provided for modified" }
    /**
     * The name of the workspace.
     */
    public val name: String? = builder.name
    /**
     * The network sources allowed to reach the workspace, when access is restricted.
     */
    public val networkAccessControl: NetworkAccessConfiguration? = builder.networkAccessControl
    /**
     * The channels the workspace may send notifications to.
     */
    public val notificationDestinations: List<NotificationDestinationType>? = builder.notificationDestinations
    /**
     * The name of the role the workspace uses to read organization data.
     */
    public val organizationRoleName: String? = builder.organizationRoleName
    /**
     * The organizational units whose accounts the workspace may read data from.
     */
    public val organizationalUnits: List<String>? = builder.organizationalUnits
    /**
     * Whether the service manages the workspace's permissions or the customer does.
     */
    public val permissionType: PermissionType? = builder.permissionType
    /**
     * The name of the stack set that provisions the workspace's roles in other accounts.
     */
    public val stackSetName: String? = builder.stackSetName
    /**
     * The current status of the workspace.
     */
    public val status: WorkspaceStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    /**
     * The tags of the workspace, as key-value pairs.
     */
    public val tags: Map<String, String>? = builder.tags
    /**
     * The VPC the workspace connects through, when it has one.
     */
    public val vpcConfiguration: VpcConfiguration? = builder.vpcConfiguration
    /**
     * The role the workspace assumes to read its data sources.
     */
    public val workspaceRoleArn: String? = builder.workspaceRoleArn

    /**
     * Every member is nullable here so a builder can be filled in any order; required ones are
     * enforced only in build().
     */
    @SdkDsl
    public class Builder {
        public var accountAccessType: AccountAccessType? = null
        public var authentication: AuthenticationSummary? = null
        public var created: Instant? = null
        public var dataSources: List<DataSourceType>? = null
        public var degradedWorkspaceReason: String? = null
        public var description: String? = null
        public var endpoint: String? = null
        /**
         * Nullable Boolean: null means unset, distinct from false, and correctErrors() leaves it
         * null.
         */
        public var freeTrialConsumed: Boolean? = null
        public var freeTrialExpiration: Instant? = null
        public var grafanaToken: String? = null
        public var grafanaVersion: String? = null
        public var id: String? = null
        public var ipAddressType: IpAddressType? = null
        public var kmsKeyId: String? = null
        public var licenseExpiration: Instant? = null
        public var licenseType: LicenseType? = null
        public var modified: Instant? = null
        public var name: String? = null
        public var networkAccessControl: NetworkAccessConfiguration? = null
        /**
         * Optional list: left null by correctErrors(), unlike dataSources, which gets an empty
         * list.
         */
        public var notificationDestinations: List<NotificationDestinationType>? = null
        public var organizationRoleName: String? = null
        public var organizationalUnits: List<String>? = null
        public var permissionType: PermissionType? = null
        public var stackSetName: String? = null
        public var status: WorkspaceStatus? = null
        /**
         * tags may be null or empty; correctErrors() does not replace null with an empty map,
         * unlike the required lists.
         */
        public var tags: Map<String, String>? = null
        public var vpcConfiguration: VpcConfiguration? = null
        public var workspaceRoleArn: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException for the first null required member, in declaration
         * order: authentication, created, dataSources, endpoint, grafanaVersion, id, modified,
         * status. All other members may be null.
         */
        @PublishedApi
        internal fun build(): WorkspaceDescription = WorkspaceDescription(this)

        // Fills each missing required member with a default, so build() cannot fail. Optional
        // members stay null.
        internal fun correctErrors(): Builder {
            // authentication defaults to a complete nested summary built through its own
            // correctErrors(), never to null.
            if (authentication == null) authentication = AuthenticationSummary.Builder().correctErrors().build()
            // created and modified default to Instant.EPOCH, so a defaulted pair is equal and
            // earlier than any real timestamp after the epoch.
            if (created == null) created = Instant.EPOCH
            // An empty list stands in for missing data sources, so it cannot be told apart from a
            // workspace with none.
            if (dataSources == null) dataSources = emptyList()
            // endpoint, grafanaVersion and id default to empty strings, which build() accepts;
            // code using endpoint as a URL gets an empty one.
            if (endpoint == null) endpoint = ""
            if (grafanaVersion == null) grafanaVersion = ""
            if (id == null) id = ""
            if (modified == null) modified = Instant.EPOCH
            // A missing status becomes WorkspaceStatus.SdkUnknown("no value provided"), so
            // branches on status need an else case to handle it.
            if (status == null) status = WorkspaceStatus.SdkUnknown("no value provided")
            // Members not set above stay as they were, null included.
            return this
        }
    }
}
