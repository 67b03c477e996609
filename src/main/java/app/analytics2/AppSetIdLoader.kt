package app.analytics2

import a7.b_2
import androidx.fragment.app.j_2
import app.common.MessageFormatter
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.online.CarRentalBase
import com.google.android.gms.internal.appset.zzr
import kotlin.coroutines.suspendCoroutine
import mf.d_2
import n8.i_2
import n8.k_2
import n8.r_2

class AppSetIdLoader(private val activity: CarRentalBase) {

    // Reads the App Set ID and stores it in the preferences.
    suspend fun load() {
        // Suspends until one of the two listeners registered below resumes the continuation with
        // the task's outcome.
        val result = suspendCoroutine<b_2?> { continuation ->
            val appSetIdInfo: i_2 = zzr(activity).getAppSetIdInfo()
            val task = appSetIdInfo as r_2
            task.g(k_2.a, SuccessListenerAdapter(j_2(continuation, 1)))
            task.f(FailureListener(continuation, 0))
        }

        // A null result skips both logging and storing, so any earlier app_set_id value stays as
        // it was.
        if (result != null) {
            val appSetId: String = result.a
            d_2.b("AppSetID").b("App Set ID: $appSetId, Scope: " + result.b)
            MessageFormatter.putString(
                (activity.getPreferences() as SharedPrefsStore).prefs,
                "app_set_id",
                appSetId
            )
        }
    }
}
