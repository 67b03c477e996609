/*
 * Finds the chip_item icon ImageView (id chip) and name TextView (id tvName) once, so later binds
 * do not repeat the lookups; a missing id fails here with a null check error.
 */
package app.welnono;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennoto.rentalcars.R;



public final class ChipHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;

    public ChipHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.chip);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
    }
}
