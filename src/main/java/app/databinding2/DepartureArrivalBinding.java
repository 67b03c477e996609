/*
 * Binds a departure and arrival calendar layout to CalendarFlightBinding, and applies no
 * variables. The View constructor collects 22 slots from sViewsWithIds, and the private
 * constructor casts chosen slots and passes them to the long constructor, which forwards
 * everything to the superclass. It then clears the root layout's tag, tags the root and calls
 * invalidateAll. executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;
import com.kizitonwose.calendar.view.CalendarView;

public final class DepartureArrivalBinding extends CalendarFlightBinding {
    /**
     * Fills slots 1 to 21; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0; only the View constructor path calls invalidateAll, which sets it to 0x1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.imageView15, 2);
        sViewsWithIds.put(R.id.textView56, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.calendarhead, 5);
        sViewsWithIds.put(R.id.textView77, 6);
        sViewsWithIds.put(R.id.textView79, 7);
        sViewsWithIds.put(R.id.textView83, 8);
        sViewsWithIds.put(R.id.textView82, 9);
        sViewsWithIds.put(R.id.textView81, 10);
        sViewsWithIds.put(R.id.textView80, 11);
        sViewsWithIds.put(R.id.textView78, 12);
        sViewsWithIds.put(R.id.calendarView, 13);
        sViewsWithIds.put(R.id.constraintLayout6, 14);
        sViewsWithIds.put(R.id.Departure, 15);
        sViewsWithIds.put(R.id.tvDeparturetitle, 16);
        sViewsWithIds.put(R.id.tvDeparturedate, 17);
        sViewsWithIds.put(R.id.arrival, 18);
        sViewsWithIds.put(R.id.tvArrivaltitle, 19);
        sViewsWithIds.put(R.id.tvArrivaldate, 20);
        sViewsWithIds.put(R.id.textView21, 21);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers keeps the check consistent with
            // invalidateAll and executeBindings.
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Takes views that were already found; it neither clears tags nor calls invalidateAll, so
     * hasPendingBindings stays false until something invalidates.
     */
    public DepartureArrivalBinding(View root, ImageView closeIcon, TextView departureTitle, TextView departureDate,
            TextView arrivalTitle, TextView arrivalDate, TextView actionText, ConstraintLayout headerLayout,
            ConstraintLayout footerLayout, CalendarView calendarView, Object bindingComponent) {
        super(root, closeIcon, departureTitle, departureDate, arrivalTitle, arrivalDate, actionText, headerLayout,
                footerLayout, calendarView, bindingComponent);
    }

    public DepartureArrivalBinding(View root, DataBindingComponent bindingComponent) {
        // 22 slots: the root plus indices 1 to 21.
        this(root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds), bindingComponent);
    }

    private DepartureArrivalBinding(View root, Object[] bindings, DataBindingComponent bindingComponent) {
        // Each argument is a cast of one slot, so a slot holding a different view type throws
        // ClassCastException here.
        this(root, (ImageView) bindings[2], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[20],
                (TextView) bindings[19], (TextView) bindings[17], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[0], (CalendarView) bindings[13], bindingComponent);
        // rootLayout is a field of the superclass, set by the call above; this clears the tag
        // mapBindings read on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
