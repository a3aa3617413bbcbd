/*
 * Models the service's validation error as a GrafanaException whose message comes from a Builder
 * filled in by the block given to the companion invoke. Each instance is tagged as a client fault
 * when it is constructed, so its error metadata names the request as the cause.
 */
package aws.sdk.kotlin.services.grafana.model

/**
 * Thrown when a request's values fail the service's validation.
 */
public class ValidationException private constructor(builder: Builder) : GrafanaException(builder.message) {
    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        /**
         * The Builder's constructor and build are internal, so code outside the module creates the
         * exception through this function.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.grafana.model.ValidationException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.grafana.model.ValidationException = ValidationException(this)

        /**
         * Replaces missing values with empty strings.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
