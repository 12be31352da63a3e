/*
 * Menu with three buttons: one opens Anfitrion, one opens MainOnline and one opens Publica. The
 * last two first start an update that takes each "empleo" document belonging to the signed-in
 * user, sets its id_ruleta to that user's id and writes it back. The update is asynchronous, so
 * the next screen opens without waiting for it to finish.
 */
package com.quarolor.kissesrulete.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.publicar.Empleo;

public class Seleccion_online extends AppCompatActivity{
    Button btn_crea;
    private Button btn_retos;
    private Button btn_publica;
    /**
     * Firestore instance used to write back the documents that updateFireStoreData reads.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static final int CONTENT_VIEW_ID = 10101011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion_online);
        btn_crea = findViewById(R.id.btn_crea);
        btn_retos = findViewById(R.id.btn_retos);
        btn_publica = findViewById(R.id.btn_publica);




        btn_crea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeIntent = new Intent(getApplicationContext(), Anfitrion.class);
                startActivity(homeIntent);
            }

        });
        btn_retos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFireStoreData();
                // No "idColeccion" extra is added here, so MainOnline reads null for it.
                Intent homeIntent = new Intent(getApplicationContext(), MainOnline.class);
                startActivity(homeIntent);
            }

        });
        btn_publica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFireStoreData();
                Intent homeIntent = new Intent(getApplicationContext(), Publica.class);
                startActivity(homeIntent);
            }

        });

    }
    /**
     * Requires a signed-in user: getCurrentUser returns null otherwise, and the getUid call below
     * would throw. Each matching document is mapped to Empleo, given the user id as id_ruleta, and
     * written back with set, which replaces the stored document with the mapped object's fields.
     */
    public void updateFireStoreData() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        CollectionReference empleos = FirebaseFirestore.getInstance().collection("empleo");
        String id_user = firebaseUser.getUid();
        empleos.whereEqualTo("id_user", firebaseUser.getUid()).get()
                .addOnCompleteListener(task -> {
                    // A failed query is ignored, and nothing reports the outcome to the caller.
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            Empleo empleo = document.toObject(Empleo.class);
                            empleo.setId_ruleta(id_user);
                            String documentId = document.getId();
                            // One write is sent per document, and none waits on the result of
                            // another.
                            db.collection("empleo").document(documentId).set(empleo);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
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
