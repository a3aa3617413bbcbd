// Stand-in for the runtime, written from its callers: the operation serializer and deserializer contracts.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Turns an operation input into a request. */
interface HttpSerializer<T> {
    /** A serializer whose whole body is built in memory. */
    interface NonStreaming<T> : HttpSerializer<T> {
        fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

/** Turns a response into an operation output (or throws its error). */
interface HttpDeserializer<T> {
    /** A deserializer handed the whole body as bytes (null when there is none). */
    interface NonStreaming<T> : HttpDeserializer<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
