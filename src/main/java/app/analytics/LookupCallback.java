/*
 * An OkHttp callback that resolves the device's public IP and then its country, in a role chosen
 * by mode. Any non-zero mode reads an ip field and enqueues a second request whose callback uses
 * mode 0. Mode 0 reads countryCode and passes it, with the held language, preference store and
 * context, to AppUtilsKt.applyRegionForCountry. Both steps run asynchronously on OkHttp's threads,
 * and network failures are only logged.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import app.preferences.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class LookupCallback implements Callback {
    /**
     * 0 selects the country step. Every other value selects the IP step.
     */
    public final int mode;
    public final Context context;
    public final String language;
    public final PreferenceStore store;

    public LookupCallback(String language, PreferenceStore store, Context context, int mode) {
        this.language = language;
        this.store = store;
        this.context = context;
        this.mode = mode;
    }

    /**
     * A network error ends the chain with only a log entry, and no region is applied.
     */
    public void onFailure(Call call, IOException e) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("Geo Lookup", "Failed to fetch location", e);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("IP Lookup", "Failed to fetch IP", e);
                return;
        }
    }

    public void onResponse(Call call, Response response) throws IOException {
        try {
            switch (this.mode) {
                case 0:
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResponseBody body = response.body();
                    // A null body skips region handling entirely.
                    if (body != null) {
                        JSONObject jSONObject = new JSONObject(body.string());
                        // A response without countryCode falls back to "us" before the region is
                        // applied.
                        String optString = jSONObject.optString("countryCode", "us");
                        Intrinsics.checkNotNull(optString);
                        AppUtilsKt.applyRegionForCountry(optString, this.language, this.store, this.context);
                        Log.d("Geo Lookup", "Country: " + jSONObject);
                        return;
                    }
                    return;
                default:
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResponseBody body2 = response.body();
                    if (body2 != null) {
                        // getString throws if ip is absent, and that error leaves through the
                        // catch below instead of being logged.
                        String ip = new JSONObject(body2.string()).getString("ip");
                        Log.d("IP Lookup", "Public IP: " + ip);
                        Intrinsics.checkNotNull(ip);
                        // The chained callback keeps the same language, store and context and only
                        // switches to mode 0.
                        new OkHttpClient().newCall(new Request.Builder().url("http://ip-api.com/json/".concat(ip)).build()).enqueue(new LookupCallback(this.language, this.store, this.context, 0));
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Catches everything from both branches, including JSON parsing errors, and lets it
            // propagate out of onResponse to the OkHttp thread that called it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
