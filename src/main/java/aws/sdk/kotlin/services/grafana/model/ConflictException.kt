package aws.sdk.kotlin.services.grafana.model

/**
 * Thrown when a request conflicts with the current state of a resource.
 */
public class ConflictException private constructor(builder: Builder) : GrafanaException(builder.message) {
    /**
     * The ID of the resource that is associated with the error.
     */
    public val resourceId: kotlin.String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    /**
     * The type of the resource that is associated with the error.
     */
    public val resourceType: kotlin.String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    /**
     * Runs after the two requireNotNull checks above, since initializers run in declaration order.
     * A failed check skips this block.
     */
    init {
        // Marks this error as a client-side fault in the SDK error metadata.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        /**
         * Throws IllegalArgumentException unless resourceId and resourceType are both set. message
         * may stay null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.grafana.model.ConflictException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * Call correctErrors() first when members may be missing, or this can throw.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.grafana.model.ConflictException = ConflictException(this)

        /**
         * Replaces missing values with empty strings.
         */
        internal fun correctErrors(): Builder {
            // After this, an empty resourceId or resourceType cannot be told apart from a missing
            // one.
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }
}
