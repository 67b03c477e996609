/*
 * Receives results from three screens started by the hotel search fragment and copies each into
 * the fragment's view model; type decides which. A branch acts only when the result code is -1,
 * which is Activity.RESULT_OK, so cancelled or other results leave the view model untouched. A
 * missing intent, or an extra of the wrong type, is treated as absent rather than raising.
 */
package app.hotels;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ObservableField;

import com.zennoto.rentalcars.dataprovider.DestinationModel;
import com.zennoto.rentalcars.dataprovider.GuestModel;
import com.zennoto.rentalcars.dataprovider.SelectDateModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int type;
    /**
     * The fragment whose view model receives the result. It must still be attached, since the
     * guests branch calls requireContext.
     */
    public final HotelFragment screen;
    public SearchResultCallback(HotelFragment screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int type = this.type;
        DestinationModel destination = null;
        SelectDateModel dates = null;
        GuestModel guests = null;
        HotelFragment screen = this.screen;
        // 0: guests result, 1: dates result, otherwise destination result
        switch (type) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    // GuestsClickListener sets this code together with the "result" extra.
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        Serializable extra;
                        if (intent != null) {
                            extra = intent.getSerializableExtra("result");
                        } else {
                            extra = null;
                        }
                        if (extra instanceof GuestModel) {
                            guests = (GuestModel) extra;
                        }
                        // An OK result without a GuestModel still updates the text, using a new
                        // GuestModel with its default values.
                        screen.getViewModel().updateGuestsText(screen.requireContext(),
                                guests == null ? new GuestModel() : guests);
                    }
                    return;
                }
            case 1:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        Serializable extra;
                        if (intent != null) {
                            // The dates and destination screens use the key "data", unlike the
                            // guests screen's "result".
                            extra = intent.getSerializableExtra("data");
                        } else {
                            extra = null;
                        }
                        SelectDateModel selected = extra instanceof SelectDateModel
                                ? (SelectDateModel) extra : dates;
                        screen.getViewModel().updateDatesText(selected);
                    }
                    return;
                }
            default:
                {
                    ActivityResult activityResult = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        Serializable extra;
                        if (intent != null) {
                            extra = intent.getSerializableExtra("data");
                        } else {
                            extra = null;
                        }
                        if (extra instanceof DestinationModel) {
                            destination = (DestinationModel) extra;
                        }
                        ObservableField destinationText = screen.getViewModel().destinationName;
                        String displayname;
                        // A missing destination, or one with no display name, empties the
                        // destination field instead of keeping the old text.
                        if (destination == null || (displayname = destination.getDisplayname()) == null) {
                            displayname = "";
                        }
                        destinationText.set(displayname);
                    }
                    return;
                }
        }
    }
}
