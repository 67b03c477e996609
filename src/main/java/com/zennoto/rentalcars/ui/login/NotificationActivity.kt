package com.zennoto.rentalcars.ui.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ads.ActivityBase
import com.zennoto.rentalcars.R
import app.databinding2.ButtonRowBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.helper.PermissionHelper

/**
 * Asks for the notification permission and moves on to OnBoardingEndActivity once it is held.
 * EasyPermissions reports the grant or denial through the callbacks below.
 */
class NotificationActivity : ActivityBase(2), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ButtonRowBinding
    private val notificationPermissions: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * After the system dialog grants everything requested under DEFAULT_CODE, EasyPermissions
     * calls this method again, which is what performs the navigation.
     */
    @AfterPermissionGranted(DEFAULT_CODE)
    private fun checkNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            EasyPermissions.hasPermissions(this, *notificationPermissions)) {
            // All requested permissions are granted
            val intent = Intent(this@NotificationActivity, OnBoardingEndActivity::class.java)
            // This activity is not finished, so it stays on the back stack below
            // OnBoardingEndActivity.
            startActivity(intent)
        } else {
            // Request the permissions
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, DEFAULT_CODE, *notificationPermissions)
                    .setRationale(R.string.enable_notifications)
                    .build())
        }
    }

    // Callback method after a successful permission request
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Navigation after a grant runs through the @AfterPermissionGranted method
    }

    // Callback method after a permission request is denied
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Show a dialog or other feedback to the user when permission is denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // After a permanent denial the system dialog no longer appears, so only the app
            // settings screen can grant the permission.
            AppSettingsDialog.Builder(this).build().show() // Directs the user to the settings screen
        } else {
            // After an ordinary denial the user stays on this screen, and any tap target requests
            // again with the rationale.
            PermissionHelper.newInstance(this)
        }
    }

    // Handle permission result (after the user responds to the system permission dialog)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // EasyPermissions turns the raw result into the callbacks above and the annotated method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Pass the result to the EasyPermissions handler
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)

        // The title, button and icon all run the same check, so any of them starts the request.
        binding.titleText.setOnClickListener {
            checkNotification()
        }

        binding.actionButton.setOnClickListener {
            checkNotification()
        }

        binding.icon.setOnClickListener{
            checkNotification()
        }
    }

    companion object {
        const val DEFAULT_CODE = 105

        @JvmStatic
        fun retryNotificationCheck(activity: NotificationActivity) = activity.checkNotification()
    }
}
