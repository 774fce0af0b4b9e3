// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served here): a
// collection of the in-memory store; as a Query it matches all of its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, documentPath);
    }
}
