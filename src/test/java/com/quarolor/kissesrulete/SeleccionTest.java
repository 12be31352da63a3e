/*
 * Runs Seleccion and Publica against a Firestore that is reset before each test and seeded with
 * two "retos" documents, one "publica" and one "privada". The shared helper listsThePublicRoulette
 * lays out the list, checks that only the public row appears, taps it, and checks that MainOnline
 * starts with that row's id. The other tests check the home screen's local and online buttons, a
 * swipe that deletes only the public document, the policy dialog showing on first run only, and
 * its negative button opening a page and closing the screen.
 */
package com.quarolor.kissesrulete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quarolor.kissesrulete.online.Publica;
import com.quarolor.kissesrulete.online.publicar.Upload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2 and 9: the home screen and the published list, through the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeleccionTest {

    /**
     * The shown name goes first and estado decides which list shows the document; id fills both
     * positions that take it, and the row tap is expected to send it as idColeccion.
     */
    static Upload roulette(String name, String id, String estado) {
        return new Upload(name, "Ana", id, "Reto 1", "Reto 2", "Reto 3", "Reto 4", "Reto 5", "Reto 6",
                "Reto 7", "Reto 8", "Reto 9", "Reto 10", id, estado, "0");
    }

    @Before
    public void setUp() throws Exception {
        // Reset first so documents from an earlier test do not pile up in "retos".
        Backend.reset();
        CollectionReference retos = FirebaseFirestore.getInstance().collection("retos");
        retos.add(roulette("Ruleta de Ana", "u1", "publica"));
        retos.add(roulette("Ruleta secreta", "u2", "privada"));
    }

    /** Lists only the public roulette, whose row plays it; returns the list. */
    private RecyclerView listsThePublicRoulette(Activity screen) {
        // Runs the main looper so the snapshot listener delivers the documents before the list is
        // read.
        Backend.idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // No window draws the list, so it is measured and laid out by hand; without this
        // getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        // Exactly one item, so the "privada" document is filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        // The cast holds because each row's root view is the TextView itself.
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Ruleta de Ana", row.getText().toString());
        row.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.quarolor.kissesrulete.online.MainOnline", play.getComponent().getClassName());
        assertEquals("u1", play.getStringExtra("idColeccion"));
        return list;
    }

    @Test
    public void homeListsPublicRoulettesAndOpensTheGames() {
        Seleccion home = Robolectric.buildActivity(Seleccion.class).setup().get();
        listsThePublicRoulette(home);
        // Backend.opened runs the looper and then reads the next started activity, so each button
        // is checked on its own.
        home.findViewById(R.id.btn_local).performClick();
        assertEquals("MainActivity", Backend.opened(home));
        home.findViewById(R.id.btn_linea).performClick();
        assertEquals("LoginActivity", Backend.opened(home));
    }

    @Test
    public void publicaListsPublicRoulettesAndASwipeDeletesARow() {
        Publica publica = Robolectric.buildActivity(Publica.class).setup().get();
        RecyclerView list = listsThePublicRoulette(publica);
        // A horizontal drag at half the row's height: down at x 10, ten moves from 40 to 310 in
        // 30-pixel steps, then up at 310 at t+320.
        float y = list.getChildAt(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x <= 310; x += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 310, y, 0));
        // One second lets the swipe animation finish and the delete go through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.getAdapter().getItemCount());
        // The public document is gone from Firestore too, while the private one stays.
        assertEquals(0, Backend.documents("retos", "estado", "publica").size());
        assertEquals(1, Backend.documents("retos", "estado", "privada").size());
    }

    @Test
    public void thePolicyDialogShowsOnFirstRunOnly() {
        // First run shows the dialog; accepting it shows the "Bienvenido " toast.
        Robolectric.buildActivity(Seleccion.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertEquals("Bienvenido ", ShadowToast.getTextOfLatestToast());

        // A second Seleccion must not show a new dialog, so the latest dialog is still the first
        // instance.
        Robolectric.buildActivity(Seleccion.class).setup();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theOtherButtonOpensThePolicyPageAndClosesTheScreen() {
        Seleccion home = Robolectric.buildActivity(Seleccion.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.idle();
        // The negative button starts an ACTION_VIEW intent and finishes the screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(home.isFinishing());
    }
}
