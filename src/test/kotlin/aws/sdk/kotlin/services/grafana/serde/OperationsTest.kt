/*
 * Runs request serializers and response deserializers for several workspace operations. Each test
 * builds a request model and checks the method, path, JSON body or headers produced. It then feeds
 * a status and a JSON body to the matching deserializer and checks the model that comes back.
 * samlBody and expectedSaml describe one SAML configuration in wire and model form, so reading and
 * writing are checked against the same values.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AccountAccessType
import aws.sdk.kotlin.services.grafana.model.AssertionAttributes
import aws.sdk.kotlin.services.grafana.model.AuthenticationProviderTypes
import aws.sdk.kotlin.services.grafana.model.CreateWorkspaceApiKeyRequest
import aws.sdk.kotlin.services.grafana.model.DataSourceType
import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceApiKeyRequest
import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceRequest
import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountRequest
import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountTokenRequest
import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceAuthenticationRequest
import aws.sdk.kotlin.services.grafana.model.DescribeWorkspaceConfigurationRequest
import aws.sdk.kotlin.services.grafana.model.IdpMetadata
import aws.sdk.kotlin.services.grafana.model.IpAddressType
import aws.sdk.kotlin.services.grafana.model.LicenseType
import aws.sdk.kotlin.services.grafana.model.NotificationDestinationType
import aws.sdk.kotlin.services.grafana.model.PermissionType
import aws.sdk.kotlin.services.grafana.model.Role
import aws.sdk.kotlin.services.grafana.model.RoleValues
import aws.sdk.kotlin.services.grafana.model.SamlConfiguration
import aws.sdk.kotlin.services.grafana.model.SamlConfigurationStatus
import aws.sdk.kotlin.services.grafana.model.UpdateAction
import aws.sdk.kotlin.services.grafana.model.UpdateInstruction
import aws.sdk.kotlin.services.grafana.model.UpdatePermissionsRequest
import aws.sdk.kotlin.services.grafana.model.UpdateWorkspaceAuthenticationRequest
import aws.sdk.kotlin.services.grafana.model.User
import aws.sdk.kotlin.services.grafana.model.UserType
import aws.sdk.kotlin.services.grafana.model.WorkspaceStatus
import aws.smithy.kotlin.runtime.http.HttpBody
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

/** One test per operation: the request it sends and the response it reads. */
class OperationsTest {
    /**
     * The raw string keeps line breaks and indentation inside the JSON; they sit between tokens,
     * so parsing must ignore them. Two tests splice it in as the saml value, and its configuration
     * matches expectedSaml, with idpMetadata in url form.
     */
    private val samlBody = """{"configuration":{"allowedOrganizations":["org-a","org-b"],
        "assertionAttributes":{"email":"mail","groups":"grp","login":"login","name":"nm","org":"o","role":"rl"},
        "idpMetadata":{"url":"https://idp.test/metadata"},"loginValidityDuration":120,
        "roleValues":{"admin":["admins"],"editor":["editors"]}},"status":"CONFIGURED"}"""

    /**
     * Covers a POST whose path label needs escaping and whose body holds three members, then a 200
     * response with three strings.
     */
    @Test
    fun createWorkspaceApiKey() {
        val request = CreateWorkspaceApiKeyOperationSerializer().request(CreateWorkspaceApiKeyRequest {
            // Worked: '/' becomes %2F and ' ' becomes %20, giving g%2F1%20x in the expected path.
            workspaceId = "g/1 x"
            keyName = "k1"
            keyRole = "ADMIN"
            secondsToLive = 60
        })
        // the label keeps '/' and ' ' inside one segment
        assertEquals("POST /workspaces/g%2F1%20x/apikeys", request.line)
        // workspaceId appears only in the path, not in the body, and secondsToLive is written as
        // the bare number 60.
        assertEquals("""{"keyName":"k1","keyRole":"ADMIN","secondsToLive":60}""", request.json)
        // The body is non-empty, so a JSON Content-Type is expected.
        assertEquals("application/json", request.headers["Content-Type"])

        val response = CreateWorkspaceApiKeyOperationDeserializer().respond(200, """{"key":"secret","keyName":"k1","workspaceId":"g-1"}""")
        assertEquals(listOf("secret", "k1", "g-1"), listOf(response.key, response.keyName, response.workspaceId))
    }

    /**
     * Covers a DELETE whose two identifiers both go into the path.
     */
    @Test
    fun deleteWorkspaceApiKey() {
        val request = DeleteWorkspaceApiKeyOperationSerializer().request(DeleteWorkspaceApiKeyRequest { workspaceId = "g-1"; keyName = "k1" })
        assertEquals("DELETE /workspaces/g-1/apikeys/k1", request.line)
        // Neither member goes into the body, so the request carries HttpBody.Empty.
        assertIs<HttpBody.Empty>(request.body)

        val response = DeleteWorkspaceApiKeyOperationDeserializer().respond(200, """{"keyName":"k1","workspaceId":"g-1"}""")
        assertEquals(listOf("k1", "g-1"), listOf(response.keyName, response.workspaceId))
    }

    /**
     * Covers the DELETE path, then a 202 response whose workspace object holds strings, a boolean,
     * enums, enum lists, epoch timestamps, string lists, a string map and nested objects.
     */
    @Test
    fun deleteWorkspace() {
        assertEquals("DELETE /workspaces/g-1", DeleteWorkspaceOperationSerializer().request(DeleteWorkspaceRequest { workspaceId = "g-1" }).line)

        val ws = DeleteWorkspaceOperationDeserializer().respond(202, """{"workspace":{
            "accountAccessType":"ORGANIZATION",
            "authentication":{"providers":["AWS_SSO","SAML"],"samlConfigurationStatus":"CONFIGURED"},
            "created":1700000000,"dataSources":["PROMETHEUS","XRAY"],"degradedWorkspaceReason":"none",
            "description":"team","endpoint":"g-1.grafana.test","freeTrialConsumed":true,
            "freeTrialExpiration":1700000100.5,"grafanaToken":"tok","grafanaVersion":"10.4","id":"g-1",
            "ipAddressType":"DUALSTACK","kmsKeyId":"kms-1","licenseExpiration":1700000200,"licenseType":"ENTERPRISE",
            "modified":1700000300,"name":"ws","networkAccessControl":{"prefixListIds":["pl-1"],"vpceIds":["vpce-1"]},
            "notificationDestinations":["SNS"],"organizationRoleName":"orgRole","organizationalUnits":["ou-1"],
            "permissionType":"SERVICE_MANAGED","stackSetName":"ss","status":"ACTIVE","tags":{"team":"obs","env":"dev"},
            "vpcConfiguration":{"securityGroupIds":["sg-1"],"subnetIds":["sn-1","sn-2"]},"workspaceRoleArn":"arn:role"}}""").workspace
        // Enums map from their wire strings, for example "ORGANIZATION" to
        // AccountAccessType.Organization and "SERVICE_MANAGED" to PermissionType.ServiceManaged.
        assertEquals(AccountAccessType.Organization, ws.accountAccessType)
        // Enum lists keep payload order: AWS_SSO, then SAML.
        assertEquals(listOf(AuthenticationProviderTypes.AwsSso, AuthenticationProviderTypes.Saml), ws.authentication.providers)
        assertEquals(SamlConfigurationStatus.Configured, ws.authentication.samlConfigurationStatus)
        // A whole epoch-second number gives an Instant with no fractional part.
        assertEquals(Instant.ofEpochSecond(1700000000), ws.created)
        assertEquals(listOf(DataSourceType.Prometheus, DataSourceType.Xray), ws.dataSources)
        // Seven strings are checked as one list, so the accessor order on the next line must match
        // these expected values one to one.
        assertEquals(listOf("none", "team", "g-1.grafana.test", "tok", "10.4", "g-1", "kms-1"),
            listOf(ws.degradedWorkspaceReason, ws.description, ws.endpoint, ws.grafanaToken, ws.grafanaVersion, ws.id, ws.kmsKeyId))
        assertEquals(true, ws.freeTrialConsumed)
        // Worked: 1700000100.5 splits into 1700000100 seconds plus 500_000_000 nanoseconds.
        assertEquals(Instant.ofEpochSecond(1700000100, 500_000_000), ws.freeTrialExpiration)
        assertEquals(IpAddressType.Dualstack, ws.ipAddressType)
        assertEquals(Instant.ofEpochSecond(1700000200), ws.licenseExpiration)
        assertEquals(LicenseType.Enterprise, ws.licenseType)
        assertEquals(Instant.ofEpochSecond(1700000300), ws.modified)
        assertEquals(listOf("ws", "orgRole", "ss", "arn:role"), listOf(ws.name, ws.organizationRoleName, ws.stackSetName, ws.workspaceRoleArn))
        assertEquals(listOf("pl-1"), ws.networkAccessControl?.prefixListIds)
        assertEquals(listOf("vpce-1"), ws.networkAccessControl?.vpceIds)
        assertEquals(listOf(NotificationDestinationType.Sns), ws.notificationDestinations)
        assertEquals(listOf("ou-1"), ws.organizationalUnits)
        assertEquals(PermissionType.ServiceManaged, ws.permissionType)
        assertEquals(WorkspaceStatus.Active, ws.status)
        // Map equality ignores entry order, so the check holds whatever order the tags were read
        // in.
        assertEquals(mapOf("team" to "obs", "env" to "dev"), ws.tags)
        assertEquals(listOf("sg-1"), ws.vpcConfiguration?.securityGroupIds)
        // List order follows the payload: sn-1 before sn-2.
        assertEquals(listOf("sn-1", "sn-2"), ws.vpcConfiguration?.subnetIds)
    }

    /**
     * Covers a DELETE with two path labels and a response echoing both identifiers.
     */
    @Test
    fun deleteWorkspaceServiceAccount() {
        val request = DeleteWorkspaceServiceAccountOperationSerializer().request(DeleteWorkspaceServiceAccountRequest { workspaceId = "g-1"; serviceAccountId = "sa-1" })
        assertEquals("DELETE /workspaces/g-1/serviceaccounts/sa-1", request.line)

        val response = DeleteWorkspaceServiceAccountOperationDeserializer().respond(200, """{"serviceAccountId":"sa-1","workspaceId":"g-1"}""")
        assertEquals(listOf("sa-1", "g-1"), listOf(response.serviceAccountId, response.workspaceId))
    }

    /**
     * The three path labels appear in the order workspace, service account, token.
     */
    @Test
    fun deleteWorkspaceServiceAccountToken() {
        val request = DeleteWorkspaceServiceAccountTokenOperationSerializer().request(DeleteWorkspaceServiceAccountTokenRequest {
            workspaceId = "g-1"; serviceAccountId = "sa-1"; tokenId = "t-1"
        })
        assertEquals("DELETE /workspaces/g-1/serviceaccounts/sa-1/tokens/t-1", request.line)

        val response = DeleteWorkspaceServiceAccountTokenOperationDeserializer().respond(200, """{"serviceAccountId":"sa-1","tokenId":"t-1","workspaceId":"g-1"}""")
        assertEquals(listOf("sa-1", "t-1", "g-1"), listOf(response.serviceAccountId, response.tokenId, response.workspaceId))
    }

    /**
     * Covers the GET path, then an authentication object that nests awsSso and, under saml, the
     * shared samlBody.
     */
    @Test
    fun describeWorkspaceAuthentication() {
        val request = DescribeWorkspaceAuthenticationOperationSerializer().request(DescribeWorkspaceAuthenticationRequest { workspaceId = "g-1" })
        assertEquals("GET /workspaces/g-1/authentication", request.line)

        val auth = DescribeWorkspaceAuthenticationOperationDeserializer().respond(200,
            """{"authentication":{"providers":["AWS_SSO","SAML"],"awsSso":{"ssoClientId":"sso-1"},"saml":$samlBody}}""").authentication
        assertEquals(listOf(AuthenticationProviderTypes.AwsSso, AuthenticationProviderTypes.Saml), auth.providers)
        assertEquals("sso-1", auth.awsSso?.ssoClientId)
        // The status string CONFIGURED goes through deserializeSamlAuthenticationDocument to
        // SamlConfigurationStatus.Configured.
        assertEquals(SamlConfigurationStatus.Configured, auth.saml?.status)
        // Comparing with expectedSaml covers each branch of deserializeSamlConfigurationDocument:
        // the organizations list, the three nested readers and the integer.
        assertEquals(expectedSaml, auth.saml?.configuration)
    }

    /**
     * Covers a GET path and a response in which unrelated keys must not disturb the two known
     * members.
     */
    @Test
    fun describeWorkspaceConfiguration() {
        val request = DescribeWorkspaceConfigurationOperationSerializer().request(DescribeWorkspaceConfigurationRequest { workspaceId = "g-1" })
        assertEquals("GET /workspaces/g-1/configuration", request.line)

        // unknown keys, nested or not, and null members are passed over
        val response = DescribeWorkspaceConfigurationOperationDeserializer().respond(200,
            """{"extra":{"a":[1,{"b":2}]},"configuration":"{\"plugins\":{}}","more":null,"grafanaVersion":"9.4"}""")
        // The configuration member stays a string; its JSON text is not parsed into an object.
        assertEquals("""{"plugins":{}}""", response.configuration)
        assertEquals("9.4", response.grafanaVersion)
    }

    /**
     * Covers a PATCH whose body is built from two instructions through
     * serializeUpdateInstructionDocument and serializeUserDocument.
     */
    @Test
    fun updatePermissions() {
        val request = UpdatePermissionsOperationSerializer().request(UpdatePermissionsRequest {
            workspaceId = "g-1"
            // The two instructions differ in action, role and user type, so each enum shows its
            // wire value: Add as ADD, Viewer as VIEWER and SsoGroup as SSO_GROUP.
            updateInstructionBatch = listOf(
                UpdateInstruction { action = UpdateAction.Add; role = Role.Admin; users = listOf(User { id = "u-1"; type = UserType.SsoUser }) },
                UpdateInstruction { action = UpdateAction.Revoke; role = Role.Viewer; users = listOf(User { id = "g-9"; type = UserType.SsoGroup }) },
            )
        })
        assertEquals("PATCH /workspaces/g-1/permissions", request.line)
        // Instructions keep list order. Inside each object the keys follow the serializers'
        // statement order: action, role, users, and id then type for each user.
        assertEquals("""{"updateInstructionBatch":[""" +
            """{"action":"ADD","role":"ADMIN","users":[{"id":"u-1","type":"SSO_USER"}]},""" +
            """{"action":"REVOKE","role":"VIEWER","users":[{"id":"g-9","type":"SSO_GROUP"}]}]}""", request.json)
    }

    /**
     * Covers a POST carrying a full SAML configuration, then a response that reads one back.
     */
    @Test
    fun updateWorkspaceAuthentication() {
        val request = UpdateWorkspaceAuthenticationOperationSerializer().request(UpdateWorkspaceAuthenticationRequest {
            workspaceId = "g-1"
            authenticationProviders = listOf(AuthenticationProviderTypes.Saml)
            // copy changes only idpMetadata, from the Url form to Xml; every other member comes
            // from expectedSaml.
            samlConfiguration = expectedSaml.copy { idpMetadata = IdpMetadata.Xml("<md/>") }
        })
        assertEquals("POST /workspaces/g-1/authentication", request.line)
        // Keys follow the statement order of serializeSamlConfigurationDocument.
        // loginValidityDuration 120 is present because it is not 0, and the Xml variant is written
        // as {"xml":"<md/>"}.
        assertEquals("""{"authenticationProviders":["SAML"],"samlConfiguration":{"allowedOrganizations":["org-a","org-b"],""" +
            """"assertionAttributes":{"email":"mail","groups":"grp","login":"login","name":"nm","org":"o","role":"rl"},""" +
            """"idpMetadata":{"xml":"<md/>"},"loginValidityDuration":120,"roleValues":{"admin":["admins"],"editor":["editors"]}}}""", request.json)

        val auth = UpdateWorkspaceAuthenticationOperationDeserializer().respond(200,
            """{"authentication":{"providers":["SAML"],"saml":$samlBody}}""").authentication
        assertEquals(listOf(AuthenticationProviderTypes.Saml), auth.providers)
        // Compared with expectedSaml, not the Xml copy sent above, because samlBody carries
        // idpMetadata in url form.
        assertEquals(expectedSaml, auth.saml?.configuration)
    }

    /**
     * Declared below the tests yet initialized with the instance, before any test method runs; it
     * is the model form of samlBody's configuration.
     */
    private val expectedSaml = SamlConfiguration {
        allowedOrganizations = listOf("org-a", "org-b")
        assertionAttributes = AssertionAttributes { email = "mail"; groups = "grp"; login = "login"; name = "nm"; org = "o"; role = "rl" }
        idpMetadata = IdpMetadata.Url("https://idp.test/metadata")
        // The value is non-zero, so the request JSON includes the key; with 0 the serializer would
        // leave it out.
        loginValidityDuration = 120
        roleValues = RoleValues { admin = listOf("admins"); editor = listOf("editors") }
    }
}
