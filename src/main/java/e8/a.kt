/*
 * Handles a binder transaction that delivers a map delegate to the car detail screen and draws the
 * rental route on it. On transaction 1 it wraps the delegate, stores it on the activity and
 * registers a camera-bounds callback. It then adds a pickup marker. If dropoff differs from
 * pickup, it also adds a dropoff marker and a camera fitted to both points; otherwise the camera
 * centres on pickup. Remote calls inside try blocks rethrow RemoteException wrapped in y_2, except
 * the bounds camera update, whose errors are only printed.
 */
package e8

import android.os.Parcel
import android.os.RemoteException
import androidx.fragment.app.y_2
import app.welnono.CameraBoundsCallback
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.ui.cardetail.CarDetailActivity4
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import g0.h_2
import kotlin.jvm.internal.k_2
import m5.l_2

abstract class a(descriptor: String) : zzb(descriptor) {
    override fun zza(
        transactionCode: Int,
        parcel: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        // Only transaction code 1 is handled; any other code returns false and leaves reply
        // untouched.
        if (transactionCode == 1) {
            val binder = parcel.readStrongBinder()
            // A null binder gives a null delegate. Otherwise a local e_2 is reused, or the binder
            // is wrapped in a new e_2 under the same descriptor.
            val delegate = if (binder == null) {
                null
            } else {
                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                if (localInterface is e_2) {
                    localInterface
                } else {
                    e_2(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate")
                }
            }

            zzc.zzc(parcel)

            // Requires this object to be a d8.f_2 whose g is a CarDetailActivity4, or the casts
            // throw.
            val activity = (this as d8.f_2).g
            val wrapper = d8.a(delegate)
            (activity as CarDetailActivity4).isExiting = true
            activity.mapCallbacks = wrapper

            val carData = activity.carModel
            // A missing car, agency or location falls back to 0.0. With no agency, all four values
            // are 0.0, so pickup equals dropoff and only the centred camera at (0,0) is used.
            val pickupLat = carData?.agency?.pickupLocation?.lat ?: 0.0
            val pickupLon = carData?.agency?.pickupLocation?.lon ?: 0.0
            val dropoffLat = carData?.agency?.dropoffLocation?.lat ?: 0.0
            val dropoffLon = carData?.agency?.dropoffLocation?.lon ?: 0.0

            val pickupLatLng = LatLng(pickupLat, pickupLon)
            val dropoffLatLng = LatLng(dropoffLat, dropoffLon)

            activity.mapCallbacks?.let {
                val callback = CameraBoundsCallback(pickupLat, pickupLon, dropoffLat, dropoffLon, activity)
                try {
                    // Registers the callback with the map delegate (transaction 30).
                    val cb: zza = it.j as e_2
                    val listener = d8.e_2(callback)
                    val request = cb.zza()
                    zzc.zzg(request, listener)
                    cb.zzc(30, request)
                } catch (e: RemoteException) {
                    throw y_2(e)
                }
            }

            val pickDrawable = h_2.getDrawable(activity, R.drawable.pick_marker)
            // If the drawable cannot be loaded, the marker keeps its default icon because l is
            // left unset.
            val pickBitmap = pickDrawable?.let { k_2.p(it) }
            val pickOptions = f8.d_2()
            pickOptions.e = pickupLatLng
            if (pickBitmap != null) {
                pickOptions.l = l_2.w(pickBitmap)
            }

            // The marker is only tagged when d returns a non-null result.
            activity.mapCallbacks?.d(pickOptions)?.let {
                try {
                    it.a.zzx(x7.b_2("pick"))
                } catch (e: RemoteException) {
                    throw y_2(e)
                }
            }

            // LatLng equality compares both coordinates, so identical points skip the dropoff
            // marker and the bounds.
            if (pickupLatLng != dropoffLatLng) {
                val boundsBuilder = f8.b_2()
                // a starts at positive infinity, b at negative infinity, and c and d at NaN.
                boundsBuilder.a = 1.0 / 0.0
                boundsBuilder.b = -1.0 / 0.0
                boundsBuilder.c = (0.0 / 0.0)
                boundsBuilder.d = (0.0 / 0.0)
                boundsBuilder.a(pickupLatLng)

                val dropDrawable = h_2.getDrawable(activity, R.drawable.drop_marker)
                val dropBitmap = dropDrawable?.let { k_2.p(it) }
                val dropOptions = f8.d_2()
                dropOptions.e = dropoffLatLng
                if (dropBitmap != null) {
                    dropOptions.l = l_2.w(dropBitmap)
                }

                activity.mapCallbacks?.d(dropOptions)?.let {
                    try {
                        it.a.zzx(x7.b_2("drop"))
                    } catch (e: RemoteException) {
                        throw y_2(e)
                    }
                }

                boundsBuilder.a(dropoffLatLng)
                // c still being NaN after both points are added is reported with the "no included
                // points" message.
                p5.f_2.m("no included points", !(boundsBuilder.c.isNaN()))
                // a and b are used as latitudes and c and d as longitudes, since LatLng takes
                // latitude first.
                val southwest = LatLng(boundsBuilder.a, boundsBuilder.c)
                val northeast = LatLng(boundsBuilder.b, boundsBuilder.d)
                val bounds = LatLngBounds(southwest, northeast)
                try {
                    val cameraUpdate = t5.b_2.v(bounds)
                    activity.mapCallbacks?.e(cameraUpdate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (activity.mapCallbacks != null) {
                // Camera update centred on the pickup point at zoom 12.
                val cameraUpdate = try {
                    val factoryDelegate: zza = t5.b_2.a_2
                    p5.f_2.l(factoryDelegate, "CameraUpdateFactory is not initialized")
                    // The request carries the pickup LatLng followed by the zoom float, in that
                    // order.
                    val request = factoryDelegate.zza()
                    zzc.zze(request, pickupLatLng)
                    request.writeFloat(12.0f)
                    val response = factoryDelegate.zzH(9, request)
                    val wrapped = x7.b_2.x(response.readStrongBinder())
                    // The response parcel is recycled only after its binder has been read.
                    response.recycle()
                    p3.c_2(wrapped)
                } catch (e: RemoteException) {
                    throw y_2(e)
                }
                activity.mapCallbacks?.e(cameraUpdate)
            }

            // Writing no exception marks the reply as successful before true reports the
            // transaction as handled.
            reply.writeNoException()
            return true
        }
        return false
    }
}
