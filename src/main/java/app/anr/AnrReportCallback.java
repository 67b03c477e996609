package app.anr;

import app.files.ReportUtility;
import app.guard.CrashGuard;
import app.network.ApiError;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.enummap.PickModeMapping;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.BindingAdapters;

/**
 * Type 0 runs inside the CrashGuard checks. Any other value runs the same logic unguarded, so
 * non-JSON exceptions propagate.
 */
public final class AnrReportCallback implements ResponseCallback {
    public final int callbackType;
    public final List validReports;

    public AnrReportCallback(int i, List list) {
        this.callbackType = i;
        this.validReports = list;
    }

    @Override
    public final void onCompleted(ApiResponse response) {
        JSONObject jSONObject = response.body;
        ApiError apiError = response.error;
        int i = this.callbackType;
        List regionList = this.validReports;
        switch (i) {
            case 0:
                if (!CrashGuard.isDisabled(AnrReportSender.class)) {
                    try {
                        BindingAdapters.checkNotNullParameter(regionList, "$validReports");

                        // On an API error, report files stay on disk.
                        if (apiError == null) {
                            try {
                                Boolean valueOf;
                                if (jSONObject != null) {
                                    // getBoolean throws JSONException when "success" is missing or
                                    // not a boolean. The files are then kept.
                                    valueOf = Boolean.valueOf(jSONObject.getBoolean("success"));
                                } else {
                                    valueOf = null;
                                }
                                // Delete the sent report files once the server confirms
                                if (BindingAdapters.areEqual(valueOf, Boolean.TRUE)) {
                                    Iterator it = regionList.iterator();

                                    while (it.hasNext()) {
                                        Object next = it.next();

                                        // Every list element must be a PickModeMapping, or the
                                        // cast throws.
                                        PickModeMapping pickModeMapping = (PickModeMapping) next;
                                        ReportUtility.deleteFile(pickModeMapping.path);
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed body deletes nothing.
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleError(AnrReportSender.class, th);
                    }
                }
                return;
            default:
                // Same handling as type 0, but without the disabled check or error handler.
                BindingAdapters.checkNotNullParameter(regionList, "$validReports");
                if (apiError == null) {
                    try {
                        Boolean valueOf2;
                        if (jSONObject != null) {
                            valueOf2 = Boolean.valueOf(jSONObject.getBoolean("success"));
                        } else {
                            valueOf2 = null;
                        }
                        if (BindingAdapters.areEqual(valueOf2, Boolean.TRUE)) {
                            Iterator it2 = regionList.iterator();
                            while (it2.hasNext()) {
                                Object next2 = it2.next();

                                PickModeMapping pickModeMapping2 = (PickModeMapping) next2;
                                ReportUtility.deleteFile(pickModeMapping2.path);
                            }
                        }
                    } catch (JSONException unused) {
                    }
                }
                return;
        }
    }
}
