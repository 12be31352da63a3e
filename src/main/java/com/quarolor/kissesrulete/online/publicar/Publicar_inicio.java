/*
 * Fragment where the signed-in user writes ten challenges and a wheel name, picks "publica" or
 * "privada", and saves them as a "retos" document in Firestore. An auth listener is registered in
 * onStart and removed in onStop. It loads the user's name and id from "usuario" and fills the form
 * from any existing "retos" document of that user. The hidden TextView tw doubles as a state flag:
 * loading or updating an existing document leaves text in it, and an empty tw on upload sends the
 * flow to crea_retos to create a new document. campos_llenos decides whether the upload button
 * moves on to Crea_Ruleta.
 */
package com.quarolor.kissesrulete.online.publicar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.StorageTask;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.login.Usuario;

public class Publicar_inicio extends Fragment {
    private static final String TAG = "ContentValues";
    private Button btn_upload;
    private EditText r1, r2, r3, r4, r5, r6, r7, r8, r9, r10,nombreRule;
    public static Context contextOfApplication;
    /**
     * Order matters: optenet_id_retos selects spinner index 0 for "publica" and index 1 for
     * "privada".
     */
    public String[] items = {"publica", "privada"};
    private ProgressBar mProgressBar;
    private StorageTask mUploadTask;
    Spinner itemsSpinner;
    /**
     * Written as estado. It starts as "publica" and is refreshed from the spinner on each upload
     * tap.
     */
    String selecteditemLoc = "publica";
    /**
     * Set to true once a document exists or has just been added. The upload click opens
     * Crea_Ruleta only when it is true, and nothing in this fragment sets it back to false.
     */
    boolean campos_llenos=false;
    boolean mImageUri;
    CollectionReference notebookRef;
    /**
     * Kept invisible and used as a flag: empty text means no "retos" document has been seen for
     * this user yet.
     */
    TextView tw;
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    String id,id_retos;
    /**
     * user_name and id_user are filled asynchronously from the "usuario" query, so they stay null
     * until that callback has run.
     */
    String  user_name;
    String  id_user;
    /**
     * Id of the document that borra deletes. rellenar_retos sets it just before each call.
     */
    String iddocumento;
    /**
     * Assigned only inside the auth listener. updateFireStoreData's write and borra read it, so
     * they need the listener to have fired first.
     */
    FirebaseFirestore db ;


    private static final int REQ_CODE_PICK_SOUNDFILE = 1;
    FirebaseAuth.AuthStateListener mAuthListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_publica_inicio, container, false);

        // Firebase calls this once on registration in onStart and again on each sign-in change.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();

                db = FirebaseFirestore.getInstance();

                // "usuario" hace reverencia a la coleccion en donde se almanecenan los usuarios
                if (user != null) {
                // If several "usuario" documents match, the last one iterated supplies user_name
                // and id_user.
                db.collection("usuario")
                        .whereEqualTo("id", user.getUid()).get()

                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                                if (task.isSuccessful()) {
                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                        // CARGAMOS LOS DATOS EN EL DOCUEMENTO Y LUEGO EN NUESTRO OBJETO JAVA
                                        Usuario upload = document.toObject(Usuario.class);

                                        user_name = upload.getname();
                                        id_user=upload.getId();


                                    }


                                }

                            }
                        });
                }




                if (user != null) {
                    // Runs right after the "usuario" query is issued and before its callback, so
                    // user_name here still holds its earlier value. The challenges are looked up
                    // by the auth uid, not by the loaded id_user.
                    optenet_id_retos(user_name,user.getUid());

                }
            }

        };



        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, items);
        itemsSpinner = v.findViewById(R.id.ItemSpiner);
        itemsSpinner.setAdapter(adapter);


        //Initializations

        tw=v.findViewById(R.id.textView4);
        btn_upload = v.findViewById(R.id.upload);

        nombreRule = v.findViewById(R.id.nombreRuleta);

        r1 = v.findViewById(R.id.r1_edit);
        r2 = v.findViewById(R.id.r2_edit);
        r3 = v.findViewById(R.id.r3_edit);
        r4 = v.findViewById(R.id.r4_edit);
        r5 = v.findViewById(R.id.r5_edit);
        r6 = v.findViewById(R.id.r6_edit);
        r7 = v.findViewById(R.id.r7_edit);
        r8 = v.findViewById(R.id.r8_edit);
        r9 = v.findViewById(R.id.r9_edit);
        r10 = v.findViewById(R.id.r10_edit);

        tw.setVisibility(View.INVISIBLE);


        //onClick listener on upload button
        btn_upload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Read at tap time so that updateFireStoreData and crea_retos write the current
                // choice.
                selecteditemLoc = itemsSpinner.getSelectedItem().toString();


                updateFireStoreData();

                // Checked after updateFireStoreData returns, which covers only its synchronous
                // part: crea_retos may already have set the flag, but the query callback has not
                // run yet. Example: a first-time user with every field filled gets a new document
                // and moves on at once. With one field empty, a toast shows and the screen stays.
                if(campos_llenos){

                    Intent intent = new Intent(getActivity(), Crea_Ruleta.class);
                    startActivity(intent);
                }

            }
        });

        return v;     }

    /**
     * One tap drives two paths. The query overwrites each of the user's existing "retos" documents
     * with the form contents. It keeps the stored user_name and likes, sets id_ruleta to the
     * stored id_user, and writes the document id into tw. It does not check for empty fields as
     * crea_retos does. Separately, the check below uses tw to decide whether to create a new
     * document or mark the form as done.
     */
    public void updateFireStoreData() {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        FirebaseFirestore db_retros = FirebaseFirestore.getInstance();


        db_retros.collection("retos").whereEqualTo("id_user", user.getUid())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {


                                Upload upload = document.toObject(Upload.class);

                                upload.setR1(r1.getText().toString());
                                upload.setR2(r2.getText().toString());
                                upload.setR3(r3.getText().toString());
                                upload.setR4(r4.getText().toString());
                                upload.setR5(r5.getText().toString());
                                upload.setR6(r6.getText().toString());
                                upload.setR7(r7.getText().toString());
                                upload.setR8(r8.getText().toString());
                                upload.setR9(r9.getText().toString());
                                upload.setR10(r10.getText().toString());
                                upload.setId_ruleta(upload.getId_user());
                                upload.setEstado(selecteditemLoc);
                                upload.setMensaje(nombreRule.getText().toString());




                                // aqui se llama el id del elemento para cambiar en la base de datos
                                id=document.getId();
                                // set() replaces the whole document with the merged object,
                                // through the db field assigned by the auth listener.
                                db.collection("retos").document(id)
                                        .set(upload);


                                // Leaves tw non-empty so that a later tap takes the update path
                                // instead of creating a second document.
                                tw.setText(document.getId().toString());
                            }
                        }
                    }
                });

        // This runs before the callback above, so tw reflects earlier results. "Encontrados" from
        // optenet_id_retos, or a document id from a previous tap, leads to campos_llenos = true.
        // An empty tw means no document has been found yet.
        if (tw.getText().toString().equals("")) {
            // Makes tw non-empty while the create runs. crea_retos clears it again if validation
            // fails.
            tw.setText("Creando tus retos");

            // Passes the user_name and id_user loaded from "usuario". Both are null if that query
            // has not finished.
            crea_retos(user_name,id_user);

        }
        else {
            campos_llenos=true;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds a new "retos" document only when all ten challenges and the name are non-empty.
     * Otherwise it shows a toast, leaves campos_llenos unchanged and clears tw, so that the next
     * upload takes the create path again. likes starts as the string
     * "0", and id_ruleta is set to id_user.
     */
    public void crea_retos(String user_name,String id_user){

        notebookRef=  FirebaseFirestore.getInstance().collection("retos");

        if (!r1.getText().toString().isEmpty() && !r2.getText().toString().isEmpty() && !r3.getText().toString().isEmpty() &&
                !r4.getText().toString().isEmpty() && !r5.getText().toString().isEmpty() && !r6.getText().toString().isEmpty() &&
                !r7.getText().toString().isEmpty() && !r8.getText().toString().isEmpty() && !r9.getText().toString().isEmpty() &&
                !r10.getText().toString().isEmpty() && !nombreRule.getText().toString().isEmpty() ) {


            // Argument order follows the Upload constructor: wheel name as the message, then owner
            // name and id, the ten challenges, id_ruleta, the spinner state and likes.
            Upload upload_datos = new Upload(nombreRule.getText().toString(),user_name,id_user,r1.getText().toString(),
                   r2.getText().toString(), r3.getText().toString(),r4.getText().toString(),r5.getText().toString(),
                 r6.getText().toString(),  r7.getText().toString(), r8.getText().toString(),r9.getText().toString(),
                    r10.getText().toString(),id_user,selecteditemLoc,"0");

            // add() lets Firestore choose the document id and is not awaited, so the flag below is
            // set before the write completes.
            notebookRef.add(upload_datos);
            campos_llenos=true;

        }
        else{

            // Validation failure: the toast asks the user to fill in every challenge.
            Toast.makeText( getContext(),"Rellena todos tus retos",Toast.LENGTH_SHORT).show();
            tw.setText("");

        }


    }

    /**
     * Fills the form from every "retos" document whose id_user matches; with several matches, the
     * last one's values remain. The spinner moves only for "publica" or "privada". tw becomes
     * "Encontrados" when at least one document arrives. The callback runs after this method
     * returns, so the clear below happens first, and an empty result leaves tw empty.
     */
    public void optenet_id_retos(String user_name, final String id_user){

        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("retos")
                .whereEqualTo("id_user", id_user).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {

                        if (task.isSuccessful()) {

                            for (QueryDocumentSnapshot document : task.getResult()) {

                                Log.d(TAG, document.getId() + " => " + document.getData());
                                Upload upload = document.toObject(Upload.class);

                                // id_retos takes the owner id stored in the document.
                                id_retos=upload.getId_user();
                                r1.setText(upload.getR1());
                                r2.setText(upload.getR2());
                                r3.setText(upload.getR3());
                                r4.setText(upload.getR4());
                                r5.setText(upload.getR5());
                                r6.setText(upload.getR6());
                                r7.setText(upload.getR7());
                                r8.setText(upload.getR8());
                                r9.setText(upload.getR9());
                                r10.setText(upload.getR10());
                                nombreRule.setText(upload.getMensaje());

                              if( upload.getEstado().toString().equals("publica")) {
                                  itemsSpinner.setSelection(0);
                                  }

                              if( upload.getEstado().toString().equals("privada")) {
                                  itemsSpinner.setSelection(1);
                                }

                                tw.setText("Encontrados");
                            }

                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());


                        }
                    }
                });

        // Runs before the callback and resets the flag, so only a found document can set it again.
        tw.setText("");


    }

    /**
     * Scans all "retos" documents, not just the user's, and deletes each one whose first challenge
     * is the empty string, such as the blank placeholders from crea_retos_rellena. borra reads
     * iddocumento, so the id is assigned within the same iteration just before the call. The
     * deletes themselves are asynchronous.
     */
    public void rellenar_retos(){

        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("retos")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {

                        if (task.isSuccessful()) {

                            for (QueryDocumentSnapshot document : task.getResult()) {

                                Log.d(TAG, document.getId() + " => " + document.getData());
                                Upload upload = document.toObject(Upload.class);

                                iddocumento=document.getId();


                                final String id_user=upload.getId_user();

                                    if (upload.getR1().equals("")) {
                                      borra();
                                   }


                                      }

                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());



                        }
                    }
                });

        // Runs immediately, before any query result arrives.
        tw.setText("");


    }

    /**
     * Adds a placeholder "retos" document with an empty name, empty challenges and an empty
     * estado, likes "0", and id_user as both owner and id_ruleta. Because R1 is empty,
     * rellenar_retos deletes such documents.
     */
    public void crea_retos_rellena(String user_name,String id_user){
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        notebookRef=  db.collection("retos");

               Upload upload_datos = new Upload("",user_name,id_user,"","",
                       "", "", "","", "", "",
                        "","",id_user,"","0");

            notebookRef.add(upload_datos);


    }

    /**
     * Adds a new "empleo" document built from user_name, id_user and an empty string. The write is
     * not awaited.
     */
    public void crea_retos_rellena_borrar(String user_name,String id_user){
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        notebookRef=  db.collection("empleo");

        Empleo empleo = new Empleo(user_name,id_user,"");

        notebookRef.add(empleo);


    }



    /**
     * Deletes the "retos" document named by iddocumento. Success and failure are only logged.
     */
    public void borra() {
        db.collection("retos").document(iddocumento)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "DocumentSnapshot successfully deleted!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "Error deleting document", e);
                    }
                });




    }

    /**
     * Returns the static contextOfApplication, shared by every instance of the class.
     */
    public static Context getContextOfApplication()
    {
        return contextOfApplication;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering triggers the listener once with the current user, which starts the loading
        // chain.
        FirebaseAuth.getInstance().addAuthStateListener(mAuthListener);
    }


    @Override
    public void onStop() {
        super.onStop();
        // mAuthListener is assigned only in onCreateView, so it can be null if the view was never
        // created.
        if (mAuthListener != null) {
            FirebaseAuth.getInstance().removeAuthStateListener(mAuthListener);
        }
    }




    }
