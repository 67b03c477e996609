/*
 * Holds a heading text view and an untyped messageText slot, which subclasses fill either with a
 * second text view or with a bound data object.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    @Nullable
    public Object messageText;

    @NonNull
    public final android.widget.TextView headText;

    public BaseTextBinding(Object _bindingComponent, View _root, TextView tvHead) {
        // Zero observable field slots, so subclasses must track every change through their own
        // dirty flags.
        super(_bindingComponent, _root, 0);
        this.headText = tvHead;
    }

    public BaseTextBinding(Object _bindingComponent, View _root, TextView tvHead, TextView tvMsg) {
        super(_bindingComponent, _root, 0);
        this.headText = tvHead;
        this.messageText = tvMsg;
    }

}
