/*
 * Contract for checking or installing a named library against a Context, reporting int codes.
 */
package app.classloading;

import android.content.Context;

public abstract interface LibraryInstaller {
    public abstract int checkInstalled(Context context, String name);
    public abstract int install(Context context, String name, boolean flag);
}
