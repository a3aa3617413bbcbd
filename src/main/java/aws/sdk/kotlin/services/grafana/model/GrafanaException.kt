package aws.sdk.kotlin.services.grafana.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service-specific exceptions thrown by this client. An error code the client
 * does not model is thrown as a plain GrafanaException carrying the service's message.
 */
public open class GrafanaException : ServiceException {
    public constructor(message: String?) : super(message)

    /**
     * Keeps the underlying throwable as the cause, alongside the message.
     */
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
