/*
 * Click handler for one ad row. It captures the ad, its position and a mode value when the row is
 * bound. On click it passes the ad and position to a two-argument callback.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import android.view.View;

import com.zennoto.rentalcars.dataprovider.AdsData;

import app.carsearch.LoaderAdViewHolder;

// Forwards a click on an ad row to the listener with the ad and its position
public final class AdClickListener implements View.OnClickListener {
    public final AdsData ad;
    public final int position;
    /**
     * Picks the `onClick` branch. Both branches invoke the listener with the same two arguments.
     */
    public final int aux;

    public final Function2 listener;

    public AdClickListener(Function2 listener, AdsData ad, int position, int aux) {
        this.listener = listener;
        this.ad = ad;
        // The position is the one captured at bind time; it is not re-read when the click happens.
        this.position = position;
        this.aux = aux;
    }

    @Override
    public final void onClick(View v) {
        switch (this.aux){
            case 0:
                // Throws if the listener is null, before it is called with (ad, position).
                Intrinsics.checkNotNullParameter(this.listener, "$listner");
                this.listener.invoke(this.ad, this.position);
                break;
            default:
                int viewType = LoaderAdViewHolder.viewType;
                Intrinsics.checkNotNullParameter(this.listener, "$listner");
                this.listener.invoke(this.ad, this.position);
                break;
        }
    }
}
