/*
 * Binds a calendar screen layout that declares no variables. The constructor maps the view tree
 * into an array by view id, hands selected views to the base class and schedules one rebind. The
 * dirty-flag field is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether a rebind is still due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;
import com.kizitonwose.calendar.view.CalendarView;

public final class ActivityCalendarBindingImpl extends CalendarLayoutBindingBase  {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. The constructor
     * reads slots 2, 5, 13, 17, 20 and 21 from that array, so renumbering an entry here changes
     * which view each base-class field receives.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so nothing is pending until the constructor calls invalidateAll, which sets it
     * to 1.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.checkIn, 15);
        sViewsWithIds.put(R.id.tvcheckintitle, 16);
        sViewsWithIds.put(R.id.tvcheckindate, 17);
        sViewsWithIds.put(R.id.checkOut, 18);
        sViewsWithIds.put(R.id.tvcheckouttitle, 19);
        sViewsWithIds.put(R.id.tvcheckoutdate, 20);
        sViewsWithIds.put(R.id.textView21, 21);
    }

    public ActivityCalendarBindingImpl(@NonNull View root,
            ImageView imageView20, TextView toolbar2, TextView tvcheckindate, TextView tvcheckoutdate, ConstraintLayout constraintLayout6, ConstraintLayout confirmBooking, CalendarView calendarView, Object bindingComponent) {
        super(root, imageView20, toolbar2, tvcheckindate, tvcheckoutdate, constraintLayout6, confirmBooking, calendarView, bindingComponent);}

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags, which makes hasPendingBindings false again; no view is
            // touched.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityCalendarBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size of 22 covers slot 0 for the root and slots 1 to 21 listed in
        // sViewsWithIds.
        this(root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds), bindingComponent);
    }

    private ActivityCalendarBindingImpl(View root, Object[] bindings, DataBindingComponent bindingComponent) {
        // Slot 0 is the root, cast to ConstraintLayout. Slot 5 is the view with id calendarhead,
        // and it arrives in the parameter named constraintLayout6.
        this(root, (ImageView) bindings[2], (TextView) bindings[21], (TextView) bindings[17], (TextView) bindings[20],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[0], (CalendarView) bindings[13], bindingComponent);
        // Clears the tag on the base field footerLayout. setRootTag then ties the root to this
        // binding, and only after that does invalidateAll schedule the first pass.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
