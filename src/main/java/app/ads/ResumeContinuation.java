/*
 * Resume state for `AdSessionResultCollector.collectSessionResult`. On resume it saves the
 * incoming result, sets the sign bit of `label`, and calls that method again with null and itself.
 */
package app.ads;

public final class ResumeContinuation extends gc.c_2 {
    public AdSessionResultCollector delegate;

    public final AdSessionResultCollector owner;

    public Object result;

    public int label;

    public ResumeContinuation(AdSessionResultCollector collector, ec.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectSessionResult(
                null,
                this
        );
    }
}
