/*
 * A Kotlin continuation for the suspending handleSessionResult. When resumed, invokeSuspend stores
 * the result, sets the sign bit of stateFlags, and calls handleSessionResult again with null as
 * the first argument and this continuation.
 */
package app.welnono;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;



public final class SuspendContinuation extends ContinuationImpl {
    public final SessionResultCollector owner;
    public Object result;
    public SessionResultCollector pendingOwner;
    public int stateFlags;

    public SuspendContinuation(SessionResultCollector sessionResultCollector, Continuation continuation) {
        super(continuation);
        this.owner = sessionResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.handleSessionResult(null, this);
    }
}
