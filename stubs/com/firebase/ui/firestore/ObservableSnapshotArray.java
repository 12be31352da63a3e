/*
 * Stand-in for FirebaseUI's list of snapshots (see FirestoreRecyclerAdapter): the documents the
 * adapter shows, read as models.
 */
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ObservableSnapshotArray<T> extends AbstractList<T> {
    private final Class<T> modelClass;
    private final List<DocumentSnapshot> documents = new ArrayList<>();

    ObservableSnapshotArray(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    void replace(QuerySnapshot snapshot) {
        documents.clear();
        if (snapshot != null) {
            for (DocumentSnapshot document : snapshot) {
                documents.add(document);
            }
        }
    }

    @NonNull
    public DocumentSnapshot getSnapshot(int index) {
        return documents.get(index);
    }

    @Override
    public T get(int index) {
        return documents.get(index).toObject(modelClass);
    }

    @Override
    public int size() {
        return documents.size();
    }
}
