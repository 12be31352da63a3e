/*
 * Lists the documents of the Firestore "retos" collection whose estado is "publica" in a
 * RecyclerView through InicioAdapter, mapping each one to Upload. The adapter listens for live
 * updates between onStart and onStop. Swiping a row left or right passes that row's position to
 * the adapter's deleteItem.
 */
package com.quarolor.kissesrulete.online;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.adapter.InicioAdapter;
import com.quarolor.kissesrulete.online.publicar.Upload;

public class Publica extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    InicioAdapter adapter;
    boolean isActivityIsVisible = true;
    private FirebaseStorage mStorage;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publica);
        mStorage = FirebaseStorage.getInstance();

        //Recycle view
        CollectionReference collection = FirebaseFirestore.getInstance().collection("retos");
        // Only documents marked as public are listed; the options built below keep the list in
        // step with this query.
        Query query = collection.whereEqualTo("estado", "publica");


        FirestoreRecyclerOptions<Upload> options =
                new FirestoreRecyclerOptions.Builder<Upload>()
                        .setQuery(query, Upload.class)
                        .build();
        adapter = new InicioAdapter(options, this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecyclerView.setAdapter(adapter);
        // Must run after the adapter is created, because the swipe callback calls into it.
        setUpRecyclerView();



    }
    /**
     * Swipe-to-delete setup.
     */
    private void setUpRecyclerView() {
        // Drag directions are 0, so rows can only be swiped, never moved.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.deleteItem(viewHolder.getAdapterPosition());
            }
        });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listening starts on every start and stops on every stop, so the list updates only while
        // the screen is visible.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
        isActivityIsVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityIsVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityIsVisible = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

}
