package aws.sdk.kotlin.services.grafana.model

/**
 * Thrown when the service fails unexpectedly while handling a request.
 */
public class InternalServerException private constructor(builder: Builder) : GrafanaException(builder.message) {
    /**
     * Runs on every construction, so each instance carries the Server error type whichever way it
     * was built.
     */
    init {
        // Marks this error as a server-side fault in the SDK error metadata.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }

    public companion object {
        /**
         * The message may stay null here; only correctErrors() turns a missing one into an empty
         * string.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.grafana.model.InternalServerException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.grafana.model.InternalServerException = InternalServerException(this)

        /**
         * Replaces missing values with empty strings.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
