/*
 * Data binding for a booking-details layout that has no variables, so it only tracks a dirty flag.
 * Creation goes through mapBindings. That call fills an 11-slot array from the root: view ids are
 * placed by idToIndex, and slot 0 is left for the tagged root. The constructor then runs
 * invalidateAll, so hasPendingBindings reports true until executeBindings clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;

public final class BookingDetailsBinding extends SearchLocationBinding {
    public long dirtyFlags;
    /**
     * Maps layout view ids to slots 1 to 10 of the bindings array. Slot 0 is the root, which is
     * not in the table.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.textView91, 1);
        idToIndex.put(R.id.imageView30, 2);
        idToIndex.put(R.id.imageView33, 3);
        idToIndex.put(R.id.textView72, 4);
        idToIndex.put(R.id.textView89, 5);
        idToIndex.put(R.id.textView90, 6);
        idToIndex.put(R.id.constraintLayout4, 7);
        idToIndex.put(R.id.textView92, 8);
        idToIndex.put(R.id.constraintLayout8, 9);
        idToIndex.put(R.id.constraintLayout9, 10);
    }

    public BookingDetailsBinding(Object component, View root, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout heightLayout, TextView email, TextView constraintLayout3) {
        super(component, root, constraintLayout, constraintLayout2, heightLayout, email, constraintLayout3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the whole layout dirty, because there are no variables to track
            // separately.
            this.dirtyFlags = 1L;
        }

        // requestRebind schedules executeBindings, which clears the flag again.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public BookingDetailsBinding(View root, DataBindingComponent bindingComponent) {
        // The size 11 covers root slot 0 plus the ten ids in idToIndex.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, idToIndex));
    }

    private BookingDetailsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 9 and 10 come from constraintLayout8 and constraintLayout9. Slot 0 is the root,
        // slot 6 is textView90 and slot 1 is textView91.
        this(bindingComponent, root, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[1]);
        this.recentsLayout.setTag(null);
        // Tags the root so it resolves back to this binding, and the following invalidateAll
        // queues the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
