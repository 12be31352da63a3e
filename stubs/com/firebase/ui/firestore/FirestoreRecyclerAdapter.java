/*
 * Stand-in for FirebaseUI's Firestore RecyclerView adapter (FirebaseUI is not served here): while
 * listening, its rows follow the query's documents, each bound as a model.
 */
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final ObservableSnapshotArray<T> snapshots;
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
        this.options = options;
        this.snapshots = new ObservableSnapshotArray<>(options.modelClass);
    }

    public void startListening() {
        if (registration == null) {
            registration = options.query.addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(QuerySnapshot value, Exception error) {
                    snapshots.replace(value);
                    // Each snapshot redraws every row through notifyDataSetChanged, whereas
                    // FirebaseUI's adapter notifies inserted, changed, moved and removed rows one
                    // at a time.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        snapshots.replace(null);
        notifyDataSetChanged();
    }

    @NonNull
    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
