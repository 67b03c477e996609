/*
 * Client-side Binder proxy that asks the install-referrer service for a Bundle through one
 * transaction. The request and reply parcels are recycled on every path.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        parcel2.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Writes 1 as the non-null marker before the bundle, so the bundle argument must be
        // non-null.
        parcel2.writeInt(1);
        bundle.writeToParcel(parcel2, 0);
        Parcel parcel1 = Parcel.obtain();
        try {
            this.remote.transact(1, parcel2, parcel1, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            parcel1.readException();
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply parcel is recycled before rethrowing. The request parcel is
            // always recycled in finally.
            parcel1.recycle();
            throw e;
        } finally {
            parcel2.recycle();
        }
        // A leading 0 in the reply means the service returned no bundle, so null is returned.
        Bundle result = parcel1.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel1);
        parcel1.recycle();
        return result;
    }
}
