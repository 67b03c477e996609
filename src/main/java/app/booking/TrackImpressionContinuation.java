/*
 * Holds the resume state for SessionCollector.emit when it suspends, keeping the label, a cached
 * collector and the last result between calls.
 */
package app.booking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackImpressionContinuation extends ContinuationImpl {
    public int label;
    public SessionCollector cached;
    public final SessionCollector owner;
    public Object result;

    public TrackImpressionContinuation(SessionCollector sessionCollector, Continuation completion) {
        super(completion);
        this.owner = sessionCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int n = this.label;
        // Sets the sign bit of label before re-entering owner.emit with itself, the coroutine flag
        // that makes emit resume at the saved label.
        this.label = n | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
