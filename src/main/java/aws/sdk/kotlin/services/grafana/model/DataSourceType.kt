/*
 * Maps the service's data-source wire strings to a closed set of singleton objects. A data-class
 * fallback keeps unrecognized strings intact. fromValue is the parsing path: each known string
 * returns its object, and anything else becomes SdkUnknown holding the raw text. Every variant
 * gives the wire string back through value.
 */
package aws.sdk.kotlin.services.grafana.model

/**
 * The kinds of data source a workspace is given permissions to read.
 */
sealed class DataSourceType {
    /**
     * value holds the wire form and differs from toString; for example, Xray.value is "XRAY" but
     * Xray.toString() is "Xray".
     */
    abstract val value: String

    companion object {
        /**
         * Matching is exact and case-sensitive, so "xray" or "" become SdkUnknown("xray") or
         * SdkUnknown(""), not a known object.
         */
        fun fromValue(value: String): DataSourceType = when(value) {
            "AMAZON_OPENSEARCH_SERVICE" -> AmazonOpensearchService
            "ATHENA" -> Athena
            "CLOUDWATCH" -> Cloudwatch
            "PROMETHEUS" -> Prometheus
            "REDSHIFT" -> Redshift
            "SITEWISE" -> Sitewise
            "TIMESTREAM" -> Timestream
            "TWINMAKER" -> Twinmaker
            "XRAY" -> Xray
            else -> SdkUnknown(value)
        }
    }

    object AmazonOpensearchService : DataSourceType() {
        override val value: String = "AMAZON_OPENSEARCH_SERVICE"
        override fun toString(): String = "AmazonOpensearchService"
    }

    object Athena : DataSourceType() {
        override val value: String = "ATHENA"
        override fun toString(): String = "Athena"
    }

    object Cloudwatch : DataSourceType() {
        override val value: String = "CLOUDWATCH"
        override fun toString(): String = "Cloudwatch"
    }

    object Prometheus : DataSourceType() {
        override val value: String = "PROMETHEUS"
        override fun toString(): String = "Prometheus"
    }

    object Redshift : DataSourceType() {
        override val value: String = "REDSHIFT"
        override fun toString(): String = "Redshift"
    }

    object Sitewise : DataSourceType() {
        override val value: String = "SITEWISE"
        override fun toString(): String = "Sitewise"
    }

    object Timestream : DataSourceType() {
        override val value: String = "TIMESTREAM"
        override fun toString(): String = "Timestream"
    }

    object Twinmaker : DataSourceType() {
        override val value: String = "TWINMAKER"
        override fun toString(): String = "Twinmaker"
    }

    object Xray : DataSourceType() {
        override val value: String = "XRAY"
        override fun toString(): String = "Xray"
    }

    /**
     * The `SdkUnknown` is used by the SDK to hold any new, unknown, returned values.
     * from the service.
     * Any code branching on this must always have an `else` clause.
     */
    data class SdkUnknown(override val value: String) : DataSourceType() {
        /**
         * Because SdkUnknown is a data class, two instances holding the same text are equal; for
         * example, fromValue("GRAPHITE") equals SdkUnknown("GRAPHITE").
         */
        override fun toString(): String = "SdkUnknown($value)"
    }
}
