/*
 * Drives the search progress value. Each tick writes the elapsed step count to timerLiveData;
 * finishing writes maxTimerValue and sets loading to false.
 */
package app.carsearch;

import android.os.CountDownTimer;

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final SearchMainViewModel viewModel;

    public ProgressCountDownTimer(SearchMainViewModel viewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        SearchMainViewModel viewModel = this.viewModel;
        viewModel.timerLiveData.setValue(viewModel.maxTimerValue);
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SearchMainViewModel viewModel = this.viewModel;
        // Elapsed time divided by the tick length, e.g. timeoutMillis 30000 with 20000 left and
        // tickMillis 1000 gives step 10.
        int value = (int) ((viewModel.timeoutMillis - millisUntilFinished) / viewModel.tickMillis);
        viewModel.timerLiveData.setValue(value);
    }
}
