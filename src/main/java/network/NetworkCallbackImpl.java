package network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4;
import com.zennoto.rentalcars.ui.cardetail.CarDetailViewModel;

/**
 * A screen's network callback; kind picks the screen. Kind 2 is the car detail screen: when a
 * network comes back after the deals failed to load, they are loaded again.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final Object host;
    public final int kind;

    public NetworkCallbackImpl(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        if (kind == 2) {
            CarDetailActivity4 activity = (CarDetailActivity4) host;
            activity.runOnUiThread(() -> {
                CarDetailViewModel viewModel = activity.getViewModel();
                if (Boolean.TRUE.equals(viewModel.getMessageLiveData().getValue())) {
                    viewModel.loadSessionData();
                }
            });
        }
    }
}
