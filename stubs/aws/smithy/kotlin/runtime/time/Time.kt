// Stand-in for the runtime, written from its callers: the timestamp type and its wire formats.
package aws.smithy.kotlin.runtime.time

/** A point in time; the JDK's type. */
typealias Instant = java.time.Instant

/** How a timestamp is written on the wire. */
enum class TimestampFormat {
    /** A JSON number of seconds since 1970-01-01T00:00:00Z, fractions allowed. */
    EPOCH_SECONDS,
}
