package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoto.rentalcars.R.ViewIds;
import com.kizitonwose.calendar.view.CalendarView;

/**
 * The constructor takes its views as arguments instead of reading them through mapBindings, so the
 * slot table below does not decide which views are held.
 */
public final class ActivityCalendarBindingImpl extends CalendarLayoutBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings returns
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 1);
        sViewsWithIds.put(ViewIds.imageView15, 2);
        sViewsWithIds.put(ViewIds.textView56, 3);
        sViewsWithIds.put(ViewIds.constraintLayout2, 4);
        sViewsWithIds.put(ViewIds.calendarhead, 5);
        sViewsWithIds.put(ViewIds.textView77, 6);
        sViewsWithIds.put(ViewIds.textView79, 7);
        sViewsWithIds.put(ViewIds.textView83, 8);
        sViewsWithIds.put(ViewIds.textView82, 9);
        sViewsWithIds.put(ViewIds.textView81, 10);
        sViewsWithIds.put(ViewIds.textView80, 11);
        sViewsWithIds.put(ViewIds.textView78, 12);
        sViewsWithIds.put(ViewIds.calendarView, 13);
        sViewsWithIds.put(ViewIds.constraintLayout6, 14);
        sViewsWithIds.put(ViewIds.checkIn, 15);
        sViewsWithIds.put(ViewIds.tvcheckintitle, 16);
        sViewsWithIds.put(ViewIds.tvcheckindate, 17);
        sViewsWithIds.put(ViewIds.checkOut, 18);
        sViewsWithIds.put(ViewIds.tvcheckouttitle, 19);
        sViewsWithIds.put(ViewIds.tvcheckoutdate, 20);
        sViewsWithIds.put(ViewIds.textView21, 21);
    }

    public ActivityCalendarBindingImpl(@NonNull View root,
            ImageView imageView20, TextView toolbar2, TextView tvcheckindate, TextView tvcheckoutdate, ConstraintLayout constraintLayout6, ConstraintLayout confirmBooking, CalendarView calendarView, Object bindingComponent) {
        super(root, imageView20, toolbar2, tvcheckindate, tvcheckoutdate, constraintLayout6, confirmBooking, calendarView, bindingComponent);}

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, so a wrong id passes silently.
        return true;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value is enough for hasPendingBindings; executeBindings only resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
