package app.welnono;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennoto.rentalcars.R;

import ea.a;

import o1.x1;

public final class ChipHolder extends x1 {
    public final ImageView icon;
    public final TextView name;

    /**
     * The chip layout must hold an ImageView with id chip and a TextView with id tvName, or these
     * casts throw.
     */
    public ChipHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.chip);
        a.o(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvName);
        a.o(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
    }
}
