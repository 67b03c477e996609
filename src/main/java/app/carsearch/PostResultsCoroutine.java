package app.carsearch;

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.OneShot;

/**
 * Coroutine that hands the result list to noResultLiveData wrapped in a OneShot. LiveData.setValue
 * throws off the main thread, so launch this on the main dispatcher.
 */
public final class PostResultsCoroutine extends gc.i_2 implements mc.c_2 {
    public final SearchMainViewModel viewModel;
    public final ArrayList list;

    public PostResultsCoroutine(SearchMainViewModel viewModel, ArrayList list, ec.g_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public final ec.g_2 create(Object value, ec.g_2 completion) {
        return new PostResultsCoroutine(viewModel, list, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend has no suspension point here, so its return value is dropped and the work
        // is done when invoke returns.
        PostResultsCoroutine coroutine = (PostResultsCoroutine) create((CoroutineScope) scope, (ec.g_2) completion);
        zb.q_2 unit = zb.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ea.a.o0(result);
        viewModel.noResultLiveData.setValue(new OneShot(list));
        return zb.q_2.a;
    }
}
