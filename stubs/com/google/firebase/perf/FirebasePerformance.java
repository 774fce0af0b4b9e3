// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, left out of the build: the only
// served version pulls newer Firebase, Dagger and AppCompat). No vendor can be had, so nothing is measured or sent:
// it keeps the collection switch that MainActivity sets from Remote Config.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();
    private boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        performanceCollectionEnabled = enable;
    }
}
