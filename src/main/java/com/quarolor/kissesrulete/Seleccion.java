/*
 * Start screen that lists the Firestore documents in retos whose estado equals publica and lets
 * the user pick a mode: the local button opens MainActivity and the online button opens
 * LoginActivity, each with a seleccion extra naming the choice. onCreate builds the query and
 * adapter, wires the buttons, then calls setUpRecyclerView, which adds swipe handling and shows
 * the policy dialog on first launch. The estado_politica flag in the default SharedPreferences
 * records that the dialog was shown, and the adapter follows query changes only between onStart
 * and onStop.
 */
package com.quarolor.kissesrulete;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.quarolor.kissesrulete.adapter.Adapter_inicio;
import com.quarolor.kissesrulete.local.MainActivity;
import com.quarolor.kissesrulete.login.LoginActivity;
import com.quarolor.kissesrulete.online.publicar.Upload;

public class Seleccion extends AppCompatActivity {
    Adapter_inicio adapter;
    private Button btn_local;
    private Button btn_online;
    private RecyclerView mRecyclerView;
    SharedPreferences.Editor myEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion);
        // Each matching document becomes an Upload when the adapter binds it; documents with any
        // other estado never appear.
        Query query = FirebaseFirestore.getInstance().collection("retos").whereEqualTo("estado", "publica");
        FirestoreRecyclerOptions<Upload> options = new FirestoreRecyclerOptions.Builder<Upload>().setQuery(query, Upload.class).build();
        this.adapter = new Adapter_inicio(options, this);
        this.mRecyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that its own size may change when the adapter contents change.
        this.mRecyclerView.setHasFixedSize(false);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        this.mRecyclerView.setAdapter(this.adapter);
        this.btn_local = findViewById(R.id.btn_local);
        this.btn_online = findViewById(R.id.btn_linea);
        this.btn_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the chosen mode to the next screen under the key seleccion.
                bundle.putString("seleccion", "local");
                Intent intent = new Intent(Seleccion.this.getApplicationContext(), MainActivity.class);
                intent.putExtras(bundle);
                Seleccion.this.startActivity(intent);
            }
        });
        this.btn_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("seleccion", "online");
                // Online mode goes to LoginActivity first, with seleccion set to online.
                Intent intent = new Intent(Seleccion.this.getApplicationContext(), LoginActivity.class);
                intent.putExtras(bundle);
                Seleccion.this.startActivity(intent);
            }
        });
        // Must run after mRecyclerView is assigned, because it attaches the touch helper to that
        // view.
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        // Swipes left or right, with no drag directions; onSwiped does nothing, so a swiped row is
        // not removed.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this.mRecyclerView);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.myEditor = preferences.edit();
        // Defaults to false, so the dialog shows when the key is absent, as on first run or after
        // app data is cleared.
        boolean estado = preferences.getBoolean("estado_politica", false);
        // Show the policy dialog only the first time
        if (!estado) {
            dialogo();
        }
    }

    public void dialogo() {
        // The flag is committed synchronously before the dialog is built, so the dialog does not
        // appear on later launches, whichever button is pressed or even if none is.
        this.myEditor.putBoolean("estado_politica", true);
        this.myEditor.commit();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Importante");
        builder.setMessage(R.string.politica);
        // Not cancelable, so Back or an outside tap will not close it, which leaves only the two
        // buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.confirmar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Seleccion.this.aceptar();
            }
        });
        builder.setNegativeButton(R.string.mas, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Seleccion.this.cancelar();
            }
        });
        builder.show();
    }

    public void aceptar() {
        Toast.makeText(this, "Bienvenido ", Toast.LENGTH_SHORT).show();
    }

    public void cancelar() {
        // Opens the policy page in whichever app handles ACTION_VIEW for this URI, then finish
        // closes this screen.
        Uri uri = Uri.parse("https://policy-site.example/p/politica-ruleta-de-besos.html");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Begins receiving query snapshots; it is paired with stopListening in onStop so no
        // updates arrive while the activity is not visible.
        this.adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.adapter.stopListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
