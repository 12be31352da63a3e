/*
 * Splash activity that plays the inicio sound and starts the move animation on imageView2; after a
 * three-second pause on a background thread it opens Seleccion and finishes itself.
 */
package com.quarolor.kissesrulete;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplassScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splass_screen);
        ImageView imageView = findViewById(R.id.imageView2);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        MediaPlayer mp = MediaPlayer.create(this, R.raw.inicio);
        mp.start();
        // Frees the player only after the clip has played to its end.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        imageView.startAnimation(animation);
        // Wait for the intro before opening the selection screen
        new Thread() {
            @Override
            public void run() {
                try {
                    // The 3000 ms sleep runs off the UI thread, so the animation keeps drawing in
                    // the meantime.
                    sleep(3000L);
                    Intent myIntent = new Intent(SplassScreen.this.getApplicationContext(), Seleccion.class);
                    SplassScreen.this.startActivity(myIntent);
                    // Finishing removes the splash from the back stack, so Back from Seleccion
                    // does not return here.
                    SplassScreen.this.finish();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, it skips navigation and the splash stays open.
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
