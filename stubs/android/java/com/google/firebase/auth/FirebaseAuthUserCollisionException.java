// Stand-in for Firebase Authentication's error when the account already exists under another
// sign-in provider (see FirebaseAuth).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
