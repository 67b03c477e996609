// Stand-in for Firebase Authentication's error for an account that exists with another provider
// (see FirebaseAuth).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
