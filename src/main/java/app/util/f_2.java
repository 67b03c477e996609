package app.util;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * The bitmap configs Coil lets transformations work in (Coil keeps its own copy internal). a_2 is
 * the name UriCacheKey reads it under.
 */
public final class f_2 {
    public static final Bitmap.Config[] a_2 = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[] {Bitmap.Config.ARGB_8888};
}
