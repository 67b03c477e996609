package app.text;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class TypefaceHelper {
    private TypefaceHelper() {
    }

    /**
     * Draws with the typeface; a bold or italic style the paint had and the typeface lacks is
     * kept as fake bold or skew.
     */
    public static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
