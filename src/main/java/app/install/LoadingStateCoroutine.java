/*
 * A coroutine body that sets the view model's mutable state to true when run; create copies it for
 * a new continuation, and invoke builds that copy and runs it at once.
 */
package app.install;

import com.zennoto.rentalcars.ui.main.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;

    public LoadingStateCoroutine(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadingStateCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        // Each invoke runs a fresh instance from create, not this one; the scope argument is only
        // cast, never kept.
        LoadingStateCoroutine self = (LoadingStateCoroutine) create((CoroutineScope) p1, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        self.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result passed in is a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        viewModel.getMutableState().setValue(true);
        return Unit.INSTANCE;
    }
}
