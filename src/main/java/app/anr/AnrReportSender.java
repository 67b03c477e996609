package app.anr;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import com.facebook.internal.j0_2;
import com.facebook.internal.l0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import app.enummap.PickModeMapping;
import app.files.ReportUtility;
import app.guard.CrashGuard;
import app.sort.SortComparator;
import app.update.ReportFactory;
import app.util.BindingAdapters;

/**
 * Gathers stored ANR report files and posts the valid ones in one request.
 */
public abstract class AnrReportSender {
    public static final AtomicBoolean sending;

    static {
        sending = new AtomicBoolean(false);
    }

    public static final void sendAnrReports() {
        File[] reports;
        if (!CrashGuard.isDisabled(AnrReportSender.class)) {
            try {
                if (l0_2.y()) {
                    return;
                }
                File reportDir = ReportUtility.getReportDirectory();
                if (reportDir == null) {
                    // A missing report directory counts as no reports.
                    reports = new File[0];
                } else {
                    reports = reportDir.listFiles(new j0_2(3));
                    // listFiles returns null on an I/O error, which is treated as empty.
                    if (reports == null) {
                        reports = new File[0];
                    }
                }
                File[] arr = reports;
                ArrayList reportList = new ArrayList(arr.length);
                for (File it : arr) {
                    reportList.add(ReportFactory.fromFile(it));
                }
                ArrayList validList = new ArrayList();
                for (Object element : reportList) {
                    PickModeMapping it2 = (PickModeMapping) element;
                    // Reports that fail isValid are never sent and never deleted here.
                    if (it2.isValid()) {
                        validList.add(element);
                    }
                }
                // The five sent are the first five after sorting.
                List regionList = CollectionsKt.sortedWith(validList, new SortComparator(1));
                JSONArray jSONArray = new JSONArray();
                // Send at most five reports per request
                Iterator iterator = BindingAdapters.until(0, Math.min(regionList.size(), 5)).iterator();
                while (iterator.hasNext()) {
                    jSONArray.put(regionList.get(((IntIterator) iterator).nextInt()));
                }
                // The callback gets the whole sorted list, and deletes its files only when the
                // server reports success.
                ReportUtility.postRequest("anr_reports", jSONArray, new AnrReportCallback(0, regionList));
            } catch (Throwable th) {
                CrashGuard.handleError(AnrReportSender.class, th);
            }
        }
    }
}
