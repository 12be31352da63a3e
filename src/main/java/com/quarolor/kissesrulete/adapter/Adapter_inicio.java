/*
 * Shows Firestore Upload documents as rows of a RecyclerView, each row holding the document's
 * mensaje in the nombre TextView of the image_item layout. FirestoreRecyclerAdapter supplies the
 * snapshots and calls onCreateViewHolder and then onBindViewHolder for each visible row. Tapping a
 * row starts MainOnline and passes that document's id_ruleta in the "idColeccion" extra. The
 * context given to the constructor is the one that starts the activity.
 */
package com.quarolor.kissesrulete.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.MainOnline;
import com.quarolor.kissesrulete.online.publicar.Upload;

/**
 * Lists "retos" documents by their roulette's name; tapping a row plays that roulette in
 * MainOnline, which reads its id_ruleta from the "idColeccion" extra.
 */
public class Adapter_inicio extends FirestoreRecyclerAdapter<Upload, Adapter_inicio.UploadHolder> {
    /**
     * Kept from construction and used only to launch MainOnline from a row tap.
     */
    Context mContext;

    public Adapter_inicio(@NonNull FirestoreRecyclerOptions<Upload> options, Context context) {
        super(options);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull UploadHolder holder, int position, @NonNull final Upload model) {
        // The listener is set again on every bind, so a recycled row opens the roulette of the
        // model now bound to it, not the one it showed before.
        holder.nombre.setText(model.getMensaje());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainOnline.class);
                // model is final so the anonymous listener can capture it; whatever id_ruleta
                // holds, null included, becomes the extra.
                intent.putExtra("idColeccion", model.getId_ruleta());
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row proper layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new UploadHolder(v);
    }

    static class UploadHolder extends RecyclerView.ViewHolder {
        TextView nombre;

        UploadHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every later bind.
            nombre = itemView.findViewById(R.id.nombre);
        }
    }
}
