// Stand-in for Cloud Firestore's FieldValue (firebase-firestore, not served here): the server
// timestamp marker, which the in-memory store replaces by the time of the write.
package com.google.firebase.firestore;

public final class FieldValue {

    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
