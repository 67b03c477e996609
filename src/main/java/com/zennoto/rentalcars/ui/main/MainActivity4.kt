/*
 * Main tabbed screen: a ViewPager2 holding booking, flight, hotel and settings fragments, with
 * swiping off, so pages change through the bottom navigation and back handling. onCreate also
 * wires view model observers, a push subscription observer, a connectivity receiver, the install
 * referrer, a remote config fetch, the in-app update check and an Android 13+ notification prompt.
 * The nullable appUpdateManager is shared by onCreate, onResume, the restart snackbar,
 * startUpdateFlow and onDestroy. Registrations are paired with lifecycle callbacks: the
 * connectivity receiver with onStart and onStop, the install state listener with onCreate and
 * onDestroy.
 */
package com.zennoto.rentalcars.ui.main

import app.tracking.AnalyticsTracker as Mixpanel
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.booking.BookingFragment
import app.ui.clicks.GeneratedActivityBase
import com.android.installreferrer.api.InstallReferrerClient
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.util.NetworkChangeReceiver
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import logging.Logger
import common.stateResult.StateError
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MainNavigationBinding
import dialogs.BottomNotificationDialog
import app.flight.FlightFragment
import app.install.InstallReferrerHandler
import app.install.MainActivityHolder
import app.install.FragmentPagerAdapter as MainPagerAdapter
import app.install.StateViewModel
import app.hotels.HotelFragment
import settings.SettingsFragment
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.network.HolderFactory
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity4 : GeneratedActivityBase(11), OSSubscriptionObserver {
    lateinit var binding: MainNavigationBinding
    private val settingsViewModel: StateViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    lateinit var pagerAdapterFragment: MainPagerAdapter

    /**
     * Null until setActiveFragment runs, so isActiveFragment returns false for every tag before
     * then.
     */
    var activeFragmentTag: String? = null

    lateinit var referrerClient: InstallReferrerClient

    @Inject
    lateinit var preferences: PreferenceStore

    @Inject
    lateinit var mixpanel: Mixpanel

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is STARTED; any result other than RESULT_OK, such as a cancelled update, is only
     * logged.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode != RESULT_OK) {
                Logger.log("Update flow failed!" + result.resultCode)
            }
        }
    /**
     * Last type passed to startUpdateFlow, stored even when no flow could be started.
     */
    private var appUpdateType = 0

    var appMinimizing: Boolean = false

    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private lateinit var intentFilter: IntentFilter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turning off the light status bar appearance gives light icons, readable on the dark blue
        // bar set next.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller?.let {
            it.isAppearanceLightStatusBars = false
        }
        window.statusBarColor = ContextCompat.getColor(this@MainActivity4, R.color.dark_blue)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Creates the view model together with the activity
        mainViewModel
        // Lets data-binding expressions in the layout observe LiveData with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        Firebase.auth


        // List order fixes the page index: booking 0, flight 1, hotel 2, settings 3; onBackPressed
        // treats page 0 as home.
        val fragmentList = arrayListOf<Fragment>(
            BookingFragment(),
            FlightFragment(),
            HotelFragment(),
            SettingsFragment()
        )

        pagerAdapterFragment = MainPagerAdapter(supportFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapterFragment
        binding.pager.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current one created; from page 0 that covers
        // pages 1 and 2.
        binding.pager.offscreenPageLimit = 2

        // The list is assigned after the adapter is attached, so notifyDataSetChanged is needed
        // for the pager to show the fragments.
        pagerAdapterFragment.items = fragmentList
        pagerAdapterFragment.notifyDataSetChanged()

        binding.navigation.itemIconTintList = null

        binding.navigation.setOnItemSelectedListener { item: MenuItem ->
            val page = mainViewModel.navigatePage(item, pagerAdapterFragment.itemCount)
            binding.pager.currentItem = page

            true
        }


        mainViewModel.liveData.observe(this, ::updateState)
        // On an error state updateState is called with null instead of a view state.
        mainViewModel.state.observe(this) { state ->
            if (state is StateError) {
                updateState(null)
            }
        }

        // Initialize notification subscription observer
        OneSignal.addSubscriptionObserver(this)

        // Initialize network change receiver
        networkChangeReceiver = NetworkChangeReceiver()
        // Each connectivity change is forwarded to the view model as a connected flag.
        networkChangeReceiver.listener = HolderFactory { isConnected: Boolean ->
            mainViewModel.updateConnectionState(isConnected)
        }
        // CONNECTIVITY_ACTION only reaches receivers registered at runtime, which happens in
        // onStart.
        intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        // Initialize from preferences synchronously for UI
        val offersPerm = (preferences as SharedPrefsStore).prefs.getString("offers_ads", "true")
        // A missing key falls back to "true", so the second navigation item stays visible unless
        // another string such as "false" is stored.
        if ((offersPerm ?: "true") == "true") {
            binding.navigation.menu.getItem(1).isVisible = true
        } else {
            binding.navigation.menu.getItem(1).isVisible = false
        }

        // The connection result is delivered to InstallReferrerHandler; referrerClient keeps a
        // reference to the client.
        initInstallReferrerClient()


        val mFirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Passing the activity scopes the listener to it, so it is removed when the activity
        // stops; on success the REMOTEKEY value is only logged.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
            this
        ) { task: Task<Boolean> ->
            if (task.isSuccessful) {
                Logger.log("REMOTEKEY1 " + mFirebaseRemoteConfig.getBoolean("REMOTEKEY"))
            }
        }

        // A manager set by a test takes priority over the one from AppUpdateManagerFactory.
        appUpdateManager =
            updateManagerForTest ?: AppUpdateManagerFactory.create(applicationContext)
        // Same missing-key rule as offers_ads: the update check runs unless in_app_update holds
        // another string.
        val inAppUpdate = (preferences as SharedPrefsStore).prefs.getString("in_app_update", "true")
        if ((inAppUpdate ?: "true") == "true") {
            if (appUpdateManager != null) {
                val appUpdateInfoTask: Task<AppUpdateInfo>? =
                    appUpdateManager?.appUpdateInfo
                appUpdateInfoTask?.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD
                ) { appUpdateInfo: AppUpdateInfo ->
                    val appUpdateOptions =
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    val availablePriority = appUpdateInfo.updatePriority()
                    Logger.log("inAppupdate$availablePriority")
                    // Priority 5 counts as urgent: with priority 5 and an immediate update
                    // allowed, an immediate flow starts; with priority 3 the else branch starts a
                    // flexible flow if that type is allowed; with priority 5 and these options
                    // refused, an immediate flow still starts only if an update is available and
                    // the integer check allows immediate.
                    if ((appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions)
                                && availablePriority == 5)
                    ) {
                        startUpdateFlow(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE
                        )

                    } else {
                        if ((appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.UPDATE_AVAILABLE)
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                            && availablePriority == 5
                        ) {
                            startUpdateFlow(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE
                            )
                        }
                        // Priorities 0 to 4 never get an immediate flow here, only a flexible
                        // download.
                        if (availablePriority != 5) {
                            if (appUpdateInfo.isUpdateTypeAllowed(
                                    AppUpdateType.FLEXIBLE
                                )
                            ) {
                                startUpdateFlow(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE
                                )
                            }
                        }
                    }
                }
            }
            if (appUpdateManager != null) appUpdateManager?.registerListener(
                installStateListener
            )
        }


        // POST_NOTIFICATIONS applies from Android 13 on; the prompt is skipped once the user chose
        // Skip or while notifications are already enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notifDeviceCheck = (preferences as SharedPrefsStore).prefs.getBoolean("notif_skip", false)
            if (!notifDeviceCheck && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                val dialog = BottomNotificationDialog(R.style.CustomBottomSheetDialogTheme, this)
                dialog.setContentView(R.layout.fragment_bottom_notification)
                // Neither back nor an outside touch closes the sheet, so it is dismissed through
                // its buttons.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                // Either view may be null if the layout lacks its id, and then that button gets no
                // listener.
                val enableNotif = dialog.findViewById<MaterialCardView>(R.id.enableNotif)
                val skip = dialog.findViewById<TextView>(R.id.iv_Skip)

                if (enableNotif != null) {
                    enableNotif.setOnClickListener {
                        dialog.dismiss()
                        val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        startActivity(settingsIntent)
                    }
                }

                if (skip != null) {
                    skip.setOnClickListener {
                        // Storing notif_skip keeps the sheet from returning on later launches,
                        // while Enable stores nothing, so the sheet shows again if notifications
                        // stay off.
                        dialog.dismiss()
                        (preferences as SharedPrefsStore).prefs.edit()
                            .putBoolean("notif_skip", true)
                            .apply()
                    }
                }
            }
        }
    }

    private fun updateState(state: MainContract.MainViewState?) {

    }


    //In-App update
    private val installStateListener: InstallStateUpdatedListener =
        MainActivityHolder(this)

    fun isActiveFragment(tag: String): Boolean {
        val isActive = activeFragmentTag == tag
        android.util.Log.d("AppLifecycle", "isActiveFragment check for $tag: $isActive")
        return isActive
    }

    fun setActiveFragment(tag: String) {
        activeFragmentTag = tag
        android.util.Log.d("AppLifecycle", "Active fragment set to: $tag")
    }

    //InApp Update
    override fun onResume() {
        super.onResume()
        Logger.log("appUpdateManager==")
        if (appUpdateManager != null)
            // A flexible update downloaded while the activity was in the background still gets the
            // restart prompt when the user comes back.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD
            ) { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateDownloadedSnackbar()
                }
            }
    }

    override fun onStop() {
        super.onStop()
        android.util.Log.d("AppLifecycle", "MainActivity onStop - isAppMinimizing set to true")
        // Paired with registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onStart() {
        super.onStart()
        android.util.Log.d("AppLifecycle", "MainActivity onStart - isAppMinimizing set to false")
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    /**
     * On the first page back closes the whole task through finishAffinity; on any other page it
     * returns to page 0 and selects page_1 so the navigation bar matches.
     */
    override fun onBackPressed() {
        if(binding.pager.currentItem == 0) {
            super.onBackPressed()
            finishAffinity()
        }else {
            binding.pager.setCurrentItem(0)
            binding.navigation.selectedItemId = R.id.page_1
        }
    }

    private fun initInstallReferrerClient() {
        val client = InstallReferrerClient.newBuilder(this).build()
        referrerClient = client
        client.startConnection(InstallReferrerHandler(this))
    }


    /**
     * Indefinite length keeps the prompt until the user acts; RESTART calls completeUpdate, which
     * installs the downloaded update and restarts the app.
     */
    fun showUpdateDownloadedSnackbar() {
        val snackbar = Snackbar.make(
            binding.root,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        val clickListener = View.OnClickListener {
            appUpdateManager?.completeUpdate()
        }
        // The first child of the snackbar view is cast to SnackbarContentLayout so its action text
        // can be coloured white.
        val snackbarView = snackbar.view as ViewGroup
        snackbar.setAction("RESTART", clickListener)
        (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * updateType is an AppUpdateType value, IMMEDIATE or FLEXIBLE.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo?, updateType: Int) {
        val manager = appUpdateManager
        if (manager != null) {
            val options = AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(false)
                .build()

            if (appUpdateInfo != null) {
                // Request the update; a flow already started for this info is not restarted.
                manager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, options)
            }
        }

        this.appUpdateType = updateType
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches registerListener in onCreate, so the manager no longer calls back into a
        // destroyed activity.
        appUpdateManager?.unregisterListener(
            installStateListener
        )
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        if (!stateChanges.from.isSubscribed && stateChanges.to.isSubscribed) {
            // The user just opted into push notifications
        }
    }

    override fun onPause() {
        super.onPause()
        // isChangingConfigurations separates a pause for rotation or a similar change from a real
        // departure; only the latter is logged.
        if (!isChangingConfigurations) {
            // The app is being paused normally (not due to configuration changes)
            android.util.Log.d(
                "AppLifecycle",
                "MainActivity onPause - isAppMinimizing set to true"
            )
        }
    }

    companion object {
        @JvmField var instanceCount = 0

        /** A test's stand-in for the Play Store (the app-update package's FakeAppUpdateManager). */
        @VisibleForTesting
        var updateManagerForTest: AppUpdateManager? = null
    }
}
