package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The single sign-on settings of a workspace.
 */
public class AwsSsoAuthentication private constructor(builder: Builder) {
    /**
     * The ID of the single sign-on client application of the workspace.
     */
    public val ssoClientId: String? = builder.ssoClientId

    @SdkDsl
    public class Builder {
        /**
         * This may stay null, and build() accepts that.
         */
        public var ssoClientId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Never throws, because the only member is optional.
         */
        @PublishedApi
        internal fun build(): AwsSsoAuthentication = AwsSsoAuthentication(this)

        // Nothing to correct: every member is optional.
        internal fun correctErrors(): Builder = this
    }
}
