package app.installreferrer;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play Store's install-referrer service as InstallReferrerServiceProxy calls it (transaction 1
 * with a Bundle in, a Bundle out).
 */
public interface InstallReferrerService {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
