/*
 * Adds deletion to Adapter_inicio's list: deleteItem removes the Firestore document behind a row,
 * and the row goes away when the adapter's snapshot listener reports the change.
 */
package com.quarolor.kissesrulete.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.quarolor.kissesrulete.online.publicar.Upload;

/**
 * Publica's list: Adapter_inicio's rows, whose documents can also be deleted.
 */
public class InicioAdapter extends Adapter_inicio {

    public InicioAdapter(@NonNull FirestoreRecyclerOptions<Upload> options, Context context) {
        super(options, context);
    }

    /**
     * position indexes the adapter's current snapshots; the delete runs asynchronously and nothing
     * waits for it.
     */
    public void deleteItem(int position) {
        getSnapshots().getSnapshot(position).getReference().delete();
    }
}
