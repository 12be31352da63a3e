/*
 * Screen with two buttons: one opens the local host screen, the other first rewrites the signed-in
 * user's "empleo" documents so that each one's id_ruleta holds the user's uid, then opens the
 * online screen. The Firestore rewrite is asynchronous and is not awaited, so MainOnline starts
 * while the query and writes may still be running. The lifecycle overrides only pass through to
 * the superclass.
 */
package com.quarolor.kissesrulete.online.publicar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.Anfitrion;
import com.quarolor.kissesrulete.online.MainOnline;

public class Crea_Ruleta extends AppCompatActivity {
    private Button btn_local, btn_online;

    /**
     * Default Firestore instance. The writes in updateFireStoreData go through this field, while
     * the query there uses its own getInstance() call, which returns the same default instance.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crea_ruleta);

        btn_local =findViewById(R.id.btn_local);
        btn_online  =findViewById(R.id.btn_linea);

        btn_local.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Anfitrion.class);
                startActivity(intent);
            }

        });

        btn_online .setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Only starts the query. The intent below fires right away, without waiting for
                // the query's result.
                updateFireStoreData();
                Intent intent = new Intent(getApplicationContext(), MainOnline.class);
                startActivity(intent);

            }
        });
    }
    /**
     * Looks up every "empleo" document whose id_user equals the current uid, copies it into an
     * Empleo, sets id_ruleta to that uid and writes the whole object back with set(), which
     * replaces the stored document. A signed-in user is required, since the uid is read straight
     * from getCurrentUser(). A failed query is ignored, and an empty result writes nothing.
     */
    public void updateFireStoreData() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        FirebaseFirestore db_tabla = FirebaseFirestore.getInstance();

        final String id_user=user.getUid();


        db_tabla.collection("empleo").whereEqualTo("id_user", user.getUid())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {


                                Empleo empleo = document.toObject(Empleo.class);
                             empleo.setId_ruleta(id_user);
                                // aqui se llama el id del elemento para cambiar en la base de datos
                                String idElement = document.getId();
                                db.collection("empleo").document(idElement)
                                        .set(empleo);

                            }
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
