// Stand-in for Firebase Authentication's AuthResult (firebase-auth, not served here): the result
// of a sign-in. The app only checks that the sign-in succeeded.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
