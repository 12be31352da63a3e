/*
 * Registers a new account. The register button reads the name, email and password fields, and only
 * when all three are non-empty does it ask Firebase Auth to create an email/password user. On
 * success it adds a Usuario document to the "usuario" collection and, through crea_retos, an
 * Empleo document to "empleo", then shows a toast and opens Seleccion_online; on failure it only
 * shows a toast. The gender comes from the radio group listener, which must fire before the click
 * for sexo to hold a value.
 */
package com.quarolor.kissesrulete.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.Seleccion_online;
import com.quarolor.kissesrulete.online.publicar.Empleo;

public class RegisterActivity extends AppCompatActivity {
    EditText name,email,password;
    Button register;
    FirebaseAuth auth;
    /**
     * The fields ending in E hold the texts captured on the last click. sexo stays null until a
     * radio button is checked, and online is not assigned in this class, so both go into the
     * Usuario document as they stand.
     */
    String nameE,emailE,passwordE,online,sexo;
    CollectionReference notebookRef;
    boolean permiso=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        auth=FirebaseAuth.getInstance();
        name=findViewById(R.id.name);
        email=findViewById(R.id.email);
        password=findViewById(R.id.password);
        register=findViewById(R.id.register);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two listed button ids change sexo; any other checkedId, including -1
                // when the group is cleared, leaves the previous value.
                switch (checkedId) {
                    case R.id.radio_ninjas:
                        sexo="Hombre";
                        break;
                    case R.id.radio_pirates:
                        sexo="Mujer";
                        break;
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameE=name.getText().toString();
                emailE=email.getText().toString();
                passwordE=password.getText().toString();

                // Only empty strings are rejected; a field holding just spaces passes this check.
                if (!nameE.isEmpty() && !emailE.isEmpty() && !passwordE.isEmpty()){
                    // Because the listener is bound to the activity, Play services drops it when
                    // the activity stops, so a late result cannot start navigation from a stopped
                    // screen.
                    auth.createUserWithEmailAndPassword(emailE,passwordE).addOnCompleteListener(RegisterActivity.this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (!task.isSuccessful()){
                                Toast.makeText(getApplicationContext(),"Tenemos un problema",Toast.LENGTH_SHORT).show();
                            }else {
                                // Creating the account also signs the new user in, so getUid
                                // returns that user's id, which links both Firestore documents to
                                // the account.
                                String uid=auth.getUid();
                                FirebaseFirestore firestore= FirebaseFirestore.getInstance();
                                // The write is not awaited, so the screen moves on whether or not
                                // it later succeeds.
                                firestore.collection("usuario").add(new Usuario(nameE,sexo,emailE,online,permiso,uid));

                                crea_retos(nameE,uid);

                                Toast.makeText(getApplicationContext(),"Usuario registrado" ,Toast.LENGTH_SHORT).show();
                                Intent intent=new Intent(RegisterActivity.this, Seleccion_online.class);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so Back from
                                // Seleccion_online does not return to the form.
                                finish();
                            }
                        }
                    });
                }else{
                    Toast.makeText(getApplicationContext(),"Rellena todos los campos" ,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
        /**
         * Adds an Empleo document for the given name and uid, with an empty third value, to the
         * "empleo" collection, and keeps that collection reference in notebookRef.
         */
        public void crea_retos(String nombre,String uid){
            notebookRef=FirebaseFirestore.getInstance().collection("empleo");
            notebookRef.add(new Empleo(nombre,uid,""));
        }


}
