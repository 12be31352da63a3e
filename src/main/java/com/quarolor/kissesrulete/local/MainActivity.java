/*
 * Hosts the local game, locked to portrait: a full-screen GameView with a RelativeLayout overlay
 * on top that holds a play button. GameView reports back through GameCallback, and only
 * onDescripcion and mostrar_coins keep anything: the latest description goes in cadena and the
 * coin count in coins. Pressing the button speaks cadena with TextToSpeech and shows it in a
 * DebugExampleTwoFragment placed in a new centred frame. onResume and onPause pass through to the
 * view's resume and pause, and onDestroy shuts the speech engine down.
 */
package com.quarolor.kissesrulete.local;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.MainOnline;

import java.util.Locale;

/**
 * The local game: GameView with a play button that shows the current description in a fragment
 * and speaks it. MainOnline is its online twin.
 */
public class MainActivity extends AppCompatActivity implements GameCallback, View.OnClickListener {
    GameView renderView;
    RelativeLayout GameButtons;
    TextToSpeech t1;
    /**
     * Latest description from GameView; null until the first onDescripcion call.
     */
    String cadena;
    int coins;

    /**
     * Id given to each frame that hosts the description fragment; the transaction finds its
     * container by it, and so does the test.
     */
    private static final int CONTENT_VIEW_ID = 10101010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        renderView = new GameView(this);
        // Routes GameView's descriptions and coin counts back to this activity.
        renderView.setGameCallback(this);
        GameButtons = new RelativeLayout(this);

        Button GirarButton = new Button(this);
        GirarButton.setBackgroundResource(R.drawable.play);
        GirarButton.setText(R.string.jugar);
        GirarButton.setOnClickListener(this);
        RelativeLayout.LayoutParams btn_gira_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the play button to the top-right corner of the overlay.
        btn_gira_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn_gira_param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        GameButtons.addView(GirarButton, btn_gira_param);

        // The engine starts asynchronously; t1 is already assigned when onInit runs, and the
        // language is set only when the start did not fail.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }
        });

        FrameLayout game = new FrameLayout(this);
        // GameView goes in first, so the overlay added next is drawn above it and gets touches
        // before it.
        game.addView(renderView);
        game.addView(GameButtons);
        setContentView(game);
    }

    /**
     * Events, roulette choices and show-description requests are ignored on this screen.
     */
    @Override
    public void onEvent(int msg) {
    }

    @Override
    public void onDescripcion(String msg) {
        cadena = msg;
    }

    @Override
    public void seleccion_ruleta(String msg) {
    }

    @Override
    public void mostrar_descripcion(Boolean mensaje) {
    }

    @Override
    public void mostrar_coins(int coins) {
        this.coins = coins;
    }

    /**
     * Speaks the current description and shows it in a fragment in the middle of the screen.
     */
    @Override
    public void onClick(View v) {
        // Every click adds one more centred frame to GameButtons, each with CONTENT_VIEW_ID.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(CONTENT_VIEW_ID);
        RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        GameButtons.addView(frameLayout, frameLayoutParams);

        Bundle bundle = new Bundle();
        bundle.putString("message", cadena);
        // QUEUE_FLUSH drops anything still being spoken, so only the newest description is heard.
        t1.speak(cadena, TextToSpeech.QUEUE_FLUSH, null);
        Fragment fragment = new DebugExampleTwoFragment();
        fragment.setArguments(bundle);
        // The commit is applied asynchronously, which is why the test runs the main looper before
        // it looks the fragment up.
        getFragmentManager().beginTransaction().add(CONTENT_VIEW_ID, fragment).commit();
    }

    /**
     * The description fragment of both games; its code is MainOnline's.
     */
    public static class DebugExampleTwoFragment extends MainOnline.DebugExampleTwoFragment {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets GameView restart its own work once the screen is visible again.
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets GameView stop its own work while the screen is hidden.
        renderView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine; t1 must not be used after this.
        t1.shutdown();
    }
}
