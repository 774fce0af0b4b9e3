// Stand-in for the Kotlin extensions of Cloud Firestore (firebase-firestore-ktx, not served here):
// reads a document of the in-memory store into an object of the given class.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot

inline fun <reified T : Any> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
