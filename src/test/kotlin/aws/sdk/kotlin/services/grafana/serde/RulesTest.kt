/*
 * Checks the Grafana serde code by feeding it literal JSON and HTTP responses and asserting on the
 * models and exceptions it returns. Document readers and the union writer are called directly on a
 * JsonDeserializer or JsonSerializer. Operation serializers and deserializers are driven through
 * the request and respond helpers, which pass a fresh ExecutionContext to them. Error cases build
 * a response with a status, optional headers and a text body. The assertions read the resulting
 * exception's class, its message and its sdkErrorMetadata attributes.
 */
package aws.sdk.kotlin.services.grafana.serde

import aws.sdk.kotlin.services.grafana.model.AccessDeniedException
import aws.sdk.kotlin.services.grafana.model.ConflictException
import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountRequest
import aws.sdk.kotlin.services.grafana.model.DeleteWorkspaceServiceAccountTokenRequest
import aws.sdk.kotlin.services.grafana.model.GrafanaException
import aws.sdk.kotlin.services.grafana.model.IdpMetadata
import aws.sdk.kotlin.services.grafana.model.InternalServerException
import aws.sdk.kotlin.services.grafana.model.PermissionType
import aws.sdk.kotlin.services.grafana.model.ResourceNotFoundException
import aws.sdk.kotlin.services.grafana.model.Role
import aws.sdk.kotlin.services.grafana.model.SamlConfiguration
import aws.sdk.kotlin.services.grafana.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.grafana.model.ThrottlingException
import aws.sdk.kotlin.services.grafana.model.ValidationException
import aws.sdk.kotlin.services.grafana.model.WorkspaceStatus
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/** The documents no operation reads yet, the model's own rules, and the error paths. */
class RulesTest {
    /**
     * Wraps the UTF-8 bytes of the text in a new deserializer, so each call reads one document
     * from its start.
     */
    private fun reader(json: String) = JsonDeserializer(json.encodeToByteArray())

    @Test
    fun serviceAccountSummaryDocuments() {
        // isDisabled is given as the JSON string "false", and the assertion expects it back as
        // that string.
        val account = deserializeServiceAccountSummaryDocument(reader("""{"grafanaRole":"EDITOR","id":"sa-1","isDisabled":"false","name":"ci"}"""))
        assertEquals(listOf(Role.Editor, "sa-1", "false", "ci"), listOf(account.grafanaRole, account.id, account.disabled, account.name))

        val token = deserializeServiceAccountTokenSummaryDocument(reader("""{"createdAt":10,"expiresAt":20.25,"id":"t-1","lastUsedAt":15,"name":"tk"}"""))
        assertEquals(Instant.ofEpochSecond(10), token.createdAt)
        // A fractional epoch value splits into whole seconds and nanoseconds: 20.25 becomes 20 s
        // plus 0.25 × 10^9 = 250_000_000 ns.
        assertEquals(Instant.ofEpochSecond(20, 250_000_000), token.expiresAt)
        assertEquals(Instant.ofEpochSecond(15), token.lastUsedAt)
        assertEquals(listOf("t-1", "tk"), listOf(token.id, token.name))

        val withKey = deserializeServiceAccountTokenSummaryWithKeyDocument(reader("""{"id":"t-2","key":"glsa_x","name":"tk2"}"""))
        assertEquals(listOf("t-2", "glsa_x", "tk2"), listOf(withKey.id, withKey.key, withKey.name))
    }

    @Test
    fun enumsKeepUnknownValues() {
        assertEquals(PermissionType.CustomerManaged, PermissionType.fromValue("CUSTOMER_MANAGED"))
        // Matching in fromValue is case-sensitive: the lower-case spelling is not folded into
        // CustomerManaged but kept verbatim as SdkUnknown.
        assertEquals(PermissionType.SdkUnknown("customer_managed"), PermissionType.fromValue("customer_managed"))
        assertEquals(WorkspaceStatus.SdkUnknown("HIBERNATING"), WorkspaceStatus.fromValue("HIBERNATING"))
    }

    @Test
    fun requiredMembersAreCheckedOrDefaulted() {
        // The builder DSL rejects the build because resourceId, a required member, was never set;
        // the message names that member.
        val refused = assertFailsWith<IllegalArgumentException> { ResourceNotFoundException { message = "gone"; resourceType = "WORKSPACE" } }
        assertEquals("A non-null value must be provided for resourceId", refused.message)

        // correctErrors fills each required member with an empty string, so build succeeds where
        // the bare builder fails.
        val defaulted = ResourceNotFoundException.Builder().correctErrors().build()
        assertEquals(listOf("", "", ""), listOf(defaulted.message, defaulted.resourceId, defaulted.resourceType))
        // The not-found exception is marked as a client fault.
        assertEquals(ServiceException.ErrorType.Client, defaulted.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])

        // a workspace lacking its id and status still builds, with the defaults
        val ws = DeleteWorkspaceOperationDeserializer().respond(200, """{"workspace":{"endpoint":"e","created":1}}""").workspace
        // The defaults are per type: an empty string for the id, SdkUnknown("no value provided")
        // for the enum, an empty list and the epoch instant, while the optional tags stay null.
        assertEquals("", ws.id)
        assertEquals(WorkspaceStatus.SdkUnknown("no value provided"), ws.status)
        assertEquals(emptyList(), ws.dataSources)
        assertEquals(Instant.EPOCH, ws.modified)
        assertNull(ws.tags)
    }

    @Test
    fun samlConfigurationCopyKeepsWhatItDoesNotChange() {
        // copy starts from the original's values and applies only the changes in its block.
        val original = SamlConfiguration { allowedOrganizations = listOf("a"); loginValidityDuration = 30 }
        val copy = original.copy { loginValidityDuration = 60 }
        assertEquals(listOf("a"), copy.allowedOrganizations)
        assertEquals(60, copy.loginValidityDuration)
        assertEquals(30, original.loginValidityDuration)
        // Setting the changed field back to 30 makes the copy equal to the original, so equality
        // compares values.
        assertEquals(original, copy.copy { loginValidityDuration = 30 })
    }

    @Test
    fun errorCodesBecomeTheirTypedExceptions() {
        // Each of these seven codes should produce its own exception class when
        // CreateWorkspaceApiKey fails.
        val expected = mapOf(
            "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
            "ThrottlingException" to ThrottlingException::class,
            "AccessDeniedException" to AccessDeniedException::class,
            "InternalServerException" to InternalServerException::class,
            "ValidationException" to ValidationException::class,
            "ConflictException" to ConflictException::class,
            "ResourceNotFoundException" to ResourceNotFoundException::class,
        )
        for ((code, type) in expected) {
            val e = assertFailsWith<GrafanaException> {
                CreateWorkspaceApiKeyOperationDeserializer().respond(400, """{"message":"about $code"}""",
                    mapOf("X-Amzn-Errortype" to "$code:http://internal.test/", "X-Amzn-Requestid" to "req-1"))
            }
            assertEquals(type, e::class)
            assertEquals("about $code", e.message)
            // The recorded code is the bare name, without the suffix.
            assertEquals(code, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
            // setAseErrorMetadata copies the request id from the X-Amzn-Requestid header.
            assertEquals("req-1", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.RequestId])
        }
        val conflict = assertFailsWith<ConflictException> {
            // With no header, the code comes from __type, and everything up to the last '#' is
            // dropped: "ns#ConflictException" becomes "ConflictException".
            DeleteWorkspaceOperationDeserializer().respond(409, """{"__type":"ns#ConflictException","message":"busy","resourceId":"g-1","resourceType":"WORKSPACE"}""")
        }
        // The typed exception also carries the body's extra members, not only the message.
        assertEquals(listOf("busy", "g-1", "WORKSPACE"), listOf(conflict.message, conflict.resourceId, conflict.resourceType))
        val missing = assertFailsWith<ResourceNotFoundException> {
            // With no header and no __type, the body's code field names the exception.
            DeleteWorkspaceApiKeyOperationDeserializer().respond(404, """{"code":"ResourceNotFoundException","message":"no key","resourceId":"k1","resourceType":"API_KEY"}""")
        }
        assertEquals(listOf("no key", "k1", "API_KEY"), listOf(missing.message, missing.resourceId, missing.resourceType))
        // a body of no bytes is no body: the header's code still gives the typed exception
        assertFailsWith<ResourceNotFoundException> {
            DeleteWorkspaceApiKeyOperationDeserializer().respond(404, "", mapOf("X-Amzn-Errortype" to "ResourceNotFoundException"))
        }
        // The 500 case also resolves through the header to the typed server-error class.
        assertEquals(InternalServerException::class, assertFailsWith<GrafanaException> {
            DescribeWorkspaceAuthenticationOperationDeserializer().respond(500, """{"message":"down"}""", mapOf("X-Amzn-Errortype" to "InternalServerException"))
        }::class)
    }

    @Test
    fun unmappedCodeBecomesPlainGrafanaException() {
        // DescribeWorkspaceConfiguration does not map ConflictException
        val e = assertFailsWith<GrafanaException> {
            // The code reaches the deserializer but is not mapped for this operation.
            DescribeWorkspaceConfigurationOperationDeserializer().respond(409, """{"message":"busy"}""", mapOf("X-Amzn-Errortype" to "ConflictException"))
        }
        // An unmapped code falls back to the base class but still keeps the body's message and the
        // code in its metadata.
        assertEquals(GrafanaException::class, e::class)
        assertEquals("busy", e.message)
        assertEquals("ConflictException", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun errorBodyThatIsNotJsonKeepsItsCause() {
        val e = assertFailsWith<GrafanaException> {
            // The HTML body cannot be parsed as a JSON object, so reading the error details fails.
            DeleteWorkspaceServiceAccountOperationDeserializer().respond(502, "<html>Bad Gateway</html>")
        }
        assertEquals(GrafanaException::class, e::class)
        // The parse failure is wrapped in a base exception with a fixed message, and the original
        // exception is kept as its cause.
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
        // The response is recorded in the metadata even though the body could not be read.
        assertNotNull(e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse])
    }

    @Test
    fun serviceAccountSerializersRefuseNullIds() {
        val account = assertFailsWith<IllegalArgumentException> {
            // The request sets only workspaceId and leaves serviceAccountId null, so building the
            // URI path fails with a message naming serviceAccountId.
            DeleteWorkspaceServiceAccountOperationSerializer().request(DeleteWorkspaceServiceAccountRequest { workspaceId = "g-1" })
        }
        assertEquals("serviceAccountId is bound to the URI and must not be null", account.message)
        val token = assertFailsWith<IllegalArgumentException> {
            // Both earlier path ids are set here, so the check reaches tokenId and reports it.
            DeleteWorkspaceServiceAccountTokenOperationSerializer().request(DeleteWorkspaceServiceAccountTokenRequest { workspaceId = "g-1"; serviceAccountId = "sa-1" })
        }
        assertEquals("tokenId is bound to the URI and must not be null", token.message)
    }

    @Test
    fun nullInsideAListFailsTheResponse() {
        val e = assertFailsWith<DeserializationException> {
            // A null element in dataSources fails the whole response rather than being dropped
            // from the list.
            DeleteWorkspaceOperationDeserializer().respond(200, """{"workspace":{"id":"g-1","dataSources":["PROMETHEUS",null]}}""")
        }
        assertEquals("Invalid server response, missing required field from 'dataSources'.", e.message)
    }

    @Test
    fun idpMetadataUnionBranches() {
        // Writing the Url branch produces an object with a single url key.
        val written = JsonSerializer().apply { serializeIdpMetadataDocument(this, IdpMetadata.Url("https://idp.test")) }
        assertEquals("""{"url":"https://idp.test"}""", written.toByteArray().decodeToString())
        // The SdkUnknown branch cannot be written and is refused.
        assertFailsWith<IllegalArgumentException> { serializeIdpMetadataDocument(JsonSerializer(), IdpMetadata.SdkUnknown) }

        val body = """{"authentication":{"providers":["SAML"],"saml":{"status":"CONFIGURED","configuration":{"idpMetadata":%s}}}}"""
        // An unrecognised member key in idpMetadata is read as SdkUnknown instead of failing.
        val unknown = DescribeWorkspaceAuthenticationOperationDeserializer().respond(200, body.format("""{"file":"x"}"""))
        assertIs<IdpMetadata.SdkUnknown>(unknown.authentication.saml?.configuration?.idpMetadata)
        // An idpMetadata object with no member at all fails deserialization.
        assertFailsWith<DeserializationException> { DescribeWorkspaceAuthenticationOperationDeserializer().respond(200, body.format("{}")) }
    }
}
