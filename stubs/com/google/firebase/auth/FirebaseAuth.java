// Stand-in for Firebase Authentication (firebase-auth, not served here). There is no Firebase
// project to sign in to: anonymous sign-in gives a local anonymous user that lasts as long as the
// process, and that user cannot get an ID token (see FirebaseUser).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null before any sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as a new anonymous user, or keeps the user already signed in. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser();
        }
        return Tasks.forResult(new AuthResult());
    }
}
