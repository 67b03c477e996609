package app.install;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.zennoto.rentalcars.ui.main.MainActivity4;

/**
 * Listens to the in-app update's install state and offers the restart once the update has been
 * downloaded.
 */
public final class MainActivityHolder implements InstallStateUpdatedListener {

    public final MainActivity4 activity;

    public MainActivityHolder(MainActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar();
        }
    }
}
