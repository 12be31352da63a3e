/*
 * Stand-in for Cloud Firestore, whose backend cannot be had here: documents kept in memory per
 * collection for the life of the process, as maps of their models' getter properties. Only the
 * members the app calls (and the snapshot listener FirestoreRecyclerAdapter's stand-in uses).
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    final List<Runnable> watchers = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    /** Stores data under the id, or removes the document when data is null; watchers hear it. */
    synchronized void write(String collection, String id, Map<String, Object> data) {
        if (data == null) {
            documents(collection).remove(id);
        } else {
            documents(collection).put(id, data);
        }
        // Every watcher is posted on any write, even a write to another collection, whereas
        // Firestore fires only when a query's results change.
        for (Runnable watcher : watchers) {
            main.post(watcher);
        }
    }
}
