/*
 * Handles results from activities launched by the booking fragment and republishes the tab to show
 * as an event-bus TabPos message. Each instance is fixed to one kind at construction.
 */
package app.booking;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.analytics.EventBus;

import com.zennoto.rentalcars.dataprovider.event_bus.MessageEvent;

public final class TabSelectionEventHandler  implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final BookingFragment fragment;

    public TabSelectionEventHandler(BookingFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int tabPos = 0;
        // kind 0 reads the tab from the result intent, any other kind re-posts the stored tab
        switch (this.kind) {
            case 0: {
                ActivityResult result = (ActivityResult) activityResult;
                // Only result code 103 posts anything. A missing intent or a missing "tabpos"
                // extra posts tab 0, so returning 103 with no data still resets to the first tab.
                if (result.getResultCode() == 103) {
                    Intent data = result.getData();
                    if (data != null) {
                        tabPos = data.getIntExtra("tabpos", 0);
                    }
                    EventBus eventBus = this.fragment.eventBus;
                    eventBus.postEvent(new MessageEvent.TabPos(tabPos));
                }
                return;
            }

            default: {
                ActivityResult result = (ActivityResult) activityResult;
                // Only result code 104 posts anything. It re-sends the view model's current tab,
                // or 0 when the observable holds null. For example, a stored 1 posts TabPos(1).
                if (result.getResultCode() == 104) {
                    EventBus eventBus = this.fragment.eventBus;
                    Integer selected = (Integer) this.fragment.getViewModel().getTabPosition().get();
                    eventBus.postEvent(new MessageEvent.TabPos(selected != null ? selected.intValue() : tabPos));
                }
                return;
            }
        }
    }
}
