/*
 * Gathers stored ANR report files, loads each one as InstrumentData and keeps the valid ones. It
 * sorts them with InstrumentData.compareTo and uploads the first five under "anr_reports". It
 * hands those same five to an AnrReportCallback, which clears them only on a successful response.
 * Nothing runs when CrashShieldHandler has flagged this class or when data processing is
 * restricted.
 */
package app.anr;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import kotlin.ranges.RangesKt;

public abstract class AnrReportSender {
    /**
     * Starts false; sendAnrReports neither reads nor sets it.
     */
    public static final AtomicBoolean sending;

    static {
        sending = new AtomicBoolean(false);
    }

    public static final void sendAnrReports() {
        File[] reports;
        if (!CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
            try {
                // When restricted, the method returns before any file is read or any request is
                // built.
                if (Utility.isDataProcessingRestricted()) {
                    return;
                }
                File reportDir = InstrumentUtility.getInstrumentReportDir();
                // A missing report directory becomes an empty array, so the later steps still run,
                // and sendReports is reached with an empty JSON array.
                if (reportDir == null) {
                    reports = new File[0];
                } else {
                    // Keeps only names made of the ANR prefix, then one or more digits, then the
                    // ".json" ending, such as prefix + "123.json".
                    reports = reportDir.listFiles((dir, name) -> name.matches(String.format("^%s[0-9]+.json$", InstrumentUtility.ANR_REPORT_PREFIX)));
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // so this falls back to an empty array.
                    if (reports == null) {
                        reports = new File[0];
                    }
                }
                File[] arr = reports;
                ArrayList reportList = new ArrayList(arr.length);
                for (File it : arr) {
                    reportList.add(InstrumentData.Builder.load(it));
                }
                ArrayList validList = new ArrayList();
                for (Object element : reportList) {
                    InstrumentData report = (InstrumentData) element;
                    // Invalid reports are dropped here and are never sent or cleared by this
                    // method.
                    if (report.isValid()) {
                        validList.add(element);
                    }
                }
                // The compareTo order decides which reports fill the five slots when more are
                // stored.
                List sortedReports = CollectionsKt.sortedWith(validList, (a, b) -> ((InstrumentData) a).compareTo((InstrumentData) b));
                JSONArray jSONArray = new JSONArray();
                // Send at most five reports per request
                Iterator iterator = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
                while (iterator.hasNext()) {
                    // With 8 valid reports the range is 0 until 5, giving indices 0 to 4; with 3
                    // reports it gives 0 to 2.
                    jSONArray.put(sortedReports.get(((IntIterator) iterator).nextInt()));
                }
                // The callback gets only the reports sent in this request, and deletes their files
                // only when the server reports success.
                InstrumentUtility.sendReports("anr_reports", jSONArray, new AnrReportCallback(0, new ArrayList(sortedReports.subList(0, Math.min(sortedReports.size(), 5)))));
            } catch (Throwable th) {
                // Any failure, including a failed load or sort, is handed to CrashShieldHandler,
                // and no request is sent.
                CrashShieldHandler.handleThrowable(th, AnrReportSender.class);
            }
        }
    }
}
