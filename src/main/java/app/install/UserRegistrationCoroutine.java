package app.install;

import com.zennoto.rentalcars.dataprovider.DeviceIdData;
import com.zennoto.rentalcars.dataprovider.RegionModel;
import com.zennoto.rentalcars.ui.main.MainViewModel;
import com.zennoto.rentalcars.user_session.responses.AddUserResponse;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import app.preferences.PreferenceStore;
import app.preferences.SharedPrefsStore;

import coroutines.g_2;

import fc.a;

import gc.i_2;

import ib.r_2;
import ib.t_2;

import kotlinx.coroutines.CoroutineScope;

import m5.l_2;

import mc.c_2;

import mf.d_2;

import org.json.JSONObject;

import zb.q_2;

/**
 * Handles the add-user result: stores the user id, identifies the user on Mixpanel, and sets the
 * view model's state. A null response, or one that is not an AddUserResponse, leaves everything
 * untouched, including the state flag.
 */
public final class UserRegistrationCoroutine extends i_2 implements c_2 {

    public final Object response;
    public final MainViewModel viewModel;
    public final DeviceIdData deviceIdData;

    public UserRegistrationCoroutine(Object obj, MainViewModel viewModel, DeviceIdData deviceIdData, g_2 continuation) {
        super(2, continuation);
        this.response = obj;
        this.viewModel = viewModel;
        this.deviceIdData = deviceIdData;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        return new UserRegistrationCoroutine(response, viewModel, deviceIdData, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        UserRegistrationCoroutine self = (UserRegistrationCoroutine) create((CoroutineScope) p1, (g_2) obj);
        q_2 unit = q_2.a;
        self.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a aVar = a.COROUTINE_SUSPENDED;
        ea.a.o0(obj);
        Object response = this.response;
        if (response != null) {
            // set the user id

            if (response instanceof AddUserResponse) {

                d_2.b("ADD_USER").b(a0.c_2.i("Success Response= ", response));
                // save user id to shared prefs
                PreferenceStore preferenceStore = this.viewModel.preferences;
                Integer valueOf = ((AddUserResponse) response).getUser_id();
                ((SharedPrefsStore) preferenceStore).prefs.edit()
                        .putInt("SESSION_USER_ID", valueOf != null ? valueOf.intValue() : -1).apply();
                OSDeviceState deviceState = OneSignal.getDeviceState();
                String userId = deviceState != null ? deviceState.getUserId() : null;
                // OneSignal may have no device state yet; an absent id is sent as an empty string.
                if (userId == null) {
                    userId = "";
                }
                // fetch advertising id

                String adid = null;
                String gaid = null;

                DeviceIdData deviceIdData = this.deviceIdData;
                // Only a device id of type gps_adid is taken as the advertising id; any other type
                // leaves gaid null.
                if (ea.a.e(deviceIdData.getDeviceIdType(), "gps_adid")) {
                    gaid = deviceIdData.getDeviceId();
                }

                d_2.a("ADJUST adid = " + adid);
                d_2.a("ADJUST oneSignalUserID = " + userId);
                d_2.a("ADJUST gaid = " + gaid);

                // register user on mixpanel
                // Identify user on Mixpanel
                t_2 mixpanel = this.viewModel.mixpanel;

                try {
                    // The distinct id and the people identity both come from the stored user id.
                    mixpanel.f(String.valueOf(((SharedPrefsStore) this.viewModel.preferences).getUserId()));
                    r_2 peopleApi = mixpanel.e;
                    String str = String.valueOf(((SharedPrefsStore) this.viewModel.preferences).getUserId());

                    t_2 mixpanelAPI = peopleApi.a;

                    if (!mixpanelAPI.e()) {
                        l_2.n0("MixpanelAPI.API", "People.identify() is deprecated and calling it is no longer necessary, please use MixpanelAPI.identify() and set 'usePeople' to true instead");
                        if (str == null) {
                            l_2.t("MixpanelAPI.API", "Can't identify with null distinct_id.");
                        } else if (str != mixpanelAPI.f.c()) {
                            l_2.n0("MixpanelAPI.API", "Identifying with a distinct_id different from the one being set by MixpanelAPI.identify() is not supported.");
                        } else {
                            peopleApi.a(str);
                        }
                    }
                    RegionModel region = ((SharedPrefsStore) this.viewModel.preferences).getRegionObj();
                    String instanceId = ((SharedPrefsStore) this.viewModel.preferences).prefs.getString("instance_id", "");
                    if (instanceId == null) {
                        instanceId = "";
                    }
                    // Profile properties are sent only when a region is stored; without one the
                    // user is identified but no properties are set.
                    if (region != null) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("AppLanguage", ((SharedPrefsStore) this.viewModel.preferences).getLanguage());
                        jSONObject.put("AppCurrency", region.getCurrencyCode());
                        String countryCode = region.getCountryCode();
                        if (countryCode == null) {
                            // A missing country code or name falls back to the United States
                            // values, "us" and "United States".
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
                        // Uid and uid carry the same value under both spellings.
                        jSONObject.put("Uid", ((SharedPrefsStore) this.viewModel.preferences).getUserId());
                        jSONObject.put("uid", ((SharedPrefsStore) this.viewModel.preferences).getUserId());
                        // JSONObject.put with a null value removes the key, so gps_adid is left
                        // out when gaid is null.
                        jSONObject.put("gps_adid", gaid);
                        jSONObject.put("adjustid", adid);
                        jSONObject.put("Onesignalid", userId);
                        jSONObject.put("adid", adid);
                        peopleApi.c(jSONObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.viewModel.mutableState.setValue(true);
            }

        }
        return q_2.a;
    }
}
