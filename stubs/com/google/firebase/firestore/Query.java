/*
 * Stand-in for Cloud Firestore's query (see FirebaseFirestore): equality filters over one
 * collection, answered through a Task or a snapshot listener on the main thread.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore db;
    final String collection;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore db, String collection, Map<String, Object> filters) {
        this.db = db;
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new HashMap<>(filters);
        more.put(field, value);
        return new Query(db, collection, more);
    }

    /** Answers with the documents that match now. */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** The listener hears the matching documents now and after each change, until removed. */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Runnable watcher = new Runnable() {
            @Override
            public void run() {
                synchronized (db) {
                    if (!db.watchers.contains(this)) {
                        return;
                    }
                }
                listener.onEvent(snapshot(), null);
            }
        };
        synchronized (db) {
            db.watchers.add(watcher);
        }
        // Every write, to any collection, reposts each watcher, so listeners here hear their
        // result again even when unchanged; Firestore calls only when the query's results change.
        db.main.post(watcher);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (db) {
                    db.watchers.remove(watcher);
                }
            }
        };
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        synchronized (db) {
            // Results come in insertion order here; Firestore orders them by document id.
            for (Map.Entry<String, Map<String, Object>> document : db.documents(collection).entrySet()) {
                boolean match = true;
                for (Map.Entry<String, Object> filter : filters.entrySet()) {
                    match &= Objects.equals(document.getValue().get(filter.getKey()), filter.getValue());
                }
                if (match) {
                    DocumentReference reference = new DocumentReference(db, collection, document.getKey());
                    matches.add(new QueryDocumentSnapshot(reference, new HashMap<>(document.getValue())));
                }
            }
        }
        return new QuerySnapshot(matches);
    }
}
