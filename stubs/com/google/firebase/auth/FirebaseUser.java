// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served here): a local
// anonymous user. An ID token is signed by the Firebase servers, which can't be had here, so every
// token request is refused.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseUser {

    FirebaseUser() {
    }

    /** Always fails: no server can sign a token for this user. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(
                new FirebaseException("No Firebase Authentication server: ID token refused"));
    }
}
