/*
 * Builds and sends the add-user request: it picks one device identifier by fallback, reads the
 * stored app set, instance and source values from SharedPrefsStore, and hands the body to the
 * repository with an AddUserCallback that carries the chosen id.
 */
package app.install

import android.media.MediaDrm
import com.zennoto.rentalcars.dataprovider.DeviceIdData
import com.zennoto.rentalcars.ui.main.MainViewModel
import com.zennoto.rentalcars.user_session.body.AddUserBody
import com.zennoto.rentalcars.user_session.network.UserSessionRetrofitRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import app.preferences.SharedPrefsStore
import logging.Logger
import java.util.UUID

suspend fun AddUserWork(vm: MainViewModel) {

    val c = vm.application

    var ga = ""
    try {
        // An id made only of '0' and '-' characters, or any exception here, leaves ga empty, so
        // the next source is tried.
        ga = AdvertisingIdClient.getAdvertisingIdInfo(c).id?.takeUnless { id -> id.all { it == '0' || it == '-' } } ?: ""
    } catch (e_: Exception) {
        e_.printStackTrace()
    }
    // advertising id first, then the stored firebase install id, then the MediaDrm device id
    val data = if (ga.length > 0) {
        DeviceIdData(ga, "gps_adid")
    } else {
        val fid = (vm.preferences as SharedPrefsStore).prefs.getString("firebase_install_id", "") ?: ""
        if (fid.length > 0) {
            DeviceIdData(fid, "cst_id")
        } else {
            // Fixed scheme UUID handed to MediaDrm; if construction or the property read throws,
            // dev stays null and is sent as null.
            val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
            var dev: String? = null
            var mediadrm: MediaDrm? = null
            try {
                mediadrm = MediaDrm(uuid)
                val mdid = mediadrm.getPropertyByteArray("deviceUniqueId")
                // contentToString renders the bytes {1, -2} as "[1, -2]".
                dev = mdid.contentToString()
            } catch (_: Exception) {
            } finally {
                mediadrm?.release()
            }
            DeviceIdData(dev, "uuid")
        }
    }

    val did = data.deviceId
    val ditype = data.deviceIdType
    val sm = (vm.preferences as SharedPrefsStore).prefs.getString("app_set_id", "") ?: ""
    val iid = (vm.preferences as SharedPrefsStore).prefs.getString("instance_id", "") ?: ""
    val notifLabel = (vm.preferences as SharedPrefsStore).getNotifLabel()
    // A "push" or "local" notification label takes the place of the stored install source.
    val org = when (notifLabel) { "push","local" -> notifLabel; else -> (vm.preferences as SharedPrefsStore).getOrganic() }

    val checkRequest = AddUserBody(did, ditype, "m4_android_car", sm, iid, org)
    val adduserStr = Gson().toJson(checkRequest)
    Logger.tag("ADD_USER").log("AddUserBody = $adduserStr")
    Logger.tag("ADD_USER").log("INSTANCE_ID = $iid")

    // The callback keeps data, so a success can reuse the chosen id and its type.
    UserSessionRetrofitRepository.dataManager.addUserData(
        c,
        checkRequest,
        AddUserCallback(vm, data)
    )
}
