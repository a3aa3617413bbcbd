// Stand-in for the runtime, written from its callers: the per-call context, which they only pass along.
package aws.smithy.kotlin.runtime.operation

/** Context of one operation call; the callers only hand it on. */
class ExecutionContext
