/*
 * Handles the server response to an ANR report upload. When the response carries no error and its
 * JSON has "success" set to true, it calls clear() on every report in the list it was built with.
 * AnrReportSender builds it with type 0 and only the reports placed in that request. An error
 * response, a null body, a false flag or a missing "success" key all leave the reports untouched,
 * so they can be picked up again by a later send.
 */
package app.anr;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 runs inside the CrashShieldHandler checks. Other values run the same logic unguarded, so
 * non-JSON exceptions propagate.
 */
public final class AnrReportCallback implements GraphRequest.Callback {
    /**
     * Picks the branch in onCompleted: 0 runs guarded, any other value takes the default branch.
     */
    public final int callbackType;
    /**
     * Raw list of the reports that went out in the request; every element is cast to
     * InstrumentData before clear() is called.
     */
    public final List validReports;

    public AnrReportCallback(int callbackType, List validReports) {
        this.callbackType = callbackType;
        this.validReports = validReports;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Body and error are read once up front and shared by both branches.
        JSONObject jSONObject = response.getJSONObject();
        FacebookRequestError apiError = response.getError();
        List sentReports = this.validReports;
        switch (this.callbackType) {
            case 0:
                // The check and the handler below both use AnrReportSender.class, so failures here
                // count against the sender.
                if (!CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
                    try {
                        // Throws on a null list; in this branch the throw lands in the Throwable
                        // handler below.
                        Intrinsics.checkNotNullParameter(sentReports, "$validReports");

                        if (apiError == null) {
                            try {
                                Boolean valueOf;
                                if (jSONObject != null) {
                                    // getBoolean throws JSONException when the key is missing or
                                    // is not a boolean, which ends the callback below.
                                    valueOf = Boolean.valueOf(jSONObject.getBoolean("success"));
                                } else {
                                    // A null body leaves valueOf null, and areEqual(null, TRUE) is
                                    // false, so nothing is cleared.
                                    valueOf = null;
                                }
                                // Delete the sent report files once the server confirms
                                if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                                    Iterator it = sentReports.iterator();

                                    while (it.hasNext()) {
                                        Object next = it.next();

                                        // Every list element must be an InstrumentData, or the
                                        // cast throws.
                                        InstrumentData report = (InstrumentData) next;
                                        report.clear();
                                    }
                                }
                            } catch (JSONException e) {
                                // Returns without clearing; this also skips any reports not yet
                                // reached, though the check comes before the loop.
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, AnrReportSender.class);
                    }
                }
                return;
            default:
                // Unguarded, so a null list throws straight to the caller of onCompleted.
                Intrinsics.checkNotNullParameter(sentReports, "$validReports");
                if (apiError == null) {
                    try {
                        Boolean valueOf2;
                        if (jSONObject != null) {
                            valueOf2 = Boolean.valueOf(jSONObject.getBoolean("success"));
                        } else {
                            valueOf2 = null;
                        }
                        if (Intrinsics.areEqual(valueOf2, Boolean.TRUE)) {
                            Iterator it2 = sentReports.iterator();
                            while (it2.hasNext()) {
                                Object next2 = it2.next();

                                InstrumentData report = (InstrumentData) next2;
                                report.clear();
                            }
                        }
                    } catch (JSONException unused) {
                    }
                }
                return;
        }
    }
}
