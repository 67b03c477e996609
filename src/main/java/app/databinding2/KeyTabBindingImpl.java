/*
 * Binds a tab with a single text view, which shows the key from a KeyTabModel and changes its look
 * with an enabled flag. Setting either variable marks its dirty bit and schedules a rebind.
 * executeBindings then recomputes only the parts whose inputs changed: colors and background
 * follow the enabled bit, the text follows the key bit, and the icon is refreshed on any change.
 * Bit 0x1 stands for the key tab, 0x2 for enabled and 0x4 for a full invalidation.
 */
package app.databinding2;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.KeyTabModel;

import java.util.Locale;

public final class KeyTabBindingImpl extends KeyTabBinding  {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public KeyTabBindingImpl(View _root, DataBindingComponent bindingComponent) {
        // No ids are mapped, so slot 0 is the root and slot 1 the title view, and both are found
        // through their binding tags.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, null));
    }

    private KeyTabBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit alone satisfies every mask test below (0x7, 0x6 and 0x5), so a full
            // invalidation redraws the text, the colors and the icon.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 takes the key tab and id 7 the enabled flag; any other id returns false to report
        // that it was not consumed.
        if (8 == variableId) {
            setKeyTab((KeyTabModel) variable);
        }
        else if (7 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setKeyTab(KeyTabModel KeyTab) {
        this.keyTab = KeyTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 8 before scheduling the rebind that applies the new key.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyTabModel keyTab = this.keyTab;
        Boolean enabled = this.enabled;
        String keyTabKey;
        boolean safeUnboxEnabled;
        int textColor;
        Drawable background;

        if ((dirtyFlags & 0x7L) != 0) {
            if (keyTab != null) {
                keyTabKey = keyTab.getKey();
            } else {
                keyTabKey = null;
            }
            // A null enabled value unboxes to false, so the tab then gets white text on the
            // selectionbg2 background.
            safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= safeUnboxEnabled ? 0x50L : 0x28L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Example: setEnabled(true) leaves dirtyFlags at 0x2. Since 0x2 & 0x6 is nonzero,
                // the text turns dark_blue3 on selected_bg2, while 0x2 & 0x5 is zero and the text
                // itself is not reset.
                textColor = safeUnboxEnabled ? ViewDataBinding.getColorFromResource(this.titleView, R.color.dark_blue3)
                        : ViewDataBinding.getColorFromResource(this.titleView, R.color.white);
                background = safeUnboxEnabled ? AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.selected_bg2)
                        : AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.selectionbg2);
            } else {
                textColor = 0;
                background = null;
            }
        } else {
            keyTabKey = null;
            safeUnboxEnabled = false;
            textColor = 0;
            background = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, background);
            this.titleView.setTextColor(textColor);
        }
        // Only a key change or a full invalidation resets the text; a change to enabled alone
        // keeps it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, keyTabKey);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextView textView = this.titleView;
            // A null key leaves any existing compound drawable untouched.
            if (keyTabKey != null) {
                // Arabic layouts show the icon on the right side
                boolean isArabic = Locale.getDefault().getLanguage().equals("ar");
                int iconRes;
                // Unknown keys map to 0, which clears the icon below instead of leaving the
                // previous one in place.
                switch (keyTabKey) {
                    case "Recommended":
                        iconRes = R.drawable.ic_recommended;
                        break;
                    case "Carclass":
                        iconRes = R.drawable.ic_carclass;
                        break;
                    case "Price":
                        iconRes = R.drawable.ic_price;
                        break;
                    case "Distance":
                        iconRes = R.drawable.ic_distance;
                        break;
                    case "Agency":
                        iconRes = R.drawable.ic_agency;
                        break;
                    default:
                        iconRes = 0;
                        break;
                }
                if (iconRes != 0) {
                    // The icon is tinted by the same rule as the text. Because the outer block
                    // rereads the key from the stored model, a change to enabled alone still
                    // recolors the icon.
                    Drawable icon = ContextCompat.getDrawable(textView.getContext(), iconRes);
                    int tint = safeUnboxEnabled ? ContextCompat.getColor(textView.getContext(), R.color.dark_blue3)
                            : ContextCompat.getColor(textView.getContext(), R.color.white);
                    if (icon != null) {
                        // SRC_IN keeps the icon's shape but replaces its colors with the tint.
                        icon.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
                    }
                    // One call fills the right slot for Arabic and also empties the left slot, so
                    // a locale switch does not leave two icons.
                    if (isArabic) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }
}
