/*
 * Keeps process-wide session state in a singleton: a random session id created on first request,
 * plus shared slots for a view indexer, sensor manager, event listener and two atomic flags.
 * getSessionId runs under CrashShieldHandler, so it returns null rather than throwing whenever the
 * class is flagged or a throwable occurs.
 */
package app.session

import android.hardware.SensorManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SessionTracker {
    @JvmField
    var viewIndexer: ViewIndexer? = null
    @JvmField
    var sessionId:String?=null
    @JvmField
    @Volatile
    var initialized = false
    @JvmField
    val eventListener = SessionEventListener()
    @JvmField
    var sensorManager: SensorManager? =null
    @JvmField
    val firstRun = AtomicBoolean(true)
    @JvmField
    val tracking = AtomicBoolean(false)

    // Returns the session id, creating a random one on first use
    @JvmStatic
    fun getSessionId():String? {
        if (CrashShieldHandler.isObjectCrashing(SessionTracker::class.java)) {
            return null
        }
        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (e: Throwable) {
            // Any failure is passed to CrashShieldHandler, and the caller gets null.
            CrashShieldHandler.handleThrowable(e, SessionTracker::class.java)
            return null
        }
    }
}
