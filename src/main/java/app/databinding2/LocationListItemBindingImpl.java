/*
 * Binds one location row to a LocationListModel. setLocation marks bit 0x1 and requests a rebind,
 * and executeBindings copies name, cityname and ap into three text views. It then picks
 * flight_icon, city_icon or location_icon from the lower-cased displayType.type. Nothing observes
 * the model, so changes inside it appear only after setLocation or invalidateAll.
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
import com.zennoto.rentalcars.dataprovider.LocationListModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public final class LocationListItemBindingImpl extends LocationListItemBinding  {

    /**
     * Slot 5 holds dealsep, found by id and not kept; slots 0 to 4 are the tagged views the
     * constructor passes on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dealsep, 5);
    }
    /**
     * 0x1 marks a new location and 0x2 a full refresh; bits 0x4 to 0x80 are set only on the local
     * copy in executeBindings. The field starts at 0, and the mapping constructor's invalidateAll
     * sets 0x2.
     */
    public long mDirtyFlags;

    @Override
    public final void setLocation(LocationListModel Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 8 to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setLocation during the pass set 0x1 again and trigger
            // another pass.
            mDirtyFlags = 0L;
        }
        LocationListModel location = mLocation;
        long locationDirty = dirtyFlags & 0x3L;
        boolean locationTypeIsCity = false;
        Drawable iconDrawable = null;
        String locationCityname;
        String locationAp;
        String locationName;
        String locationTypeLower;
        boolean locationTypeIsAirport;
        int apVisibility;
        if (locationDirty != 0L) {
            DisplayTypeModel locationDisplayType;
            // A null location leaves every string null: the texts are cleared, apText becomes
            // INVISIBLE and the icon is location_icon.
            if (location != null) {
                // read location.displayType
                locationDisplayType = location.getDisplayType();
                // read location.cityname
                locationCityname = location.getCityname();
                // read location.ap
                locationAp = location.getAp();
                // read location.name
                locationName = location.getName();
            } else {
                locationName = null;
                locationDisplayType = null;
                locationCityname = null;
                locationAp = null;
            }
            String locationDisplayTypeType;
            if (locationDisplayType != null) {
                // read location.displayType.type
                locationDisplayTypeType = locationDisplayType.getType();
            } else {
                locationDisplayTypeType = null;
            }
            if (locationDisplayTypeType != null) {
                // read location.displayType.type.toLowerCase()
                locationTypeLower = locationDisplayTypeType.toLowerCase();
            } else {
                locationTypeLower = null;
            }
            if (locationTypeLower != null) {
                // read location.displayType.type.toLowerCase().equals("airport")
                locationTypeIsAirport = locationTypeLower.equals("airport");
            } else {
                locationTypeIsAirport = false;
            }
            // 0xa0 records airport; 0x50 records non-airport and carries 0x10, the bit that
            // enables the city check below.
            dirtyFlags |= locationTypeIsAirport ? 0xa0L : 0x50L;
            apVisibility = locationTypeIsAirport ? View.VISIBLE : View.INVISIBLE;
        } else {
            apVisibility = 0;
            locationTypeIsAirport = false;
            locationName = null;
            locationTypeLower = null;
            locationCityname = null;
            locationAp = null;
        }

        Drawable nonAirportDrawable;
        // For example, type "CITY" lower-cases to "city" and loads city_icon; any other
        // non-airport type loads location_icon.
        if ((dirtyFlags & 0x10L) != 0L) {
            if (locationTypeLower != null) {
                // read location.displayType.type.toLowerCase().equals("city")
                locationTypeIsCity = locationTypeLower.equals("city");
            }
            dirtyFlags |= locationTypeIsCity ? 0x8L : 0x4L;
            Context context;
            int drawableId;
            if (locationTypeIsCity) {
                context = iconImage.getContext();
                drawableId = R.drawable.city_icon;
            } else {
                context = iconImage.getContext();
                drawableId = R.drawable.location_icon;
            }
            nonAirportDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            nonAirportDrawable = null;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // An airport row, for example type "Airport", loads flight_icon here;
            // nonAirportDrawable is null then because 0x10 was not set.
            iconDrawable = locationTypeIsAirport
                    ? AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.flight_icon) : nonAirportDrawable;

            // The five view writes share the 0x3 mask, so the row is written as a whole or not at
            // all.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            TextViewBindingAdapter.setText(this.nameText, locationName);
            TextViewBindingAdapter.setText(cityText, locationCityname);
            TextViewBindingAdapter.setText(apText, locationAp);
            apText.setVisibility(apVisibility);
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
                // Assigns 0x2 and discards a pending 0x1; either bit alone makes the next pass
                // re-read mLocation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never requests a rebind by itself.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false.
        if (8 == variableId) {
            setLocation((LocationListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public LocationListItemBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView iconImage, TextView nameText, TextView cityText, TextView apText) {
        // Used by the mapping constructor below; on its own it skips the tag clearing and
        // invalidateAll done there.
        super(bindingComponent, root, rootLayout, iconImage, nameText, cityText, apText);
    }

    public LocationListItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: root in 0, the name, city and ap texts in 1 to 3, the icon in 4 and dealsep
        // in 5.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LocationListItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used to find these views, then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.cityText.setTag(null);
        this.apText.setTag(null);
        setRootTag(root);
        // Queues a first full refresh, so the first pass writes the views even before setLocation
        // is called.
        invalidateAll();
    }
}
