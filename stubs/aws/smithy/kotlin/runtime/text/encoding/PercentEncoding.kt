// Stand-in for the runtime, written from its callers: percent-encoding of URL path segments and labels.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encodes every UTF-8 byte except the characters in [kept]. */
class PercentEncoding private constructor(private val kept: Set<Char>) {
    /** [decoded] with each byte outside the kept set written as %XX (upper-case hex). */
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.encodeToByteArray()) {
            val b = byte.toInt() and 0xFF
            if (b < 0x80 && b.toChar() in kept) append(b.toChar()) else append('%').append(HEX[b shr 4]).append(HEX[b and 0xF])
        }
    }

    companion object {
        private const val HEX = "0123456789ABCDEF"
        private val UNRESERVED: Set<Char> = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        /** For a literal path segment: keeps the unreserved characters and ! $ & ' ( ) * + , ; = : @. */
        val path: PercentEncoding = PercentEncoding(UNRESERVED + "!$&'()*+,;=:@".toSet())

        /** For a label bound into the path: keeps only A-Z a-z 0-9 - . _ ~, so "/" stays in one segment. */
        val smithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
