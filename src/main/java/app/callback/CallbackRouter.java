/*
 * Routes many library and screen callbacks through one class. Each instance holds a target object
 * and a kind number, and each interface method casts the target to the type its branch expects and
 * runs that branch. The apply, execute and then(Task) methods pick a branch by kind, and
 * onActivityResult and onComplete do too. The other methods have one body each and ignore kind.
 * The caller must pair a kind with a target of the matching type, or the cast throws
 * ClassCastException when the callback fires.
 */
package app.callback;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.CancelableOperation;

import app.carsearch.RowHandler;
import app.welnono.DealListAdapter;
import app.preferences.SharedPrefsStore;
import app.ui.FilterAdapter;

import callbacks.ActionListener;
import cct.HttpRequest;
import cct.HttpResponse;
import cct.TransportBackend;
import downloads.FileDownloader;
import downloads.FileListener;
import eventstore.EventCleanup;
import eventstore.EventStore;
import eventstore.Metadata;
import eventstore.MetricsSource;
import eventstore.StoreFunction;
import eventstore.StoreQuery;
import fragments.ResultFragment;
import logging.Logger;
import metrics.MetricsReport;
import models.ModelTask;
import models.RuleModel;
import queries.QueryFunction;
import reports.ReportBuilder;
import scheduling.PendingWorkScheduler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.facebook.appevents.ml.MTensor;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.FilterModel2;
import com.zennoto.rentalcars.dataprovider.NotificationData;
import com.zennoto.rentalcars.dataprovider.NotificationType;
import com.zennoto.rentalcars.online.CarRentalBase;
import com.zennoto.rentalcars.ui.ad.ShowAdActivity;
import com.zennoto.rentalcars.ui.filter.FilterActivity4;
import com.zennoto.rentalcars.ui.login.LoginActivity;
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4;
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel;
import com.zennoto.rentalcars.ui.setting.EditProfileActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.gson.Gson;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Each instance serves exactly one callback registration. Kind matters only inside the methods
 * that switch on it, and any value a switch does not list falls into that switch's default branch.
 */
public final class CallbackRouter implements ActionListener,
        OneSignal.OSNotificationOpenedHandler,
        ActivityResultCallback,
        OnCompleteListener,
        Function,
        FileListener,
        SynchronizationGuard.CriticalSection,
        StoreFunction,
        Deferred.DeferredHandler,
        Continuation,
        SuccessContinuation,
        EventListener.Factory {

    /**
     * Selects the branch inside the switching methods. For example, any kind other than 12 makes
     * apply treat target as a Map of metadata sets.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its runtime type must match what the chosen branch casts it
     * to, and no check is made at construction.
     */
    public final Object target;

    /**
     * Stores both values as given, with target first; nothing is validated until a callback runs.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any Throwable from either branch, including checked ones such as IOException, passes through
     * rethrow unchanged, so it reaches the caller even though the interface method declares none.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 12: {
                    TransportBackend backend = (TransportBackend) this.target;
                    HttpRequest requestPayload = (HttpRequest) obj;

                    Logging.d("CctTransportBackend", "Making request to: %s", requestPayload.url);

                    // The request URL must use http or https, because the connection is cast to
                    // HttpURLConnection.
                    HttpURLConnection conn = (HttpURLConnection) requestPayload.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend, so the two can differ.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(backend.readTimeout);

                    conn.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // status check below and goes back to the caller with the new URL.
                    conn.setInstanceFollowRedirects(false);
                    conn.setRequestMethod("POST");

                    conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    // The request body is gzip-compressed on the way out. Accept-Encoding asks the
                    // server to gzip its reply too, and the reply is only unwrapped when the
                    // server labels it gzip.
                    conn.setRequestProperty("Content-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Accept-Encoding", "gzip");

                    String apiKey = requestPayload.apiKey;
                    // The key header is sent only when the request carries a key; a null key sends
                    // no header at all.
                    if (apiKey != null)
                        conn.setRequestProperty("X-Goog-Api-Key", apiKey);

                    // Try-with-resources closes the gzip stream before the connection's output
                    // stream, which writes the gzip trailer. The body must be complete before the
                    // status is read below.
                    try (OutputStream os = conn.getOutputStream();
                         GZIPOutputStream gzipOut = new GZIPOutputStream(os)) {
                        backend.encoder.encode(
                                requestPayload.body,
                                new BufferedWriter(new OutputStreamWriter(gzipOut)));
                    } catch (ConnectException | UnknownHostException e) {
                        // A failed connect or an unresolved host does not throw to the caller. It
                        // becomes a 500 response with no redirect URL and a zero wait.
                        Log.e(
                                "TransportRuntime." + "CctTransportBackend",
                                "Couldn't open connection, returning with 500",
                                e);
                        return new HttpResponse(500, null, 0L);

                    } catch (EncodingException | IOException e) {
                        // This catch must follow the one above, because ConnectException and
                        // UnknownHostException are IOExceptions. Any other failure while encoding
                        // or writing the body becomes a 400 with no redirect and a zero wait.
                        Log.e(
                                "TransportRuntime." + "CctTransportBackend",
                                "Couldn't encode request, returning with 400",
                                e);
                        return new HttpResponse(400, null, 0L);
                    }

                    // Blocks until the server replies; this is where the request and its
                    // compressed body actually complete.
                    int httpResponseCode = conn.getResponseCode();

                    Log.i(
                            "TransportRuntime." + "CctTransportBackend",
                            "Status Code: " + httpResponseCode);
                    Log.i(
                            "TransportRuntime." + "CctTransportBackend",
                            "Content-Type: " + conn.getHeaderField("Content-Type"));
                    Log.i(
                            "TransportRuntime." + "CctTransportBackend",
                            "Content-Encoding: " + conn.getHeaderField("Content-Encoding"));

                    // Only these three redirect statuses carry a URL back, taken from the Location
                    // header, and the wait is zero.
                    if (httpResponseCode == 302 ||
                            httpResponseCode == 301 ||
                            httpResponseCode == 307) {

                        String next = conn.getHeaderField("Location");
                        return new HttpResponse(httpResponseCode, new URL(next), 0L);
                    }

                    // Every other non-200 status is returned as is, and no response body is read.
                    if (httpResponseCode != 200)
                        return new HttpResponse(httpResponseCode, null, 0L);

                    // The body is decompressed only when the reply's Content-Encoding is exactly
                    // "gzip". LogResponse parses the JSON, and its next-request wait becomes the
                    // response's third field. For example, a parsed wait of 5000 gives
                    // HttpResponse(200, null, 5000).
                    try (InputStream stream = conn.getInputStream();
                         InputStream wrapped = "gzip".equals(conn.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(stream)
                                 : stream) {
                        return new HttpResponse(
                                httpResponseCode,
                                null,
                                LogResponse.fromJson(
                                        new BufferedReader(
                                                new InputStreamReader(wrapped))).getNextRequestWaitMillis());
                    }
                }

                default: {
                    // Groups the metadata rows by the event id in the first column
                    Map m = (Map) this.target;
                    // The target map is filled in place and the method returns null. Keys are the
                    // event ids boxed as Long, so a lookup with a long id matches them.
                    Cursor cursor = (Cursor) obj;

                    while (cursor.moveToNext()) {
                        long i = cursor.getLong(0);
                        Set set = (Set) m.get(i);

                        // The first row seen for an id creates that id's set, and later rows with
                        // the same id add to it.
                        if (set == null) {
                            set = new HashSet();
                            m.put(i, set);
                        }

                        // Columns 1 and 2 go to Metadata in that order. For example, rows (7,a,x),
                        // (7,b,y) and (9,c,z) give 7 with two entries and 9 with one.
                        set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
                    }

                    return null;
                }
            }
        } catch (Throwable t) {
            // rethrow never returns normally; the throw statement is there so the compiler sees
            // the branch end.
            throw rethrow(t);
        }
    }

    /**
     * In the two screen branches only result code 100 is acted on, so a cancelled or otherwise
     * ended screen changes nothing. The default branch forwards every result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 4: {
                FilterActivity4 activity = (FilterActivity4) this.target;
                ActivityResult result = (ActivityResult) obj;
                int unused = FilterActivity4.defaultPosition;
                // Throws at once if the router was built with a null activity, before any extra is
                // read.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (result.getResultCode() == 100) {
                    Intent data = result.getData();
                    // Extras are read defensively: a missing intent or a filterData extra of
                    // another type leaves fm null rather than throwing.
                    Serializable serializableExtra = data != null ? data.getSerializableExtra("filterData") : null;
                    FilterModel2 fm = serializableExtra instanceof FilterModel2 ? (FilterModel2) serializableExtra : null;
                    String str = data != null ? data.getStringExtra("item") : null;
                    // A missing item label becomes the empty string, which matches no resource
                    // below, so nothing is updated.
                    if (str == null) str = "";

                    // The label is compared with localized string resources, so the returning
                    // screen must send back the same localized text for one of the sections to
                    // match.
                    if (Intrinsics.areEqual(str, activity.getString(R.string.car_type))) {
                        FilterModel2 l = activity.filterModel;
                        if (l != null) {
                            // Only the car class moves from fm into the activity's filter. A null
                            // fm clears it to null, and a null activity filter skips the copy.
                            l.setCarClass(fm != null ? fm.getCarClass() : null);
                        }
                        FilterModel2 filterModel = activity.filterModel;
                        List carClass = filterModel != null ? filterModel.getCarClass() : null;
                        // A null class list becomes an empty list, so the adapter and the view
                        // model always receive a non-null list.
                        if (carClass == null) carClass = CollectionsKt.emptyList();

                        // The adapter is read and checked twice. An uninitialized adapter throws
                        // instead of silently skipping the refresh.
                        DealListAdapter dealListAdapter = activity.carClassAdapter;
                        if (dealListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("carclassAdapter");
                            throw null;
                        }
                        dealListAdapter.setItems(carClass);
                        dealListAdapter = activity.carClassAdapter;
                        if (dealListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("carclassAdapter");
                            throw null;
                        }
                        // The list is collapsed and then fully redrawn with notifyDataSetChanged.
                        // The same class list then goes to the view model's primary options.
                        dealListAdapter.expanded = false;
                        dealListAdapter.notifyDataSetChanged();
                        activity.getViewModel().updatePrimaryOptions(carClass);
                    } else if (Intrinsics.areEqual(str, activity.getString(R.string.locations))) {
                        FilterModel2 l2 = activity.filterModel;
                        // Both the airport and the non-airport pick-up locations are copied, each
                        // becoming null when fm is null.
                        if (l2 != null) l2.setPickUpAirportLocation(fm != null ? fm.getPickUpAirportLocation() : null);
                        FilterModel2 filterModel2 = activity.filterModel;
                        if (filterModel2 != null)
                            filterModel2.setPickUpNonAirportLocation(fm != null ? fm.getPickUpNonAirportLocation() : null);
                        // The title adapter is handed the whole filter model, not just the changed
                        // part, so every title reflects the current filter.
                        FilterAdapter filterAdapter = activity.titleAdapter;
                        if (filterAdapter != null) {
                            filterAdapter.setFilter(activity.filterModel);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("titleAdapter");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(str, activity.getString(R.string.suppliers))) {
                        // The suppliers, options and booksites branches follow the same pattern.
                        // Each copies one field (agency, features or sites) and then rebuilds the
                        // title adapter.
                        FilterModel2 l3 = activity.filterModel;
                        if (l3 != null) l3.setAgency(fm != null ? fm.getAgency() : null);
                        FilterAdapter filterAdapter2 = activity.titleAdapter;
                        if (filterAdapter2 != null) {
                            filterAdapter2.setFilter(activity.filterModel);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("titleAdapter");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(str, activity.getString(R.string.options))) {
                        FilterModel2 l4 = activity.filterModel;
                        if (l4 != null) l4.setFeatures(fm != null ? fm.getFeatures() : null);
                        FilterAdapter filterAdapter3 = activity.titleAdapter;
                        if (filterAdapter3 != null) {
                            filterAdapter3.setFilter(activity.filterModel);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("titleAdapter");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(str, activity.getString(R.string.booksites))) {
                        FilterModel2 l5 = activity.filterModel;
                        if (l5 != null) l5.setSites(fm != null ? fm.getSites() : null);
                        FilterAdapter filterAdapter4 = activity.titleAdapter;
                        if (filterAdapter4 != null) {
                            filterAdapter4.setFilter(activity.filterModel);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("titleAdapter");
                            throw null;
                        }
                    }
                }
                return;
            }

            case 7: {
                SearchMainActivity4 activity = (SearchMainActivity4) this.target;
                ActivityResult result = (ActivityResult) obj;
                int unused2 = SearchMainActivity4.DEFAULT_TAB_POS;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The search screen's filter is replaced wholesale and is set to null if the extra
                // is missing or of another type.
                if (result.getResultCode() == 100) {
                    Intent data2 = result.getData();
                    Serializable serializableExtra2 = data2 != null ? data2.getSerializableExtra("filterData") : null;
                    FilterModel2 fm2 = serializableExtra2 instanceof FilterModel2 ? (FilterModel2) serializableExtra2 : null;

                    SearchMainViewModel viewModel = activity.getViewModel();
                    viewModel.filterModel = fm2;

                    Logger.debug("FilterModel2 = " + fm2);
                    // Ads are refreshed only when results already exist; otherwise the new filter
                    // just waits for the next search.
                    if (viewModel.hasResults) viewModel.refreshAds();
                }
                return;
            }

            // Forwards the ActivityResult unchanged to the wrapped function, whatever its result
            // code.
            default:
                Function1 function = (Function1) this.target;
                ActivityResult result = (ActivityResult) obj;

                int i = ResultFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(result);
        }
    }

    /**
     * Runs as a critical section, and each branch's return value is what the guard passes back to
     * its caller.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 14: {
                // The dropped-event counts are gathered into counts by the row handler while
                // readCursor walks each row of log_event_dropped. The handler builds the returned
                // report.
                EventStore store = (EventStore) (MetricsSource) this.target;
                store.getClass();

                ReportBuilder mapper = new ReportBuilder(12);
                HashMap counts = new HashMap();
                Object db = store.getDatabase();

                ((SQLiteDatabase) db).beginTransaction();
                // The read runs in an explicit transaction. It is marked successful only after the
                // report is built, and endTransaction in finally ends it even when reading throws,
                // letting the exception propagate.
                try {
                    MetricsReport result =
                            (MetricsReport) EventStore.readCursor(
                                    ((SQLiteDatabase) db).rawQuery(
                                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                            new String[0]),
                                    new RowHandler(store, counts, 5, mapper));

                    ((SQLiteDatabase) db).setTransactionSuccessful();
                    return result;
                } finally {
                    ((SQLiteDatabase) db).endTransaction();
                }
            }

            case 13: {
                EventStore store = (EventStore) (EventCleanup) this.target;

                // The cutoff is now minus the configured maximum age. For example, now =
                // 1,000,000,000 and a maximum age of 86,400,000 give 913,600,000, which StoreQuery
                // receives.
                long now = ((Clock) store.clock).getTime();
                long current = store.config.maxAgeMillis;
                long elapsed = now - current;

                // The Integer the transaction returns is unboxed; a null result would throw
                // NullPointerException here.
                return ((Integer) store.runInTransaction(new StoreQuery(store, elapsed, 0))).intValue();
            }

            default: {
                PendingWorkScheduler k = (PendingWorkScheduler) this.target;
                EventStore store = (EventStore) k.store;

                // The contexts are read inside one transaction. Scheduling happens afterwards,
                // outside it.
                Object r1 = store.runInTransaction(new QueryFunction(27));

                // Each context is scheduled with attempt number 1 and force false.
                for (TransportContext entry : (Iterable<TransportContext>) r1) {
                    ((WorkScheduler) k.scheduler).schedule(entry, 1, false);
                }

                return null;
            }
        }
    }

    /**
     * Opens the screen a tapped push names. Its additional data has the fields of a local
     * reminder's NotificationData: a NORMAL (deal) push opens the car results of the saved search
     * on the drop-off tab it names, as the deal reminder does; an AD or AUTORENTALS_AD push opens
     * the ad screen with its ad; data without a type opens nothing here (the app opens as usual).
     */
    public final void openAppClosedParam(JSONObject additionalData) {
        // The target is the application, which is used as the context that starts the activity.
        CarRentalBase application = (CarRentalBase) this.target;
        // No additional data means no screen is opened.
        if (additionalData == null) {
            return;
        }
        // Gson maps the JSON's field names onto NotificationData and ignores fields it does not
        // know; a missing type field leaves the type null.
        NotificationData data = new Gson().fromJson(additionalData.toString(), NotificationData.class);
        Intent intent;
        // A NORMAL type opens the search screen with the tab position and the whole notification
        // data. Every other non-null type opens the ad screen.
        if (data.getType() == NotificationType.NORMAL) {
            intent = new Intent(application, SearchMainActivity4.class);
            intent.putExtra("tabpos", data.getTabPos());
            intent.putExtra("notificationData", data);
            intent.setAction("FROM_NOTIF");
        } else if (data.getType() != null) {
            intent = new Intent(application, ShowAdActivity.class);
            intent.putExtra("data", data);
        } else {
            return;
        }
        // Started from the application, so in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Starts the activity from the application context; the flags set just above are what
        // allow a start outside an activity.
        application.startActivity(intent);
    }

    /**
     * Builds an analytics bundle from the opened push. Any Exception is printed and swallowed, so
     * a failing step skips everything after it, including saving the label.
     */
    @Override
    public final void notificationOpened(OSNotificationOpenedResult result) {
        CarRentalBase application = (CarRentalBase) this.target;
        int unused = CarRentalBase.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(application, "this$0");

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");

            JSONObject data = result.getNotification().getAdditionalData();
            ZoneId zone = ZoneId.systemDefault();

            String utc =
                    OffsetDateTime.now(ZoneOffset.UTC)
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));

            // The date and the local time are formatted separately, both in the device's default
            // zone, whose id is stored with them.
            String date =
                    OffsetDateTime.now(zone)
                            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

            String time =
                    OffsetDateTime.now(zone)
                            .toLocalTime()
                            .format(DateTimeFormatter.ofPattern("HH:mm:ss"));

            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            bundle.putString("time", time);
            bundle.putString("timezone", zone.getId());
            // The push title is stored as campaign_name.
            bundle.putString("campaign_name", result.getNotification().getTitle());

            // Every additional-data key is copied as a string after the fixed keys. A key named
            // date, time, timezone or campaign_name therefore overwrites the fixed value, and a
            // JSON null is stored as "null".
            if (data != null) {
                Iterator<String> keys = data.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        bundle.putString(key, data.get(key).toString());
                    }
                }
            }

            Logger.debug("OneSignalExample Notification\n " + bundle);
            // The event is logged as remote_notification. The "push" label is saved only if
            // everything before it succeeded.
            firebaseAnalytics.logEvent("remote_notification", bundle);
            ((SharedPrefsStore) application.getPreferences()).saveNotifLabel("push");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 5 handles a sign-in result. Every other kind handles the profile screen's task.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 5: {
                LoginActivity activity = (LoginActivity) this.target;
                int unused = LoginActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");

                if (task.isSuccessful()) {
                    Logger.debug("signInWithCredential:success");
                    // The activity is marked signed in before the user is looked up. A null
                    // current user then ends the method with neither success nor an error shown.
                    activity.signedIn = true;

                    FirebaseAuth auth = activity.auth;
                    if (auth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }

                    FirebaseUser user = auth.getCurrentUser();

                    if (user != null) {
                        // Anonymous users skip the provider inspection and succeed at once.
                        if (user.isAnonymous()) {
                            activity.onLoginSuccess();
                            return;
                        }

                        List<? extends UserInfo> providers = user.getProviderData();
                        Intrinsics.checkNotNullExpressionValue(providers, "getProviderData(...)");
                        CollectionsKt.first(providers);

                        try {
                            // The last provider's id is lowercased only for the debug log. Any
                            // failure there is printed and ignored, so onLoginSuccess still runs.
                            List<? extends UserInfo> providerData = user.getProviderData();
                            Intrinsics.checkNotNullExpressionValue(providerData, "getProviderData(...)");
                            String providerId =
                                    ((UserInfo) CollectionsKt.last(providerData)).getProviderId();
                            Intrinsics.checkNotNullExpressionValue(providerId, "getProviderId(...)");
                            String lowerProviderId =
                                    providerId.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerProviderId, "toLowerCase(...)");

                            Logger.debug("providerid = " + lowerProviderId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        activity.onLoginSuccess();
                    }

                } else if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                    // An account that already exists gets a fixed message instead of the exception
                    // text.
                    activity.showError("Account already exist, try facebook login");

                } else {
                    // Any other failure shows the exception's text, which is "null" when the task
                    // carries no exception.
                    Logger.debug("signInWithCredential:failure" + task.getException());
                    activity.showError(String.valueOf(task.getException()));
                }
                return;
            }

            default: {
                EditProfileActivity activity = (EditProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");

                // On success, every stored preference is cleared and the user is signed out. The
                // login screen then opens in a fresh task that clears the back stack, and this
                // activity finishes.
                if (task.isSuccessful()) {
                    SharedPrefsStore prefs = activity.preferences;
                    if (prefs != null) {
                        prefs.prefs.edit().clear().apply();
                        FirebaseAuth firebaseAuth = activity.auth;
                        if (firebaseAuth != null) {
                            firebaseAuth.signOut();
                            // Set before leaving this screen.
                            activity.backPressed = true;

                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                        // A missing auth or preferences field throws rather than leaving a
                        // half-completed sign-out.
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;

                } else {
                    // On failure only the stack trace is printed, and the user stays on the screen
                    // with nothing changed.
                    Throwable throwable = task.getException();
                    if (throwable != null) throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public final Object then(Task pendingTask) {
        // Whatever a branch returns becomes the result of the continuation's task.
        switch (this.kind) {
            case 22:
                // Crashlytics' wait for a task on the main thread: the latch opens once it completes.
                ((CountDownLatch) this.target).countDown();
                // Returns null; this branch does nothing but open the latch.
                return null;

            case 21:
                // Crashlytics' report hand-off (Crashlytics is not among the app's libraries): true once sent.
                return pendingTask.isSuccessful();

            default:
                // Remote Config's initialisation: once all its tasks are done, the info task's result.
                return ((Task) this.target).getResult();
        }
    }

    /**
     * Ignores its argument and returns an already completed task holding the target.
     */
    @Override
    public final Task then(Object o) {
        // Remote Config's fetch: once the fetched configs are stored, the fetch response itself.
        return Tasks.forResult(this.target);
    }

    /**
     * Called when the deferred provider becomes available. The atomic reference lets other threads
     * read the stored value without locking.
     */
    @Override
    public final void handle(Provider provider) {
        // Crashlytics' native component, kept once it is available.
        ((AtomicReference) this.target).set(provider.get());
    }

    /**
     * Every call gets the same shared listener instance; the call itself is not looked at.
     */
    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    @Override
    public final void invokeAction() {
        // The target operation is cancelled whenever the action fires.
        CancelableOperation this$0 = (CancelableOperation) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancel();
    }

    /**
     * Parses a downloaded weights file into named tensors, renames them through the rule model's
     * aliases and builds a RuleModel. If that works, each waiting task then downloads its rule
     * file.
     */
    @Override
    public final void loadRuleFile(File file) {
        // The tasks that wait for this model file.
        List<ModelTask> tasks = (List<ModelTask>) this.target;
        Intrinsics.checkNotNullParameter(tasks, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");

        // Weights file layout: little-endian int header length, JSON header of tensor shapes, then float data
        HashMap<String, MTensor> weights = null;
        // If the crash shield has flagged the parsing class, parsing is skipped. The weights stay
        // null and no rule files are fetched.
        if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.Utils.class)) {
            try {
                InputStream in = new FileInputStream(file);
                // The available count is used as the file size, and the whole file is read into
                // one buffer of that length.
                int available = in.available();
                DataInputStream dataIn = new DataInputStream(in);
                byte[] bytes = new byte[available];
                dataIn.readFully(bytes);
                dataIn.close();
                // A file shorter than four bytes has no header, and the weights stay null.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    // For example, a header length of 32 puts the JSON in bytes 4 to 35, and
                    // tensor data starts at byte 36.
                    int headerLength = header.getInt();
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, Charsets.UTF_8));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int i = 0; i < count; i++) {
                            keys[i] = names.getString(i);
                        }
                        // The names are sorted, so tensors are read from the data in alphabetical
                        // order of their names. The file must lay them out in that same order.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }

                        HashMap<String, MTensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shape = shapes.getJSONArray(key);
                            int[] dims = new int[shape.length()];
                            int size = 1;
                            // The element count is the product of the shape's dimensions. For
                            // example, a shape of [3, 4] holds 12 floats, which is 48 bytes.
                            for (int i = 0; i < dims.length; i++) {
                                dims[i] = shape.getInt(i);
                                size *= dims[i];
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // If any tensor runs past the end of the file, the whole map is
                            // discarded rather than kept partially filled.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer values = ByteBuffer.wrap(bytes, offset, byteCount);
                            values.order(ByteOrder.LITTLE_ENDIAN);
                            MTensor tensor = new MTensor(dims);
                            // Copies the little-endian floats into the tensor's own array, and the
                            // offset then moves past them to the next tensor.
                            values.asFloatBuffer().get(tensor.getData(), 0, size);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception ignored) {
            } catch (Throwable t) {
                // An Exception from I/O or JSON leaves the weights null without a report. Only
                // other Throwables go to the crash shield.
                CrashShieldHandler.handleThrowable(t, com.facebook.appevents.ml.Utils.class);
            }
        }

        // Replace weight keys by their aliases where the rule model defines one
        HashMap<String, MTensor> renamedWeights = null;
        // Renaming happens only when parsing produced weights.
        if (weights != null) {
            renamedWeights = new HashMap<>();
            Map aliases;
            if (!CrashShieldHandler.isObjectCrashing(RuleModel.class)) {
                try {
                    aliases = RuleModel.KEY_ALIASES;
                } catch (Throwable t) {
                    CrashShieldHandler.handleThrowable(t, RuleModel.class);
                    aliases = null;
                }
            } else {
                aliases = null;
            }
            for (Map.Entry<String, MTensor> entry : weights.entrySet()) {
                // If the alias table cannot be read, the whole renamed map becomes null and no
                // model is built.
                if (aliases == null) {
                    renamedWeights = null;
                    break;
                }
                String key = entry.getKey();
                // A name found in the alias table is replaced by its alias, and other names are
                // kept. For example, if p maps to q, the tensor read as p is stored as q; a name
                // mapped to null aborts the whole map.
                if (aliases.containsKey(entry.getKey())) {
                    key = (String) aliases.get(entry.getKey());
                    if (key == null) {
                        renamedWeights = null;
                        break;
                    }
                }
                renamedWeights.put(key, entry.getValue());
            }
        }

        RuleModel rule;
        if (renamedWeights != null) {
            // A RuleModel constructor failure leaves rule null, so no task fetches a rule file.
            try {
                rule = new RuleModel(renamedWeights);
            } catch (Exception ignored) {
                rule = null;
            }
        } else {
            rule = null;
        }

        if (rule != null) {
            Iterator<ModelTask> iterator = tasks.iterator();

            while (iterator.hasNext()) {
                ModelTask metric = iterator.next();
                StringBuilder sb = new StringBuilder();
                sb.append(metric.name).append('_');
                // The download key is name_version_rule; for example, name x and version 2 give
                // x_2_rule.
                String key = sb.append(metric.version).append("_rule").toString();

                RuleFileListener f = new RuleFileListener(5, metric, rule);

                // Each task's rule file is fetched under its own key, and the listener receives
                // that task together with the shared rule model.
                FileDownloader.fetch(metric.ruleUrl, key, f);
            }
        }
    }

    /**
     * Because the generic type is erased, the cast does nothing and the Throwable is thrown
     * unchecked. The return type lets callers write throw rethrow(t), but the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
