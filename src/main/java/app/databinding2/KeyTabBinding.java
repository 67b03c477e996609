/*
 * Base binding for a key tab layout that holds a title view plus two bindable variables, a
 * KeyTabModel and a nullable Boolean, which subclasses receive through the abstract setters; it
 * observes no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.dataprovider.KeyTabModel;

public abstract class KeyTabBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public KeyTabModel keyTab;

    public Boolean enabled;

    @NonNull
    public final TextView titleView;

    public KeyTabBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setKeyTab(@Nullable KeyTabModel keyTab);
}
