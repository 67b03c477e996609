/*
 * A coroutine body that handles an add-user response. For an AddUserResponse it stores the user id
 * in shared preferences, gathers the OneSignal user id and the advertising id from deviceIdData,
 * identifies the user on Mixpanel, sets Mixpanel people properties when a region is stored, and
 * finally sets the view model's mutable state to true. A null response or one of another type does
 * nothing and leaves the state unchanged. create copies the three fields for a new continuation,
 * and invoke builds that copy and runs it at once.
 */
package app.install;

import com.zennoto.rentalcars.dataprovider.DeviceIdData;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.main.MainViewModel;
import com.zennoto.rentalcars.user_session.responses.AddUserResponse;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

import org.json.JSONObject;


public final class UserRegistrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object response;
    public final MainViewModel viewModel;
    public final DeviceIdData deviceIdData;

    public UserRegistrationCoroutine(Object obj, MainViewModel viewModel, DeviceIdData deviceIdData, Continuation continuation) {
        super(2, continuation);
        this.response = obj;
        this.viewModel = viewModel;
        this.deviceIdData = deviceIdData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserRegistrationCoroutine(response, viewModel, deviceIdData, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        UserRegistrationCoroutine self = (UserRegistrationCoroutine) create((CoroutineScope) p1, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        self.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before the response is looked at.
        ResultKt.throwOnFailure(obj);
        Object response = this.response;
        if (response != null) {
            // set the user id

            if (response instanceof AddUserResponse) {

                Timber.tag("ADD_USER").d("Success Response= " + response);
                // save user id to shared prefs
                PreferenceStore preferenceStore = this.viewModel.getPreferences();
                // A null user_id is stored as -1, so SESSION_USER_ID is written as an int on every
                // AddUserResponse.
                Integer valueOf = ((AddUserResponse) response).getUser_id();
                ((SharedPrefsStore) preferenceStore).prefs.edit()
                        .putInt("SESSION_USER_ID", valueOf != null ? valueOf.intValue() : -1).apply();
                // getDeviceState may return null, and a missing OneSignal user id falls back to an
                // empty string, so userId is never null below.
                OSDeviceState deviceState = OneSignal.getDeviceState();
                String userId = deviceState != null ? deviceState.getUserId() : null;
                if (userId == null) {
                    userId = "";
                }
                // fetch advertising id

                String adid = null;
                String gaid = null;

                DeviceIdData deviceIdData = this.deviceIdData;
                // gaid is filled only when the device id type is exactly gps_adid; any other type
                // leaves it null.
                if (Intrinsics.areEqual(deviceIdData.getDeviceIdType(), "gps_adid")) {
                    gaid = deviceIdData.getDeviceId();
                }

                Timber.d("ADJUST adid = " + adid);
                Timber.d("ADJUST oneSignalUserID = " + userId);
                Timber.d("ADJUST gaid = " + gaid);

                // register user on mixpanel
                // Identify user on Mixpanel
                MixpanelAPI mixpanel = this.viewModel.getMixpanel().getApi();

                // Any exception in this block, including JSONException from put, is printed and
                // swallowed, so the state update below still runs.
                try {
                    // Both identify calls use the stored user id converted with String.valueOf.
                    mixpanel.identify(String.valueOf(((SharedPrefsStore) this.viewModel.getPreferences()).getUserId()));
                    MixpanelAPI.People peopleApi = mixpanel.getPeople();
                    String storedUserId = String.valueOf(((SharedPrefsStore) this.viewModel.getPreferences()).getUserId());

                    peopleApi.identify(storedUserId);
                    RegionModel region = ((SharedPrefsStore) this.viewModel.getPreferences()).getRegionObj();
                    // An absent instance_id reads as an empty string, and the null check keeps it
                    // non-null for the put below.
                    String instanceId = ((SharedPrefsStore) this.viewModel.getPreferences()).prefs.getString("instance_id", "");
                    if (instanceId == null) {
                        instanceId = "";
                    }
                    // People properties are set only when a region object is stored; without one,
                    // only the identify calls run.
                    if (region != null) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("AppLanguage", ((SharedPrefsStore) this.viewModel.getPreferences()).getLanguage());
                        jSONObject.put("AppCurrency", region.getCurrencyCode());
                        String countryCode = region.getCountryCode();
                        // Missing country code and name fall back to us and United States, e.g. a
                        // region with both null reports AppCountryCode us and AppCountryName
                        // United States.
                        if (countryCode == null) {
                            countryCode = "us";
                        }
                        jSONObject.put("AppCountryCode", countryCode);
                        String countryName = region.getCountryName();
                        if (countryName == null) {
                            countryName = "United States";
                        }
                        jSONObject.put("AppCountryName", countryName);
                        jSONObject.put("Build", "ANDROID");
                        jSONObject.put("Build Version", "4.5.0");
                        jSONObject.put("instance_id", instanceId);
                        // The stored user id is written under both Uid and uid.
                        jSONObject.put("Uid", ((SharedPrefsStore) this.viewModel.getPreferences()).getUserId());
                        jSONObject.put("uid", ((SharedPrefsStore) this.viewModel.getPreferences()).getUserId());
                        // org.json put with a null value removes the key, so gps_adid is left out
                        // when gaid was not found.
                        jSONObject.put("gps_adid", gaid);
                        jSONObject.put("adjustid", adid);
                        jSONObject.put("Onesignalid", userId);
                        jSONObject.put("adid", adid);
                        peopleApi.set(jSONObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when the Mixpanel calls fail, because the catch above does not return.
                this.viewModel.getMutableState().setValue(true);
            }

        }
        return Unit.INSTANCE;
    }
}
