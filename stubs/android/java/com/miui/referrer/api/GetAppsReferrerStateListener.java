// Stand-in for the listener type of Xiaomi's GetApps install-referrer library, which no registry
// serves. AppsFlyer uses that store's referrer only when the library's client class is present
// (it is not, as on any non-Xiaomi device); the JVM's verifier still needs this type to load
// AppsFlyer's code, where Android's verifier would not.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
