// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth).
package com.google.firebase.auth;

import java.util.Collections;
import java.util.List;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final List<UserInfo> providerData;

    /** A user signed in through the providers listed (none: an anonymous user). */
    public FirebaseUser(String uid, String displayName, String email, List<UserInfo> providerData) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.providerData = providerData;
    }

    public FirebaseUser(String uid, String displayName, String email) {
        this(uid, displayName, email, Collections.<UserInfo>emptyList());
    }

    public boolean isAnonymous() {
        return providerData.isEmpty();
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
