package app.carsearch;

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * With resetFlag set, reruns the search unless results exist and maxResults equals maxPages.
 * Without it, a TRUE eventLiveData is cleared.
 */
public final class RefreshSearchCoroutine extends gc.i_2 implements mc.c_2 {
    public final boolean resetFlag;
    public final SearchMainViewModel viewModel;

    public RefreshSearchCoroutine(boolean resetFlag, SearchMainViewModel viewModel, ec.g_2 completion) {
        super(2, completion);
        this.resetFlag = resetFlag;
        this.viewModel = viewModel;
    }

    @Override
    public final ec.g_2 create(Object value, ec.g_2 completion) {
        return new RefreshSearchCoroutine(this.resetFlag, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshSearchCoroutine) create((CoroutineScope) scope, (ec.g_2) completion)).invokeSuspend(zb.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ea.a.o0(result);
        zb.q_2 unit = zb.q_2.a;
        boolean resetFlag = this.resetFlag;
        SearchMainViewModel viewModel = this.viewModel;
        if (resetFlag) {
            if (!viewModel.hasResults || viewModel.maxResults != viewModel.maxPages) {
                viewModel.runSearch();
                return unit;
            }
        } else if (ea.a.e(viewModel.eventLiveData.getValue(), Boolean.TRUE)) {
            // resetFlag is false on this branch, so this always stores FALSE.
            viewModel.eventLiveData.setValue(resetFlag);
        }
        return unit;
    }
}
