/*
 * Signs a user in with email and password through FirebaseAuth. The login button first checks that
 * both fields are non-empty and then starts an asynchronous sign-in. On success it opens
 * Seleccion_online and finishes, and on failure it shows a toast and stays. The register button
 * opens RegisterActivity and leaves this screen in place.
 */
package com.quarolor.kissesrulete.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.Seleccion_online;

/**
 * Sign-in screen: email and password through FirebaseAuth, then Seleccion_online; register opens
 * RegisterActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText email, password;
    Button login, register;
    FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The shared auth instance is fetched before the listeners that use it are set.
        auth = FirebaseAuth.getInstance();
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        register = findViewById(R.id.register);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emailE = email.getText().toString();
                String passwordE = password.getText().toString();
                // The check is on the raw text, so a password made only of spaces passes here and
                // is left to FirebaseAuth.
                if (emailE.isEmpty() || passwordE.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Rellena todos los campos", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passing the activity ties the listener to it, so the callback is dropped if the
                // activity stops before the task completes.
                auth.signInWithEmailAndPassword(emailE, passwordE).addOnCompleteListener(LoginActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                            // One message covers every failure the task reports, whether a wrong
                            // password, an unknown account or no connection.
                            Toast.makeText(getApplicationContext(), "Correo o contraseña incorrectos", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(LoginActivity.this, Seleccion_online.class));
                            // finish takes the sign-in screen off the back stack, so Back from the
                            // online menu does not return here.
                            finish();
                        }
                    }
                });
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so Back from registration comes back to it.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }
}
