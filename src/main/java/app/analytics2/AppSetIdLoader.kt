/*
 * Fetches the App Set ID from Google Play services and saves it under the "app_set_id" key in the
 * app's shared preferences. load suspends until the task's success or failure listener fires. On
 * failure the error is logged and the stored value stays as it was.
 */
package app.analytics2

import app.common.MessageFormatter
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.online.CarRentalBase
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class AppSetIdLoader(private val application: CarRentalBase) {

    // Reads the App Set ID and stores it in the preferences.
    suspend fun load() {
        // Both listeners resume the continuation: success with the info and failure with null. The
        // coroutine therefore continues whether or not the ID was fetched.
        val result = suspendCoroutine<AppSetIdInfo?> { continuation ->
            val task = AppSet.getClient(application).appSetIdInfo
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { continuation.resume(it) }
            task.addOnFailureListener {
                Timber.tag("AppSetID").e("Failed to get App Set ID: " + it.message)
                continuation.resume(null)
            }
        }

        if (result != null) {
            val appSetId: String = result.id
            Timber.tag("AppSetID").d("App Set ID: $appSetId, Scope: " + result.scope)
            // Requires application.preferences to be a SharedPrefsStore, or this cast throws.
            MessageFormatter.putString(
                (application.preferences as SharedPrefsStore).prefs,
                "app_set_id",
                appSetId
            )
        }
    }
}
