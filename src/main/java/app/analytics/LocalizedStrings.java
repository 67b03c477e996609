/*
 * Helpers that turn server-provided labels into localized resource strings and read asset files as
 * text. They also hold one shared FlightModelSerializer instance. localizeLabel matches known
 * labels case-insensitively and returns unknown ones unchanged.
 */
package app.analytics;

import android.content.Context;

import com.zennoto.rentalcars.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocalizedStrings {
    /**
     * The serializer holds no state, so one instance can be shared by all callers.
     */
    public static final FlightModelSerializer flightSerializer = new FlightModelSerializer();

    public static final String localizeLabel(Context ctx, String label) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Lowercasing with Locale.ROOT keeps matching stable under locales with special case
        // rules, so "AirCon" and "aircon" hit the same case. A null label throws here because it
        // is dereferenced before any check.
        String lowerCase = label.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "recommended":
                label = ctx.getString(R.string.recommended);
                break;
            case "agency":
                label = ctx.getString(R.string.agency);
                break;
            // The underscore and hyphen spellings both resolve to the same nonairport resource.
            case "non_airport":
                label = ctx.getString(R.string.nonairport);
                break;
            case "or similar":
                label = ctx.getString(R.string.orsimilar);
                break;
            case "price":
                label = ctx.getString(R.string.price);
                break;
            case "distance":
                label = ctx.getString(R.string.distance);
                break;
            case "non-airport":
                label = ctx.getString(R.string.nonairport);
                break;
            case "automatic":
                label = ctx.getString(R.string.automatic);
                break;
            case "manual":
                label = ctx.getString(R.string.manual);
                break;
            case "carclass":
                label = ctx.getString(R.string.carclass);
                break;
            case "doors":
                label = ctx.getString(R.string.doors);
                break;
            case "transmission":
                label = ctx.getString(R.string.transmission);
                break;
            // The three air-conditioning spellings map to three separate resources.
            case "aircon":
                label = ctx.getString(R.string.ac2);
                break;
            case "air conditioning":
                label = ctx.getString(R.string.ac);
                break;
            case "a/c":
                label = ctx.getString(R.string.ac3);
                break;
            case "show less":
                label = ctx.getString(R.string.showless);
                break;
            case "more deals from":
                label = ctx.getString(R.string.moredeals);
                break;
            case "shuttle":
                label = ctx.getString(R.string.shuttle);
                break;
        }
        // Labels that match no case fall through the switch and are returned in their original
        // casing.
        Intrinsics.checkNotNull(label);
        return label;
    }

    public static final String readAssetText(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8.
            InputStream open = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
            int available = open.available();
            byte[] bArr = new byte[available];
            open.read(bArr);
            open.close();
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            return new String(bArr, forName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
