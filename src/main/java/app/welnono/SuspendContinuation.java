package app.welnono;

import coroutines.g_2;

import gc.c_2;

public final class SuspendContinuation extends c_2 {
    public final SessionResultCollector owner;
    public Object result;
    public SessionResultCollector pendingOwner;
    public int stateFlags;

    public SuspendContinuation(SessionResultCollector sessionResultCollector, g_2 continuation) {
        super(continuation);
        this.owner = sessionResultCollector;
    }

    /**
     * The result is stored before handleSessionResult is re-entered with this continuation and a
     * null first argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.handleSessionResult(null, this);
    }
}
