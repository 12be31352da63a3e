/*
 * Tests the local game through MainActivity built by Robolectric. ShadowMovie lets GIFs decode,
 * and media players report 1500 ms. GameView is drawn by hand into a bitmap canvas the size of the
 * display, and touches go straight to the view. The tests cover a spin whose description the play
 * button speaks and shows, level advance at zero coins only when a network is present, and level
 * 4's wheel and texts.
 */
package com.quarolor.kissesrulete.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.ShadowMovie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Job 3: the local game, through MainActivity as the app builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMovie.class)
public class MainActivityTest {
    MainActivity activity;
    GameView game;
    Canvas canvas;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = activity.renderView;
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The canvas matches the display so drawing covers the whole game area.
        canvas = new Canvas(Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888));
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position matter.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void network(boolean connected) {
        // A null active network reads as no connection.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void aSpinPicksAKissThatThePlayButtonShowsAndSpeaks() {
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.customOnDraw(canvas);
        // One down touch and one draw report 5 coins through mostrar_coins.
        assertEquals(5, activity.coins);

        // A drag 100 pixels down, then a lift, starts the spin.
        touch(MotionEvent.ACTION_MOVE, 300, 400);
        touch(MotionEvent.ACTION_UP, 300, 400);
        assertTrue(game.running);
        // Eleven seconds of looper time is enough for the spin to stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(game.running);
        game.customOnDraw(canvas);
        game.customOnDraw(canvas);
        String ojos = activity.getString(R.string.ojos_txt);
        // Two draws after the stop produce the description, and this drag is expected to land on
        // ojos_txt.
        assertEquals(ojos, activity.cadena);

        // Child 0 of GameButtons is the play button because it was added first.
        activity.GameButtons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ojos, shadowOf(activity.t1).getLastSpokenText());
        // 10101010 is MainActivity's CONTENT_VIEW_ID.
        Fragment shown = activity.getFragmentManager().findFragmentById(10101010);
        assertEquals(ojos, ((TextView) shown.getView()).getText().toString());
    }

    @Test
    public void atZeroCoinsOnlyANetworkLoadsTheNextLevel() {
        // Makes the shadow player follow MediaPlayer's state rules, so the STARTED check below
        // reflects real transitions.
        shadowOf(game.win).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        network(false);
        game.Coins = 0;
        game.customOnDraw(canvas);
        game.customOnDraw(canvas);
        // With no network, two draws at zero coins leave level 1 and coins at 0.
        assertEquals(1, game.Nivel);
        assertEquals(0, game.Coins);

        network(true);
        game.customOnDraw(canvas);
        // With a network, a single draw moves to level 2 with 6 coins, the rueda2 wheel and the
        // win sound started.
        assertEquals(2, game.Nivel);
        assertEquals(6, game.Coins);
        assertEquals(R.mipmap.rueda2, (int) game.cocina.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.win).getState());
    }

    @Test
    public void levelFourHasAWheelAndShowsItsTexts() {
        network(true);
        // Starting at level 3 with no coins, one draw with a network moves to level 4.
        game.Nivel = 3;
        game.Coins = 0;
        game.customOnDraw(canvas);
        assertEquals(4, game.Nivel);
        assertEquals(R.mipmap.rueda4, (int) game.cocina.get(0));

        // Angle 20 is inside band "1" (2 to 36), and the next draw sets mText to texto_1.
        game.seleccionBeso(20);
        assertEquals("1", game.tipoBeso);
        game.customOnDraw(canvas);
        assertEquals(activity.getString(R.string.texto_1), game.mText);
    }
}
