/*
 * Holds the suspended state of SearchResultCollector.handleResult: the saved collector, the last
 * result and the resume label. When resumed, it stores the result and calls handleResult again
 * with itself, so that call picks up where it stopped.
 */
package app.carsearch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DataLoaderContinuation extends ContinuationImpl {
    public SearchResultCollector state;
    public Object result;
    public int label;
    public final SearchResultCollector owner;

    public DataLoaderContinuation(SearchResultCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
