package app.install;

import com.zennoto.rentalcars.ui.main.MainViewModel;

import coroutines.g_2;

import fc.a;

import gc.i_2;

import kotlinx.coroutines.CoroutineScope;

import mc.c_2;

import zb.q_2;

/**
 * The body only sets the view model's state to true and never suspends.
 */
public final class LoadingStateCoroutine extends i_2 implements c_2 {

    public final MainViewModel viewModel;

    public LoadingStateCoroutine(MainViewModel viewModel, g_2 continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final g_2 create(Object obj, g_2 completion) {
        return new LoadingStateCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        // Each invoke builds a fresh instance, so the view model is the only state shared between
        // runs.
        LoadingStateCoroutine self = (LoadingStateCoroutine) create((CoroutineScope) p1, (g_2) obj);
        q_2 unit = q_2.a;
        // The body's result is dropped and Unit is returned directly.
        self.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a aVar = a.COROUTINE_SUSPENDED;
        ea.a.o0(obj);
        viewModel.mutableState.setValue(true);
        return q_2.a;
    }
}
