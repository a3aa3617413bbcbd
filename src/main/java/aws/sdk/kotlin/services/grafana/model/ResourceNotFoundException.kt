/*
 * Carries the resource id and type of a failed lookup alongside the message. Instances come only
 * from the Builder: `invoke` applies a block to a fresh Builder, and `copy` seeds one from an
 * existing instance. Both then call `build`, which passes through the private constructor's
 * checks. Those checks reject a missing resourceId or resourceType and tag the error as
 * client-side. `correctErrors` can be run on a Builder first so that `build` cannot fail on absent
 * fields.
 */
package aws.sdk.kotlin.services.grafana.model

/**
 * Thrown when a requested resource cannot be found.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : GrafanaException(builder.message) {
    public val resourceId: String

    public val resourceType: String

    init {
        // A Builder lacking either id or type throws IllegalArgumentException here rather than
        // producing an exception object; message alone may stay null.
        resourceId = builder.resourceId ?: throw kotlin.IllegalArgumentException("A non-null value must be provided for resourceId")
        resourceType = builder.resourceType ?: throw kotlin.IllegalArgumentException("A non-null value must be provided for resourceType")
        // Writes the client error type into the metadata map inherited from GrafanaException, so
        // code reading that attribute sees this as a caller-side failure.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.grafana.model.ResourceNotFoundException = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType")
        append(")")
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null message, so a null message does not throw
        // here.
        var result = message.hashCode()
        result = 31 * result + (resourceId.hashCode())
        result = 31 * result + (resourceType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceNotFoundException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * The Builder starts with this instance's three fields, the block overrides any of them, and
     * `build` revalidates the result.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.grafana.model.ResourceNotFoundException = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.grafana.model.ResourceNotFoundException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.grafana.model.ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * Replaces missing values with empty strings.
         */
        internal fun correctErrors(): Builder {
            // Filling nulls with empty strings means a later `build` passes both required-field
            // checks.
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }
}
