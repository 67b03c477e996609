/*
 * Holds the resume state for AdSessionCollector.emit when it suspends, carrying the label, a
 * cached collector and the last result between calls.
 */
package app.booking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAdsContinuation extends ContinuationImpl {
    public int label;
    public AdSessionCollector cached;
    public final AdSessionCollector owner;
    public Object result;

    public LoadAdsContinuation(AdSessionCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label before re-entering owner.emit with this continuation, the
        // coroutine flag for resuming at the saved label rather than starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
