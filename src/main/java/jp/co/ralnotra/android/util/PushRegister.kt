/*
 * Registers a push token in a Firestore "users" document keyed by the Firebase Analytics app
 * instance id. It signs in anonymously first when there is no Firebase user.
 * checkIfSendToFireStore skips the write when the token equals a non-blank cached token. The cache
 * is saved only after Firestore reports success, so a failed write is tried again on the next
 * call. sendToFireStore is public and skips that cache check.
 */
package jp.co.ralnotra.android.util

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.main.MyApplication

object PushRegister {

    private fun checkIfSendToFireStore(token: String) {
        val cacheToken = TokenCache.getToken()
        if (!cacheToken.isNullOrBlank() && token == cacheToken) return
        sendToFireStore(token)
    }

    fun registerTokenAnonymously(token: String) {
        if (FirebaseAuth.getInstance().currentUser == null) {
            // If anonymous sign-in fails, nothing is sent.
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    checkIfSendToFireStore(token)
                }
            }
        } else {
            checkIfSendToFireStore(token)
        }
    }

    fun sendToFireStore(token: String) {
        FirebaseAnalytics.getInstance(MyApplication.getContext()).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful && !task.result.isNullOrBlank()) {
                val fcmId = task.result!!
                // set replaces the whole document with just these two fields.
                FirebaseFirestore.getInstance().collection("users").document(fcmId).set(hashMapOf("device_token" to token, "platform" to "android")).addOnSuccessListener {
                    TokenCache.saveToken(token)
                }
            }
        }
    }
}
