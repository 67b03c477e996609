/*
 * Turns the drop-off radio choice into a tab index, then pushes it to three places in order: an
 * event-bus TabPos message, the view model's tab-position field, and the fragment's visible tab.
 */
package app.booking;

import android.widget.RadioGroup;

import app.analytics.EventBus;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.event_bus.MessageEvent;

public final class DropOffRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final BookingFragment fragment;

    public DropOffRadioListener(BookingFragment bookingFragment) {
        this.fragment = bookingFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        BookingFragment fragment = this.fragment;
        int tabPos = 0;
        // Only the different_drop_off button gives tab 1; same_drop_off or any other id keeps tab
        // 0.
        if (n != R.id.same_drop_off && n == R.id.different_drop_off) {
            tabPos = 1;
        }
        EventBus eventBus = fragment.eventBus;
        eventBus.postEvent(new MessageEvent.TabPos(tabPos));
        fragment.getViewModel().getTabPosition().set(tabPos);
        fragment.selectTab(tabPos);
    }
}
