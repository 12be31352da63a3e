/*
 * Robolectric tests of the online menu Seleccion_online and of Crea_Ruleta, each for a signed-up
 * user. setUp stores that user's "empleo" with an empty third field. click presses a button and
 * returns the name Backend.opened gives for the screen that opened. idRuleta reads id_ruleta back
 * from the user's first empleo, so each test can check that only the buttons that open MainOnline
 * write the uid into it.
 */
package com.quarolor.kissesrulete.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.quarolor.kissesrulete.Backend;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.publicar.Crea_Ruleta;
import com.quarolor.kissesrulete.online.publicar.Empleo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 and 8: the online menu and Crea_Ruleta, for a signed-in user with an "empleo" document. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMenuTest {
    String uid;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        uid = Backend.signUp();
        FirebaseFirestore.getInstance().collection("empleo").add(new Empleo("Ana", uid, ""));
    }

    private String idRuleta() {
        // Reads the first empleo whose id_user is this test's uid; setUp stores exactly one.
        return Backend.documents("empleo", "id_user", uid).get(0).getString("id_ruleta");
    }

    private static String click(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return Backend.opened(screen);
    }

    @Test
    public void theMenuOpensTheEditorTheGameAndThePublishedList() {
        Seleccion_online menu = Robolectric.buildActivity(Seleccion_online.class).setup().get();
        assertEquals("Anfitrion", click(menu, R.id.btn_crea));
        // The editor button leaves id_ruleta as setUp stored it, the empty string.
        assertEquals("", idRuleta());
        assertEquals("MainOnline", click(menu, R.id.btn_retos));
        // Opening the game writes the user's own uid as the roulette to play.
        assertEquals(uid, idRuleta());
        assertEquals("Publica", click(menu, R.id.btn_publica));
    }

    @Test
    public void creaRuletaReopensTheEditorOrPlaysOnline() {
        Crea_Ruleta screen = Robolectric.buildActivity(Crea_Ruleta.class).setup().get();
        assertEquals("Anfitrion", click(screen, R.id.btn_local));
        assertEquals("", idRuleta());
        assertEquals("MainOnline", click(screen, R.id.btn_linea));
        assertEquals(uid, idRuleta());
    }
}
