/*
 * Stand-in for Cloud Firestore's query result document (see FirebaseFirestore).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    /**
     * Null data is accepted here, unlike Firestore, whose query documents always exist.
     */
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
