// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth).
package com.google.firebase.auth;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String displayName;
    private final String email;

    public FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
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

    /** A user a test signs in has an account: never anonymous. */
    public boolean isAnonymous() {
        return false;
    }

    /** The account's own entry, as Firebase lists it first. */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }
}
