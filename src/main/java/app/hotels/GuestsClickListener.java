/*
 * Handles two actions on the guests screen, told apart by type. Type 0 closes the screen with no
 * result. Any other type reads the current guest selection from the view model, saves it as JSON
 * in shared preferences and returns it to the caller as an OK result. Both paths set backPressed
 * before finishing.
 */
package app.hotels;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import com.zennoto.rentalcars.dataprovider.GuestModel;
import com.zennoto.rentalcars.ui.hotels.GuestsActivity;
import com.zennoto.rentalcars.ui.hotels.GuestsViewModel;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GuestsClickListener implements View.OnClickListener {
    public final int type;
    public final GuestsActivity guestsActivity;
    public GuestsClickListener(GuestsActivity guestsActivity, int type) {
        this.type = type;
        this.guestsActivity = guestsActivity;
    }

    @Override
    public final void onClick(View clicked) {
        int type = this.type;
        GuestsActivity guestsActivity = this.guestsActivity;
        // 0 closes without a result; otherwise the guests are stored and returned
        switch (type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(guestsActivity, "this$0");
                    guestsActivity.backPressed = true;
                    guestsActivity.finish();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(guestsActivity, "this$0");
                    guestsActivity.backPressed = true;
                    GuestModel guestModel = ((GuestsViewModel) guestsActivity.getViewModel()).getGuestModel();
                    PreferenceStore preferences = guestsActivity.preferences;
                    if (preferences == null) {
                        // The preferences field must be set before any click. If it is still null,
                        // this throws an UninitializedPropertyAccessException and nothing is saved
                        // or returned.
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    SharedPrefsStore store = (SharedPrefsStore) preferences;
                    Intrinsics.checkNotNullParameter(guestModel, "guests");
                    String json = new Gson().toJson(guestModel);
                    // apply writes to disk asynchronously, so the screen can finish right away;
                    // the JSON stays under "hotel_guests" after this screen closes.
                    store.prefs.edit().putString("hotel_guests", json).apply();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", guestModel);
                    // The model goes under the "result" key that
                    // SearchResultCallback reads back.
                    guestsActivity.setResult(Activity.RESULT_OK, returnIntent);
                    guestsActivity.finish();
                    return;
                }
        }
    }
}
