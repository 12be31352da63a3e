/*
 * Stand-in for Cloud Firestore's collection (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String collection) {
        super(db, collection, new HashMap<String, Object>());
    }

    /** Stores the model under a new id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document(UUID.randomUUID().toString());
        reference.set(data);
        // The Task here is already complete; Firestore's add completes only once the backend
        // accepts the write.
        return Tasks.forResult(reference);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, collection, documentPath);
    }
}
