// Stand-in for Firebase Authentication's user info (see FirebaseAuth).
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
