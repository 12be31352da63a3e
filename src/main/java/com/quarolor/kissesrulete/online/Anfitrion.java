/*
 * Shows the Publicar_inicio fragment inside the ccntenedor container as soon as the activity is
 * created.
 */
package com.quarolor.kissesrulete.online;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.publicar.Publicar_inicio;

public class Anfitrion extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anfitrion);
        Fragment fr;
        fr=new Publicar_inicio();
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction transaction =fm.beginTransaction();
        // This runs on every onCreate, including recreation after a configuration change, so a
        // fresh Publicar_inicio replaces whatever the container held.
        transaction.replace(R.id.ccntenedor,fr);
        transaction.commit();

    }

}
