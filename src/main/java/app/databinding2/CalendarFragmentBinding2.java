/*
 * Binds the calendar fragment layout to a CalendarViewModel and routes two clicks into it. The
 * constructor maps 24 view slots, passes eight of them to CalendarFragmentBinding, and creates two
 * ClickListener objects that call back into handleClick with ids 1 and 2. setViewModel, or
 * setVariable with id 8, stores the model and sets bit 0x1. invalidateAll sets bit 0x2, and
 * executeBindings attaches the listeners only when that bit is set. handleClick reads the model at
 * click time and writes a fixed string into its selected date.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.ui.calendar.CalendarViewModel;
import com.kizitonwose.calendar.view.CalendarView;

import callback.ClickHandler;
import callback.ClickListener;

public final class CalendarFragmentBinding2 extends CalendarFragmentBinding implements ClickHandler {

    /**
     * Fills slots 3 to 23; slots 1 and 2, which become the arrow icon and title text, are not
     * listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * clickCallback1 goes on arrowIcon and clickCallback2 on titleText; the first constructor
     * argument is the id that handleClick switches on.
     */
    public final ClickListener clickCallback2;
    public final ClickListener clickCallback1;
    // status bit flags
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.appBarLayout, 3);
        VIEW_IDS.put(R.id.textView56, 4);
        VIEW_IDS.put(R.id.constraintLayout2, 5);
        VIEW_IDS.put(R.id.calendarhead, 6);
        VIEW_IDS.put(R.id.textView77, 7);
        VIEW_IDS.put(R.id.textView79, 8);
        VIEW_IDS.put(R.id.textView83, 9);
        VIEW_IDS.put(R.id.textView82, 10);
        VIEW_IDS.put(R.id.textView81, 11);
        VIEW_IDS.put(R.id.textView80, 12);
        VIEW_IDS.put(R.id.textView78, 13);
        VIEW_IDS.put(R.id.calendarView, 14);
        VIEW_IDS.put(R.id.constraintLayout6, 15);
        VIEW_IDS.put(R.id.linearLayout2, 16);
        VIEW_IDS.put(R.id.tvCancel, 17);
        VIEW_IDS.put(R.id.textView28, 18);
        VIEW_IDS.put(R.id.drop_seekbar, 19);
        VIEW_IDS.put(R.id.textView29, 20);
        VIEW_IDS.put(R.id.textView30, 21);
        VIEW_IDS.put(R.id.pick_seekbar, 22);
        VIEW_IDS.put(R.id.textView31, 23);
    }

    public CalendarFragmentBinding2(View root, DataBindingComponent bindingComponent) {
        // 24 slots: the root plus indices up to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }

    private CalendarFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CalendarView) bindings[14],
                (SeekBar) bindings[19],
                (ImageView) bindings[1],
                (SeekBar) bindings[22],
                (TextView) bindings[2],
                (TextView) bindings[20],
                (TextView) bindings[23],
                (TextView) bindings[17]
        );
        // Clears the tags that mapBindings read on the two bound views and the root.
        this.arrowIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback2 = new ClickListener(2, 0, this);
        // Both listeners exist before invalidateAll, so the first executeBindings has non-null
        // callbacks to attach.
        clickCallback1 = new ClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the listener bit is set; the view-model bit 0x1 is left for setViewModel.
            dirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable accepted; any other id returns false and changes nothing.
        if (8 == variableId) {
            setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CalendarViewModel ViewModel) {
        // The field is written before the flag and the notification, so the rebind sees the new
        // model; null is accepted and makes later clicks do nothing.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during this pass marks the
        // binding dirty again instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are reattached only after invalidateAll; a model change alone (bit 0x1) does
        // nothing here because no view reads the model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arrowIcon.setOnClickListener(this.clickCallback1);
            this.titleText.setOnClickListener(this.clickCallback2);
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        // Id 2 comes from the title text and id 1 from the arrow icon; any other id has no effect.
        switch (sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // The model is read at click time, so one set after binding is still used; with
                // none set the click is ignored.
                CalendarViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getSelectedDate().setValue("2");
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                CalendarViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getSelectedDate().setValue("1");
                }
                break;
            }
        }
    }
}
