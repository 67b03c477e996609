/*
 * A static table, filled once at class load, that maps the integer binding ids 0 to 8 to their
 * variable names.
 */
package app.databinding;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    /**
     * Initial capacity 9 matches the nine entries put below.
     */
    public static final SparseArray keyNames = new SparseArray(9);

    static {
        // Id 0 is the "_all" entry; the named variables follow from 1.
        keyNames.put(0, "_all");
        keyNames.put(1, "adModel");
        keyNames.put(2, "adviewModel");
        keyNames.put(3, "carImageUrl");
        keyNames.put(4, "data");
        keyNames.put(5, "offerStatus");
        keyNames.put(6, "providerImageUrl");
        keyNames.put(7, "selected");
        keyNames.put(8, "viewModel");
    }
}
