/*
 * A text span that forces a specific Typeface object onto text. It applies the typeface both when
 * text is measured and when it is drawn, so layout width and rendering agree.
 */
package app.analytics;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import app.text.TypefaceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FontTypefaceSpan extends TypefaceSpan {
    public static final int DEFAULT_FLAGS = 0;
    public final Typeface typeface;

    public FontTypefaceSpan(Typeface typeface) {
        // The family name passed to the parent is empty because both overrides apply the supplied
        // Typeface directly.
        super("");
        this.typeface = typeface;
    }

    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        TypefaceHelper.applyTypeface(ds, this.typeface);
    }

    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        TypefaceHelper.applyTypeface(paint, this.typeface);
    }
}
