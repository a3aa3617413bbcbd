package aws.sdk.kotlin.services.grafana.model

/**
 * The identity provider metadata of a SAML configuration: either a URL to fetch it from, or the
 * XML itself. A member this client does not know reads as SdkUnknown.
 */
public sealed class IdpMetadata {
    /**
     * The URL where the identity provider's metadata can be fetched.
     */
    public data class Url(val value: kotlin.String) : IdpMetadata()

    /**
     * The identity provider's metadata as a full XML document.
     */
    public data class Xml(val value: kotlin.String) : IdpMetadata()

    /**
     * Holds a member this client does not know, so new ones still parse.
     */
    public object SdkUnknown : IdpMetadata()
}
