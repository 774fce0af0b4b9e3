// Stand-in for Cloud Firestore's SetOptions (firebase-firestore, not served here): merge, with which
// DocumentReference.set keeps the fields that the data does not name.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
