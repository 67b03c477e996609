// Stand-in for Firebase Authentication's provider record of a user (see FirebaseAuth).
package com.google.firebase.auth;

public interface UserInfo {
    /** The sign-in provider, e.g. "google.com" or "facebook.com". */
    String getProviderId();
}
