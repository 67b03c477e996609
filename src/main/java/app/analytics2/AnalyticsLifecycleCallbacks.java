/*
 * Serves two separate roles chosen by kind. With kind 0 it works for a CarRentalBase. It keeps the
 * owner's startCount of started activities and resets the stored ads and local notification calls
 * when the first activity starts. When the last activity stops, it schedules up to two
 * notifications through the owner's reminderAlarm, one ad and one local, each gated by a
 * preference flag and a per-day date key. With kind 1 it acts only in the create, resume, pause,
 * save-state and destroy callbacks, reaching objects through the t4_2 owner's field b, updating
 * fields under lock m and posting tasks through C.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import com.zennoto.rentalcars.R;
import com.zennoto.rentalcars.dataprovider.AdsData;
import com.zennoto.rentalcars.dataprovider.LocationListModel;
import com.zennoto.rentalcars.dataprovider.NotifCall;
import com.zennoto.rentalcars.dataprovider.NotifContent;
import com.zennoto.rentalcars.dataprovider.NotificationData;
import com.zennoto.rentalcars.dataprovider.NotificationType;
import com.zennoto.rentalcars.dataprovider.SelectedDateModel;
import com.zennoto.rentalcars.notification.ContentType;
import com.zennoto.rentalcars.notification.LocalNotifContentsKt;
import com.zennoto.rentalcars.notification.ReminderAlarm;
import com.zennoto.rentalcars.online.CarRentalBase;

import i8.a5_2;
import i8.c3_2;
import i8.l5_2;
import i8.n4_2;
import i8.p5_2;
import i8.t4_2;
import i8.u0_2;
import i8.v1_2;
import i8.v3_2;
import i8.w3_2;
import i8.x4_2;
import i8.z4_2;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import timber.log.Timber;

public final class AnalyticsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 selects the notification logic in the start and stop callbacks, and any other value the
     * default branches. Only the two constructors set it, to 0 or 1.
     */
    public final int kind;
    /**
     * Always paired with kind by the constructors: a CarRentalBase for kind 0, a t4_2 for kind 1.
     * Every branch casts it to the type its kind expects.
     */
    public final Object owner;

    /**
     * For kind 1, passes the string onActivityCreated to a on field o of field i. For an intent
     * whose data Uri is hierarchical, it also posts an l7.g_2 task holding this object, whether
     * the bundle was null, the Uri, a source tag and the referrer query parameter. The finally
     * block hands the activity and bundle to D on field o whether or not the try threw.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                break;
            default:
                try {
                    c3_2 log = ((w3_2) ((t4_2) this.owner).b).i;
                    w3_2.j(log);
                    log.o.a("onActivityCreated");
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        Uri data = intent.getData();
                        // Opaque Uris are skipped because Uri.getQueryParameter throws
                        // UnsupportedOperationException on them.
                        if (data != null && data.isHierarchical()) {
                            w3_2.g(((w3_2) ((t4_2) this.owner).b).l);
                            String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
                            String source;
                            // The three listed referrer names give source gs, and any other value,
                            // including a missing extra, gives auto. Calling equals on the
                            // literals means a null extra cannot throw here.
                            if (!"android-app://com.google.android.googlequicksearchbox/https/www.google.com".equals(referrerName)
                                    && !"https://www.google.com".equals(referrerName)
                                    && !"android-app://com.google.appcrawler".equals(referrerName)) {
                                source = "auto";
                            } else {
                                source = "gs";
                            }
                            String referrer = data.getQueryParameter("referrer");
                            // Android passes a null bundle when the activity is created fresh
                            // rather than restored from saved state.
                            boolean freshStart = bundle == null;
                            v3_2 scheduler = ((w3_2) ((t4_2) this.owner).b).j;
                            w3_2.j(scheduler);
                            scheduler.C(new l7.g_2(this, freshStart, data, source, referrer));
                        }
                    }
                } catch (RuntimeException exception) {
                    // A RuntimeException from any step above is handed to b on field g with a
                    // message instead of escaping into the activity's creation.
                    c3_2 log = ((w3_2) ((t4_2) this.owner).b).i;
                    w3_2.j(log);
                    log.g.b(exception, "Throwable caught in onActivityCreated");
                } finally {
                    // Placed in finally so D still receives the activity even when the referrer
                    // handling failed.
                    a5_2 screen = ((w3_2) ((t4_2) this.owner).b).o;
                    w3_2.i(screen);
                    screen.D(activity, bundle);
                }
                break;
        }
    }

    /**
     * Clears h under lock m only when it still holds this activity, so a newer activity stored
     * there by onActivityResumed is kept. The entry in map g is removed only when E on g of b
     * returns true, the same condition under which onActivitySaveInstanceState reads g.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                a5_2 screen = ((w3_2) ((t4_2) this.owner).b).o;
                w3_2.i(screen);
                synchronized (screen.m) {
                    if (activity == screen.h) {
                        screen.h = null;
                    }
                }
                if (((w3_2) screen.b).g.E()) {
                    screen.g.remove(activity);
                }
                break;
        }
    }

    /**
     * Under lock m, sets l to false and i to true. When E is false, it clears d and posts a u0_2
     * task with the current time and 1. Otherwise it builds the x4_2 for this activity, moves d
     * into e, clears d and posts an n4_2 task with both. Finally it posts an l5_2 task on field k
     * with a second timestamp and 1; onActivityResumed posts the same kind of task with 0.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                a5_2 screen = ((w3_2) ((t4_2) this.owner).b).o;
                w3_2.i(screen);
                synchronized (screen.m) {
                    screen.l = false;
                    screen.i = true;
                }
                ((w3_2) screen.b).n.getClass();
                // SystemClock.elapsedRealtime counts from boot, including deep sleep, so
                // wall-clock changes do not shift the value handed to the task.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!((w3_2) screen.b).g.E()) {
                    screen.d = null;
                    v3_2 scheduler = ((w3_2) screen.b).j;
                    w3_2.j(scheduler);
                    scheduler.C(new u0_2(screen, elapsedRealtime, 1));
                } else {
                    x4_2 screenInfo = screen.E(activity);
                    // The previous d is kept in e before d is cleared on the next line; swapping
                    // these two steps would lose it.
                    screen.e = screen.d;
                    screen.d = null;
                    v3_2 scheduler2 = ((w3_2) screen.b).j;
                    w3_2.j(scheduler2);
                    scheduler2.C(new n4_2(screen, screenInfo, elapsedRealtime));
                }
                p5_2 session = ((w3_2) ((t4_2) this.owner).b).k;
                w3_2.i(session);
                ((w3_2) session.b).n.getClass();
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                v3_2 scheduler3 = ((w3_2) session.b).j;
                w3_2.j(scheduler3);
                scheduler3.C(new l5_2(session, elapsedRealtime2, 1));
                break;
        }
    }

    /**
     * Posts the l5_2 task with 0 first. Under lock m it sets l to true. When the resumed activity
     * differs from h, it stores it in h, sets i to false and, if E is true, clears j and posts a
     * z4_2 task with 1. Resuming the same activity again leaves h, i and j untouched.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                p5_2 session = ((w3_2) ((t4_2) this.owner).b).k;
                w3_2.i(session);
                ((w3_2) session.b).n.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                v3_2 scheduler = ((w3_2) session.b).j;
                w3_2.j(scheduler);
                scheduler.C(new l5_2(session, elapsedRealtime, 0));
                a5_2 screen = ((w3_2) ((t4_2) this.owner).b).o;
                w3_2.i(screen);
                synchronized (screen.m) {
                    screen.l = true;
                    if (activity != screen.h) {
                        synchronized (screen.m) {
                            screen.h = activity;
                            screen.i = false;
                        }
                        if (((w3_2) screen.b).g.E()) {
                            screen.j = null;
                            v3_2 scheduler2 = ((w3_2) screen.b).j;
                            w3_2.j(scheduler2);
                            scheduler2.C(new z4_2(screen, 1));
                        }
                    }
                }
                // With E false, d takes the current j and a z4_2 task with 0 is posted. With E
                // true, y gets the activity's x4_2 and false, and a u0_2 task with a fresh
                // timestamp and 0 is posted on the object returned by l().
                if (!((w3_2) screen.b).g.E()) {
                    screen.d = screen.j;
                    v3_2 scheduler3 = ((w3_2) screen.b).j;
                    w3_2.j(scheduler3);
                    scheduler3.C(new z4_2(screen, 0));
                } else {
                    screen.y(activity, screen.E(activity), false);
                    v1_2 reporter = ((w3_2) screen.b).l();
                    ((w3_2) reporter.b).n.getClass();
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    v3_2 scheduler4 = ((w3_2) reporter.b).j;
                    w3_2.j(scheduler4);
                    scheduler4.C(new u0_2(reporter, elapsedRealtime2, 0));
                }
                break;
        }
    }

    /**
     * For kind 1, when E is true and a bundle is given, it copies the x4_2 stored in g for this
     * activity (c, a and b as id, name and referrer_name) into a nested Bundle under a fixed key.
     * An activity with no entry in g adds nothing.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                break;
            default:
                a5_2 screen = ((w3_2) ((t4_2) this.owner).b).o;
                w3_2.i(screen);
                if (((w3_2) screen.b).g.E() && bundle != null) {
                    x4_2 screenInfo = (x4_2) screen.g.get(activity);
                    if (screenInfo != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("id", screenInfo.c);
                        bundle2.putString("name", screenInfo.a);
                        bundle2.putString("referrer_name", screenInfo.b);
                        bundle.putBundle("com.google.app_measurement.screen_service", bundle2);
                    }
                }
                break;
        }
    }

    /**
     * startCount is 0 only when every started activity has also stopped, so the reset below runs
     * on the first start after that. The increment sits outside the try, so the start is counted
     * even if the reset throws.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                if (((CarRentalBase) this.owner).startCount == 0) {
                    try {
                        NotifCall callAdsNotif = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getCallAdsNotif();
                        // Both branches store NotifCall(false, null, false), so the stored ads
                        // call is reset whatever it held, including null.
                        if (callAdsNotif != null && callAdsNotif.isCalled() && !callAdsNotif.isShown()) {
                            PreferenceStore preferences = ((CarRentalBase) this.owner).getPreferences();
                            NotifCall notifCall = new NotifCall(false, null, false);
                            ((SharedPrefsStore) preferences).saveAdsNotif(notifCall);
                        } else {
                            PreferenceStore preferences2 = ((CarRentalBase) this.owner).getPreferences();
                            NotifCall notifCall2 = new NotifCall(false, null, false);
                            ((SharedPrefsStore) preferences2).saveAdsNotif(notifCall2);
                        }
                        NotifCall callLocalNotif = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getCallLocalNotif();
                        // Same reset for the local notification call, again written on either
                        // branch.
                        if (callLocalNotif != null && callLocalNotif.isCalled() && !callLocalNotif.isShown()) {
                            PreferenceStore preferences3 = ((CarRentalBase) this.owner).getPreferences();
                            NotifCall notifCall3 = new NotifCall(false, null, false);
                            ((SharedPrefsStore) preferences3).saveLocalNotif(notifCall3);
                        } else {
                            PreferenceStore preferences4 = ((CarRentalBase) this.owner).getPreferences();
                            NotifCall notifCall4 = new NotifCall(false, null, false);
                            ((SharedPrefsStore) preferences4).saveLocalNotif(notifCall4);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                ((CarRentalBase) this.owner).startCount++;
                break;
            default:
                break;
        }
    }

    /**
     * Decrements startCount before the checks, so startCount == 0 below means this stop was the
     * last started activity. Each notification needs its flag, an uncalled stored NotifCall, a
     * zero count and a stored day unlike today. Once scheduled, its NotifCall is stored as called
     * and today's date is written. That date blocks a second one on the same calendar day even
     * after onActivityStarted resets the call.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                ((CarRentalBase) this.owner).startCount--;
                // LocalDate.toString gives ISO yyyy-MM-dd in the default zone, the same form
                // written back to both _today keys, so string equality means one was already
                // scheduled today.
                String string = LocalDate.now().toString();
                String string2 = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).prefs.getString("call_ads_notif_today", "");
                // A null is read as empty, which can never equal a date string.
                if (string2 == null) {
                    string2 = "";
                }
                String string3 = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).prefs.getString("call_local_notif_today", "");
                String str = string3 != null ? string3 : "";
                Timber.tag("CarBaseApplication").d("callADNotifToday==" + string2 + " && callLocNotifToday==" + str);
                // Only the exact string true enables the ad notification, and a missing or null
                // value counts as true.
                String string4 = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).prefs.getString("ln_ad", "true");
                if (Intrinsics.areEqual(string4 != null ? string4 : "true", "true")) {
                    NotifCall callAdsNotif = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getCallAdsNotif();
                    // All four conditions must hold. A null stored call skips the ad notification.
                    if (callAdsNotif != null && !callAdsNotif.isCalled() && ((CarRentalBase) this.owner).startCount == 0 && !Intrinsics.areEqual(string, string2)) {
                        try {
                            List<AdsData> adsList = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getAdsList();
                            // With no ads stored, nothing is saved, so the call stays uncalled,
                            // the date stays unchanged and a later qualifying stop tries again.
                            if (!adsList.isEmpty()) {
                                // nextInt(2, 6) excludes its upper bound, so the fire time is now
                                // plus 2 to 5 minutes. The 101 and 300000L are passed as they
                                // stand.
                                NotificationData notificationData = new NotificationData(null, null, null, null, null, null, OffsetDateTime.now(ZoneId.systemDefault()).plusMinutes(Random.Default.nextInt(2, 6)), 101, null, null, 300000L);
                                // One ad is chosen at random; its headline, description and deep
                                // link fill the title, message and redirect URL.
                                AdsData adsData = (AdsData) CollectionsKt.random(adsList, Random.Default);
                                notificationData.setTitle(adsData.getHeadline());
                                notificationData.setMessage(adsData.getDescription());
                                notificationData.setRedirectUrl(adsData.getDeepLink());
                                notificationData.setAd(adsData);
                                notificationData.setType(NotificationType.AD);
                                PreferenceStore preferences = ((CarRentalBase) this.owner).getPreferences();
                                NotifCall notifCall = new NotifCall(true, notificationData, false);
                                SharedPrefsStore sharedPrefsStore = (SharedPrefsStore) preferences;
                                // The call is stored as called and the date written before the
                                // alarm is set. SharedPreferences.apply updates the in-memory
                                // values at once, so a following stop already sees today's date.
                                sharedPrefsStore.saveAdsNotif(notifCall);
                                ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).prefs.edit().putString("call_ads_notif_today", string).apply();
                                ReminderAlarm reminderAlarm = ((CarRentalBase) this.owner).reminderAlarm;
                                reminderAlarm.schedule(notificationData);
                                Timber.d("AD Notification scheduled==" + notificationData);
                            }
                        } catch (Exception exception) {
                            // The failure is printed and the local notification below is still
                            // attempted. Anything already stored before the throw stays stored.
                            exception.printStackTrace();
                        }
                    }
                }
                // ln_deal gates the local notification the same way ln_ad gates the ad one.
                String string5 = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).prefs.getString("ln_deal", "true");
                if (Intrinsics.areEqual(string5 != null ? string5 : "true", "true")) {
                    NotifCall callLocalNotif = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getCallLocalNotif();
                    // Compared with str, the day this notification was last scheduled.
                    if (callLocalNotif != null && !callLocalNotif.isCalled() && ((CarRentalBase) this.owner).startCount == 0 && !Intrinsics.areEqual(string, str)) {
                        try {
                            LocationListModel pickUpLoc = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getPickUpLoc();
                            LocationListModel dropOffLoc = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getDropOffLoc();
                            SelectedDateModel dateModel = ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).getDateModel();
                            // True only when a drop-off id exists and differs from the pick-up id.
                            // A null pick-up counts as different, so one saved drop-off with no
                            // pick-up gives true. It is passed below as 1 or 0.
                            boolean differentDropOff = (dropOffLoc != null ? dropOffLoc.getId() : null) != null && !Intrinsics.areEqual(pickUpLoc != null ? pickUpLoc.getId() : null, dropOffLoc.getId());
                            // Copying into a new ArrayList lets entries be removed without
                            // changing the list localNotifContents returned.
                            List<NotifContent> contents = new ArrayList<>(LocalNotifContentsKt.localNotifContents((CarRentalBase) this.owner));
                            // With no pick-up place saved, only the general and date texts can be
                            // filled.
                            if (pickUpLoc == null) {
                                contents.removeIf(content -> content.getType() == ContentType.LOCATION_SPECIFIC);
                            }
                            // Kotlin's random throws NoSuchElementException on an empty list; the
                            // outer catch then prints it and nothing is scheduled.
                            NotifContent notifContent = (NotifContent) CollectionsKt.random(contents, Random.Default);
                            ContentType type = notifContent.getType();
                            CarRentalBase carRentalBase = (CarRentalBase) this.owner;
                            String string6;
                            // A content with a null type falls back to the fixed notif_gc_title1
                            // string.
                            if (type == null) {
                                string6 = carRentalBase.getString(R.string.notif_gc_title1);
                            } else {
                                switch (type) {
                                    case GENERAL:
                                        string6 = carRentalBase.getString(notifContent.getTitle());
                                        break;
                                    case LOCATION_SPECIFIC:
                                        // Drawn only with a pick-up location saved, whose name
                                        // fills the text.
                                        string6 = carRentalBase.getString(notifContent.getTitle(), pickUpLoc != null ? pickUpLoc.getName() : null);
                                        break;
                                    case DATE_SPECIFIC: {
                                        String startDate = dateModel != null ? dateModel.getStartDate() : null;
                                        // Day-of-week name of the start date; falls back to the raw date
                                        String dayName;
                                        // LocalDate.parse throws on a null or malformed start
                                        // date. The catch prints it and leaves dayName null, so
                                        // the raw start string, itself possibly null, fills the
                                        // text.
                                        try {
                                            dayName = LocalDate.parse(startDate, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())).format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()));
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            dayName = null;
                                        }
                                        if (dayName == null) {
                                            dayName = dateModel != null ? dateModel.getStartDate() : null;
                                        }
                                        string6 = carRentalBase.getString(notifContent.getTitle(), dayName);
                                        break;
                                    }
                                    // Any ContentType other than the three handled throws here,
                                    // and the outer catch turns that into no notification.
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            Intrinsics.checkNotNull(string6);
                            // The message is built by the same rules as the title, with
                            // notif_gc_msg1 as the null-type fallback.
                            ContentType type2 = notifContent.getType();
                            CarRentalBase carRentalBase2 = (CarRentalBase) this.owner;
                            String string7;
                            if (type2 == null) {
                                string7 = carRentalBase2.getString(R.string.notif_gc_msg1);
                            } else {
                                switch (type2) {
                                    case GENERAL:
                                        string7 = carRentalBase2.getString(notifContent.getMessage());
                                        break;
                                    case LOCATION_SPECIFIC:
                                        string7 = carRentalBase2.getString(notifContent.getMessage(), pickUpLoc != null ? pickUpLoc.getName() : null);
                                        break;
                                    case DATE_SPECIFIC: {
                                        String startDate = dateModel != null ? dateModel.getStartDate() : null;
                                        String dayName;
                                        try {
                                            dayName = LocalDate.parse(startDate, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())).format(DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()));
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            dayName = null;
                                        }
                                        if (dayName == null) {
                                            dayName = dateModel != null ? dateModel.getStartDate() : null;
                                        }
                                        string7 = carRentalBase2.getString(notifContent.getMessage(), dayName);
                                        break;
                                    }
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            Intrinsics.checkNotNull(string7);
                            ContentType type3 = notifContent.getType();
                            // A null type leaves the code empty. GENERAL, LOCATION_SPECIFIC and
                            // DATE_SPECIFIC map to GC, LSC and DSC.
                            String typeCode = "";
                            if (type3 != null) {
                                switch (type3) {
                                    case GENERAL:
                                        typeCode = "GC";
                                        break;
                                    case LOCATION_SPECIFIC:
                                        typeCode = "LSC";
                                        break;
                                    case DATE_SPECIFIC:
                                        typeCode = "DSC";
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            // nextInt(10, 30) gives 10 to 29 minutes from now. The type is NORMAL,
                            // and 102 is passed as it stands.
                            NotificationData notificationData2 = new NotificationData(string6, string7, typeCode, null, differentDropOff ? 1 : 0, null, OffsetDateTime.now(ZoneId.systemDefault()).plusMinutes(Random.Default.nextInt(10, 30)), 102, NotificationType.NORMAL, null, null);
                            // Here the alarm is set before the call and date are stored, the
                            // reverse of the ad path. If schedule throws, the call stays uncalled
                            // and the date unchanged, so a later stop retries.
                            ReminderAlarm reminderAlarm2 = ((CarRentalBase) this.owner).reminderAlarm;
                            reminderAlarm2.schedule(notificationData2);
                            PreferenceStore preferences2 = ((CarRentalBase) this.owner).getPreferences();
                            NotifCall notifCall2 = new NotifCall(true, notificationData2, false);
                            SharedPrefsStore sharedPrefsStore2 = (SharedPrefsStore) preferences2;
                            sharedPrefsStore2.saveLocalNotif(notifCall2);
                            ((SharedPrefsStore) ((CarRentalBase) this.owner).getPreferences()).prefs.edit().putString("call_local_notif_today", string).apply();
                            Timber.d("Normal Notification scheduled==" + notificationData2);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kind 0: the start and stop callbacks use this owner's startCount, preferences and
     * reminderAlarm.
     */
    public AnalyticsLifecycleCallbacks(CarRentalBase carRentalBase) {
        this.kind = 0;
        this.owner = carRentalBase;
    }

    /**
     * Kind 1: every forwarding branch casts this owner's field b to w3_2.
     */
    public AnalyticsLifecycleCallbacks(t4_2 measurement) {
        this.kind = 1;
        this.owner = measurement;
    }
}
