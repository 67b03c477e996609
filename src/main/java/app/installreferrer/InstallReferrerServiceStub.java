/*
 * Abstract Binder base for the service side, holding only a constant set to 0.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService, IInterface {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
