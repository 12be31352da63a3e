/*
 * Robolectric tests of the online game screen MainOnline and its wheel view GameView_online, run
 * with ShadowMovie in place of the platform's movie class. setUp stores one roulette in "retos"
 * before any screen is built. The first test drags the wheel, draws frames by hand and advances
 * the main looper until the spin stops. It then checks the chosen challenge in cadena, what is
 * spoken, and the fragment shown. The other two tests check that a destroyed screen's late timers
 * and calls raise no uncaught error, and that one measured drag spins for between 8 and 10 s.
 */
package com.quarolor.kissesrulete.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.quarolor.kissesrulete.Backend;
import com.quarolor.kissesrulete.ShadowMovie;
import com.quarolor.kissesrulete.online.publicar.Upload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 10: the online game plays the roulette named by "idColeccion". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMovie.class)
public class MainOnlineTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // Every data source reports 1500 ms of duration and no preparation delay, so a MediaPlayer
        // the screen sets up can prepare under ShadowMediaPlayer, which has no media info for a
        // source it was not told about.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // "u1" appears in two fields of the stored roulette, and the first test names it through
        // its idColeccion extra; "Canta" is the first of the ten challenges and is the one that
        // test expects the wheel to give.
        FirebaseFirestore.getInstance().collection("retos").add(new Upload("Mi ruleta", "Ana", "u1", "Canta", "Baila",
                "Salta", "Ríe", "Grita", "Corre", "Aplaude", "Silba", "Gira", "Calla", "u1", "publica", "0"));
    }

    @Test
    public void aStoppedSpinShowsAndSpeaksTheRoulettesChallenge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainOnline.class).putExtra("idColeccion", "u1");
        // setup() takes the activity through create, start and resume and makes it visible, so
        // renderView exists before the test touches it.
        MainOnline screen = Robolectric.buildActivity(MainOnline.class, intent).setup().get();
        GameView_online game = screen.renderView;
        assertEquals("u1", game.idRuleta);
        DisplayMetrics size = screen.getResources().getDisplayMetrics();
        // customOnDraw is called by hand on a display-sized bitmap, so each frame happens exactly
        // where the test places it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888));

        // A 100 px downward drag at x 300 is expected to start a spin.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 400, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
        game.customOnDraw(canvas);
        // Moves the main looper's clock 11 s and runs what was posted or timed in that span, long
        // enough here for the spin to end with tipoBeso set to "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("1", game.tipoBeso);
        // Frames alternate with Backend.idle until cadena holds the first challenge stored in
        // setUp.
        for (int frame = 0; frame < 3; frame++) {
            game.customOnDraw(canvas);
            Backend.idle();
        }
        assertEquals("Canta", screen.cadena);

        // The first child of GameButtons is expected both to speak the challenge through t1 and to
        // show it in a fragment whose view is a TextView.
        screen.GameButtons.getChildAt(0).performClick();
        Backend.idle();
        assertEquals("Canta", shadowOf(screen.t1).getLastSpokenText());
        Fragment shown = screen.getFragmentManager().findFragmentById(10101010);
        assertEquals("Canta", ((TextView) shown.getView()).getText().toString());
    }

    @Test
    public void nothingOfAClosedScreenRunsOn() throws Exception {
        ActivityController<MainOnline> controller = Robolectric.buildActivity(MainOnline.class).setup();
        MainOnline screen = controller.get();
        // The description is given and the first game button pressed while the screen is live, so
        // any timers they start are still pending when it closes.
        screen.onDescripcion("Canta");
        screen.GameButtons.getChildAt(0).performClick();
        controller.pause();
        // Errors that reach no handler of their own are collected instead of ending the run; the
        // list is copy-on-write because a timer thread can add to it while the test reads it.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            // Everything after this runs on a destroyed screen, as late callbacks would.
            controller.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            screen.mostrar_coins(1);
            screen.mostrar_descripcion(true);

            // The ad timer's first tick is at 3 s, and the fragment removes itself at 8 s.
            Thread.sleep(8500);
            // Runs whatever the timers posted back to the main thread during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.mostrar);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restored in finally, so a failing assertion does not leave the collector swallowing
            // later tests' errors.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aDragTurnsTheWheelAroundItsCentre() {
        MainOnline screen = Robolectric.buildActivity(MainOnline.class).setup().get();
        GameView_online game = screen.renderView;
        DisplayMetrics size = screen.getResources().getDisplayMetrics();
        // One frame is drawn before any touch; the drag below is then read around the display's
        // centre.
        game.customOnDraw(new Canvas(Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)));
        // x is 100 px right of the centre, so the touches at 100 and 50 px above it lie at
        // atan(100/100) and atan(50/100) from the horizontal.
        float x = size.widthPixels / 2 + 100, y = size.heightPixels / 2;

        // From 45 to 26.6 degrees around the centre: an 18.4 degree drag spins for 9 s.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y - 100, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y - 50, 0));
        // Checked at 8 s and again at 10 s, which brackets the 9 s spin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(game.running);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(game.running);
    }
}
