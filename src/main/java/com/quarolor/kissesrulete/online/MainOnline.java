/*
 * Runs the online wheel screen. On creation it saves the collection id from the launching intent
 * to preferences, starts loading an interstitial ad, and lays a spin button over GameView_online
 * inside a FrameLayout. The game view reports back through the GameCallback methods, which only
 * store what they receive in fields. Tapping the button speaks the stored text and shows it in a
 * popup fragment over the game. A single-thread scheduler checks those fields every five seconds
 * on the UI thread and shows the loaded ad when the coin count is 1 and the show flag is set; once
 * that ad is dismissed, another is loaded.
 */
package com.quarolor.kissesrulete.online;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.local.GameCallback;
import com.quarolor.kissesrulete.local.MainActivity;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainOnline extends AppCompatActivity implements GameCallback, View.OnClickListener ,TextToSpeech.OnInitListener{
    /**
     * Game surface; it receives resume and pause from the lifecycle methods and calls back into
     * this activity.
     */
    GameView_online renderView;
    FrameLayout game;
    /**
     * Overlay above the game view that holds the spin button and, after each tap, a popup
     * container.
     */
    RelativeLayout GameButtons;
    /**
     * Speech engine used by mostrar(); it is released in onDestroy.
     */
    TextToSpeech t1;
    boolean isActivityIsVisible = true;
    /**
     * Text last delivered by onDescripcion; mostrar() shows and speaks it.
     */
    String cadena;
    /**
     * Set by mostrar_descripcion; the scheduled task reads it and resets it to false.
     */
    Boolean mostrar= false;
    /**
     * Last value from mostrar_coins; an ad is only shown while this equals 1.
     */
    int coins;
    int Entero;
    boolean ban=true;
    /**
     * The loaded interstitial, or null while none is ready or after one has been shown.
     */
    private InterstitialAd mInterstitialAd;
    ScheduledExecutorService scheduleTaskExecutor;


    /**
     * Id given to each popup container, which the fragment transaction in mostrar() targets.
     */
    private static final int CONTENT_VIEW_ID = 10101010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the collection id from the intent in preferences. Because saveData writes every
        // Player field and a new Player holds 0 for money, MPS and MPC, those are saved as 0 too.
        String id_ruleta = getIntent().getStringExtra("idColeccion");
        Persistence systemData = new Persistence(this);
        Player player = new Player();
        player.idRuleta=id_ruleta;
        systemData.saveData(player);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Starts loading the first ad now, so one can be ready when the scheduler first checks
        // after three seconds.
        showAds();



        renderView = new GameView_online(this);
        game = new FrameLayout(this);



        //Creating Buttons
        GameButtons = new RelativeLayout(this);

        Button GirarButton = new Button(this);
        GirarButton.setBackgroundResource(R.drawable.play);
        GirarButton.setId(1234);
        RelativeLayout.LayoutParams btn_gira_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams GameButtonsParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        GameButtons.setLayoutParams(GameButtonsParam);
        GameButtons.addView(GirarButton);

        // Pins the spin button to the top right corner of the overlay.
        btn_gira_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        btn_gira_param.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        GirarButton.setLayoutParams(btn_gira_param);


        // Taps go to onClick below, which opens the text popup.
        GirarButton.setOnClickListener(this);


        //Text To Speech
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status) {

                // Sets the device's default locale as the speech language only when initialisation
                // did not fail.
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.getDefault());
                }
            }});
        renderView.setGameCallback(this);

        game.addView(renderView);
        // Added after the game view, so the buttons draw on top of it.
        game.addView(GameButtons);
        setContentView(game);

        // The executor is shut down in onDestroy.
        scheduleTaskExecutor = Executors.newSingleThreadScheduledExecutor();

        // Every 5 seconds (after 3 seconds), show the interstitial ad when requested
        scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {

                                                     // Runs on the scheduler thread. The body is posted
                                                     // to the UI thread because it reads fields that
                                                     // callbacks write and it shows an ad.
                                                     public void run() {
                                                         Log.i("helo", "word)");

                                                         runOnUiThread(new Runnable() {
                                                             @Override
                                                             public void run() {
                                                                 ban=true;
                                                                 // Ads are only considered while the game reports
                                                                 // exactly one coin.
                                                                 if (coins == 1) {
                                                                     // The body ends by clearing mostrar, so it runs at
                                                                     // most once per tick; if no ad is ready, the request
                                                                     // is dropped rather than retried on a later tick.
                                                                     while (mostrar) {
                                                                         if (mInterstitialAd != null) {
                                                                             mInterstitialAd.show(MainOnline.this);
                                                                             mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                                 @Override
                                                                                 public void onAdDismissedFullScreenContent() {
                                                                                     // Called when fullscreen content is dismissed.


                                                                                     Log.d("TAG", "The ad was dismissed.");

                                                                                     // Loads the next ad so a later request finds one
                                                                                     // available.
                                                                                     showAds();
                                                                                 }

                                                                                 @Override
                                                                                 public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                                     // Called when fullscreen content failed to show.
                                                                                     Log.d("TAG", "The ad failed to show.");
                                                                                 }

                                                                                 @Override
                                                                                 public void onAdShowedFullScreenContent() {
                                                                                     // Called when fullscreen content is shown.
                                                                                     // Make sure to set your reference to null so you don't
                                                                                     // show it a second time.
                                                                                     mInterstitialAd = null;
                                                                                     Log.d("TAG", "The ad was shown.");
                                                                                 }
                                                                             });
                                                                         } else {
                                                                             Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                                                         }

                                                                         // Cleared whether or not an ad was shown.
                                                                         mostrar = false;
                                                                     }
                                                                 }

                                                             }

                                                         });
                                                     }

                                                 }, 3, 5, TimeUnit.SECONDS

        );
    }
    //ADS

    private void showAds() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; the result arrives in one of the callbacks below after this
        // method has returned.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Leaves no ad reference in place after a failed load, so the scheduler
                        // logs that none is ready instead of showing one.
                        mInterstitialAd = null;
                    }
                });

    }

    @Override
    public void onInit(int status) {

    }

    @Override
    public void onEvent(int msg) {
        Entero = msg;
    }

    @Override
    public void onDescripcion(String msg) {
        cadena = msg;
    }

    @Override
    public void seleccion_ruleta(String msg) {

    }

    @Override
    public void mostrar_descripcion( Boolean mensaje) {
        mostrar = mensaje;
    }
    @Override
    public void mostrar_coins( int coins) {
        // Read by the scheduled task on its next tick, up to five seconds later.
        this.coins = coins;

    }

    /**
     * Each tap adds a new container with the same id to the overlay, speaks the current text, and
     * attaches a MainActivity.DebugExampleTwoFragment that carries the text under the key
     * "message".
     */
    public void mostrar() {


        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(CONTENT_VIEW_ID);
        RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        frameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        frameLayout.setLayoutParams(frameLayoutParams);

        Bundle bundle = new Bundle();
        bundle.putString("message", cadena);
        // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the message.
        t1.speak(cadena, TextToSpeech.QUEUE_FLUSH, null);

        Fragment fragment = new MainActivity.DebugExampleTwoFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        // commit() only schedules the transaction, so the container added to the overlay on the
        // following line is already attached when the transaction runs.
        fragmentManager.beginTransaction()
                .add(CONTENT_VIEW_ID, fragment)
                .commit();
        GameButtons.addView(frameLayout);
    }

    /**
     * Shows its "message" argument as centred text on a coloured background and removes itself
     * eight seconds later.
     */
    public static class DebugExampleTwoFragment extends Fragment {

        String cadena;
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            TextView view = new TextView(getActivity());

            view.setGravity(Gravity.CENTER);
            view.setTextSize(19);


            // Expects arguments to have been set before the fragment is added, as mostrar() does
            // for the fragment it creates.
            cadena=getArguments().getString("message");
            view.setText(cadena);
            // Removes this fragment after 8 seconds
            final FragmentManager manager = getFragmentManager();
            // A separate thread does the wait, so onCreateView returns at once and the UI thread
            // is not held up.
            Thread t = new Thread(){

                public void run(){

                    try {
                        // After 8 s the fragment removes itself from a background thread, through
                        // the manager that added it. commitAllowingStateLoss does not throw once that
                        // screen has saved its state, and drops the removal once it is destroyed.
                        sleep(8000);

                        manager.beginTransaction().remove(DebugExampleTwoFragment.this).commitAllowingStateLoss();

                    } catch (InterruptedException e) {
                        // An interrupt skips the removal, so the fragment stays on screen.
                        e.printStackTrace();
                    }
                }
            };

            t.start();



            view.setBackgroundColor(0xd516da4b);
            return view;
        }

    }

    @Override
    public void onClick(View v) {

        // Any view using this listener opens the popup; only the spin button is registered with
        // it.
        mostrar();
    }
    @Override
    protected void onStart() {
        super.onStart();
        isActivityIsVisible = true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the game view running only while the activity is in the foreground; onPause pauses
        // it again.
        renderView.resume();
        isActivityIsVisible = true;

    }
    @Override
    protected void onPause() {
        super.onPause();
        renderView.pause();
        isActivityIsVisible = false;

    }
    @Override
    protected void onStop() {
        super.onStop();
        isActivityIsVisible = false;

    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the scheduler thread so no more ticks are posted after the activity is gone; the
        // speech engine is released next.
        scheduleTaskExecutor.shutdown();
        t1.shutdown();

    }
}
