/*
 * Coroutine body that posts a list to the view model's noResultLiveData, wrapped in a OneShot.
 * create copies the view model and list into a fresh instance for each start, and invoke runs that
 * instance straight away. invokeSuspend never suspends, so the value is set within that single
 * call.
 */
package app.carsearch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.OneShot;

public final class PostResultsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchMainViewModel viewModel;
    public final ArrayList list;

    public PostResultsCoroutine(SearchMainViewModel viewModel, ArrayList list, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PostResultsCoroutine(viewModel, list, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PostResultsCoroutine coroutine = (PostResultsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is posted.
        ResultKt.throwOnFailure(result);
        viewModel.noResultLiveData.setValue(new OneShot(list));
        return Unit.INSTANCE;
    }
}
