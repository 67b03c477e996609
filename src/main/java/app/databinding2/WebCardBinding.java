/*
 * Looks up a web card layout and hands six of its views to WebCardBaseBinding, with no data
 * expressions. The constructor maps thirteen slots and sets one dirty bit, which executeBindings
 * only clears. setVariable reports success for every id without storing the value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennoto.rentalcars.R;

public final class WebCardBinding extends WebCardBaseBinding {

    // Use a SparseIntArray for view ID mapping
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView24, 1);
        viewIdMap.put(R.id.imageView241, 2);
        viewIdMap.put(R.id.imageView242, 3);
        viewIdMap.put(R.id.webcard, 4);
        viewIdMap.put(R.id.imageView91, 5);
        viewIdMap.put(R.id.sepview, 6);
        viewIdMap.put(R.id.textView31, 7);
        viewIdMap.put(R.id.textView33, 8);
        viewIdMap.put(R.id.textView44, 9);
        viewIdMap.put(R.id.textView55, 10);
        viewIdMap.put(R.id.textView56, 11);
        viewIdMap.put(R.id.imageView25, 12);
    }


    // Use ViewDataBinding's dirty flag mechanism
    public long dirtyFlags = -1L;



    public WebCardBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Map the layout's views once and hand them to the base binding
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                null, viewIdMap));
    }

    private WebCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 12 becomes iconImage, 5 cornerImage, 7 titleText, 9 subtitleText, 10 bodyText and
        // 11 actionText; slots 1 to 4, 6 and 8 are looked up but not kept in fields.
        super(bindingComponent, root,
                (ImageView) bindings[12],
                (AppCompatImageView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]
        );

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared before setRootTag attaches this binding to the root view.
        rootView.setTag(null);
        setRootTag(root);


        // One dirty bit is enough, since a pass only resets it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // True for every id and value, and nothing is stored, so a caller cannot tell an unknown
        // variable from a set one.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
