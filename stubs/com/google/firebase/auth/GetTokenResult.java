// Stand-in for Firebase Authentication's GetTokenResult (firebase-auth, not served here): an ID
// token. The stand-in FirebaseUser refuses every token request, so none is ever made.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
