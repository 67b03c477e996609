/*
 * Coroutine body that, when resetFlag is set, restarts the search if there are no results yet or
 * maxResults differs from maxPages. Otherwise it clears eventLiveData when that holds true. create
 * copies both fields into a new instance, invoke runs it at once and returns its result, and
 * invokeSuspend never suspends.
 */
package app.carsearch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean resetFlag;
    public final SearchMainViewModel viewModel;

    public RefreshSearchCoroutine(boolean resetFlag, SearchMainViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.resetFlag = resetFlag;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshSearchCoroutine(this.resetFlag, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshSearchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        boolean resetFlag = this.resetFlag;
        SearchMainViewModel viewModel = this.viewModel;
        if (resetFlag) {
            // With resetFlag set, existing results and maxResults equal to maxPages, nothing
            // happens.
            if (!viewModel.hasResults || viewModel.maxResults != viewModel.maxPages) {
                viewModel.runSearch();
                return unit;
            }
        } else if (Intrinsics.areEqual(viewModel.eventLiveData.getValue(), Boolean.TRUE)) {
            // resetFlag is false on this branch, so this writes false; any value other than true,
            // including null, is left as it is.
            viewModel.eventLiveData.setValue(resetFlag);
        }
        return unit;
    }
}
