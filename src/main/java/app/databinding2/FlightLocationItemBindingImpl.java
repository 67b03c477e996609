/*
 * setWelroNix stores the model and marks bit 0x1, and requestRebind later runs executeBindings,
 * which copies three strings into the text views and picks the icon. The type string is
 * lower-cased before it is compared, so "Airport" counts as airport. The type decides the icon and
 * whether the ap view shows.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.DisplayTypeModel;
import com.zennoto.rentalcars.dataprovider.WelroNixModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

/**
 * Fills a row from a WelroNixModel: name, city name, ap, and an icon chosen by displayType.type.
 */
public final class FlightLocationItemBindingImpl extends WelroNixBindingBase  {

    /**
     * Only dealsep is found by id, in slot 5, and it is not kept in a field. The root and the four
     * bound views in slots 0 to 4 are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dealsep, 5);
    }
    /**
     * Bits: 0x1 welroNix and 0x2 full refresh. Bits 0x4 to 0x80 only mark branch results on the
     * local copy. Starts at 0 and the constructor does not invalidate, so nothing is pending until
     * setWelroNix or invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void setWelroNix(WelroNixModel WelroNix) {
        this.welroNix = WelroNix;
        synchronized(this) {
            // Bit 0x1 feeds the 0x3 mask in executeBindings. Property id 8 is announced to
            // observers of this binding before requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-clear under the lock; a setWelroNix during the pass sets 0x1 again and
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WelroNixModel welroNix = this.welroNix;
        // 0x3 means welroNix changed or a full refresh was requested.
        long welroNixDirty = dirtyFlags & 0x3L;
        boolean welroNixTypeIsCity = false;
        Drawable iconDrawable = null;
        String welroNixCityname;
        String welroNixAp;
        String welroNixName;
        String welroNixTypeLower;
        boolean welroNixTypeIsAirport;
        int detailVisibility;
        if (welroNixDirty != 0L) {
            DisplayTypeModel welroNixDisplayType;
            // A null model leaves all four strings null, so the texts are cleared and the row
            // falls through to the non-airport icon logic, which gives location_icon.
            if (welroNix != null) {
                // read welroNix.displayType
                welroNixDisplayType = welroNix.getDisplayType();
                // read welroNix.cityname
                welroNixCityname = welroNix.getCityname();
                // read welroNix.ap
                welroNixAp = welroNix.getAp();
                // read welroNix.name
                welroNixName = welroNix.getName();
            } else {
                welroNixName = null;
                welroNixDisplayType = null;
                welroNixCityname = null;
                welroNixAp = null;
            }
            String welroNixDisplayTypeType;
            if (welroNixDisplayType != null) {
                // read welroNix.displayType.type
                welroNixDisplayTypeType = welroNixDisplayType.getType();
            } else {
                welroNixDisplayTypeType = null;
            }
            if (welroNixDisplayTypeType != null) {
                // read welroNix.displayType.type.toLowerCase()
                welroNixTypeLower = welroNixDisplayTypeType.toLowerCase();
            } else {
                welroNixTypeLower = null;
            }
            if (welroNixTypeLower != null) {
                // read welroNix.displayType.type.toLowerCase().equals("airport")
                welroNixTypeIsAirport = welroNixTypeLower.equals("airport");
            } else {
                welroNixTypeIsAirport = false;
            }
            // 0xa0 marks airport. 0x50 marks non-airport and includes 0x10, the bit that triggers
            // the city-or-location icon lookup below.
            dirtyFlags |= welroNixTypeIsAirport ? 0xa0L : 0x50L;
            // INVISIBLE rather than GONE keeps the ap view's space in the layout.
            detailVisibility = welroNixTypeIsAirport ? View.VISIBLE : View.INVISIBLE;
        } else {
            detailVisibility = 0;
            welroNixTypeIsAirport = false;
            welroNixName = null;
            welroNixTypeLower = null;
            welroNixCityname = null;
            welroNixAp = null;
        }

        Drawable nonAirportDrawable;
        // Runs only for non-airport types, so one drawable is loaded per pass. For example, type
        // "City" gives city_icon, and any other type or null gives location_icon.
        if ((dirtyFlags & 0x10L) != 0L) {
            if (welroNixTypeLower != null) {
                // read welroNix.displayType.type.toLowerCase().equals("city")
                welroNixTypeIsCity = welroNixTypeLower.equals("city");
            }
            dirtyFlags |= welroNixTypeIsCity ? 0x8L : 0x4L;
            Context context;
            int drawableId;
            if (welroNixTypeIsCity) {
                context = iconView.getContext();
                drawableId = R.drawable.city_icon;
            } else {
                context = iconView.getContext();
                drawableId = R.drawable.location_icon;
            }
            nonAirportDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            nonAirportDrawable = null;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // Airport rows load flight_icon here and ignore nonAirportDrawable, which is null in
            // that case. For example, "AIRPORT" lower-cases to "airport" and shows flight_icon
            // with detailView visible.
            iconDrawable = welroNixTypeIsAirport
                    ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.flight_icon) : nonAirportDrawable;

            // All five writes share the 0x3 mask, so the row's views are written together or not
            // at all.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            TextViewBindingAdapter.setText(this.titleView, welroNixName);
            TextViewBindingAdapter.setText(this.subtitleView, welroNixCityname);
            TextViewBindingAdapter.setText(detailView, welroNixAp);
            this.detailView.setVisibility(detailVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. Both bits fall under the 0x3 mask, so the
                // next pass reads the current model either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields. Changes inside welroNix show only after setWelroNix is called
        // again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false and change nothing.
        if (8 == variableId) {
            setWelroNix((WelroNixModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public FlightLocationItemBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        // Used by the private mapping constructor; called on its own, it skips the tag clearing
        // and invalidateAll done there.
        super(bindingComponent, root, rootLayout, iconView, titleView, subtitleView, detailView);
    }

    public FlightLocationItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: root in 0, text views in 1 to 3, icon in 4, dealsep in 5.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FlightLocationItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used to find slots 0 to 4, stores this binding
        // on the root and queues a first full refresh.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
