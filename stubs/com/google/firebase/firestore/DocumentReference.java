// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore, not served here): one
// document of the in-memory store. set replaces the whole document, or with SetOptions.merge()
// writes the given fields and keeps the others; update changes fields of a document that exists
// and fails when there is none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.Timestamp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** Replaces the document with the fields of the given map. */
    public Task<Void> set(Object data) {
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("Only a map of fields can be stored"));
        }
        synchronized (firestore) {
            Map<String, Object> fields = new LinkedHashMap<>();
            putFields(fields, (Map<?, ?>) data);
            firestore.documents(collectionPath).put(id, fields);
        }
        return Tasks.forResult(null);
    }

    /** With merge (the only option), writes the given fields into the document, creating it if need be. */
    public Task<Void> set(Object data, SetOptions options) {
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("Only a map of fields can be stored"));
        }
        synchronized (firestore) {
            putFields(firestore.documents(collectionPath).computeIfAbsent(id, key -> new LinkedHashMap<>()), (Map<?, ?>) data);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> fields = firestore.documents(collectionPath).get(id);
            if (fields == null) {
                return Tasks.forException(new FirebaseException(
                        "NOT_FOUND: No document to update: " + collectionPath + "/" + id));
            }
            putFields(fields, data);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        return update(Collections.singletonMap(field, value));
    }

    /** Copies the fields, giving a server timestamp the time of the write. */
    private static void putFields(Map<String, Object> target, Map<?, ?> source) {
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            Object value = entry.getValue();
            if (value == FieldValue.SERVER_TIMESTAMP) {
                value = Timestamp.now();
            }
            target.put(String.valueOf(entry.getKey()), value);
        }
    }
}
