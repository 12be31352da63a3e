/*
 * Drives RegisterActivity and LoginActivity against FirebaseAuth and Firestore, both reset before
 * each test. register fills name, email and password, picks radio_pirates and presses register.
 * signIn fills email and password, presses login, and returns the simple name of the screen that
 * opened, or null. The tests check a successful registration and its stored documents, refusals
 * for an empty field or a taken email, sign-in and the register button, and a wrong password.
 */
package com.quarolor.kissesrulete.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.quarolor.kissesrulete.Backend;
import com.quarolor.kissesrulete.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 4 and 5: signing in and registering, through the auth and Firestore stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void setUp() throws Exception {
        // Without the reset, an account from an earlier test would make the email taken.
        Backend.reset();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static RegisterActivity register(String name, String email, String password) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.name, name);
        type(screen, R.id.email, email);
        type(screen, R.id.password, password);
        ((RadioGroup) screen.findViewById(R.id.radioGroup)).check(R.id.radio_pirates);
        screen.findViewById(R.id.register).performClick();
        return screen;
    }

    private static String signIn(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.email, email);
        type(screen, R.id.password, password);
        screen.findViewById(R.id.login).performClick();
        // opened runs the main looper, so the asynchronous sign-in completes before the next
        // screen is read.
        return Backend.opened(screen);
    }

    @Test
    public void registeringStoresTheUserAndOpensTheOnlineMenu() {
        RegisterActivity screen = register("Ana", "ana@correo.es", "secreto1");
        assertEquals("Seleccion_online", Backend.opened(screen));
        // Registration leaves the new account signed in, so getUid gives its uid.
        String uid = FirebaseAuth.getInstance().getUid();
        // Exactly one usuario document whose id is the uid, and one empleo whose id_user is the
        // uid.
        List<QueryDocumentSnapshot> usuarios = Backend.documents("usuario", "id", uid);
        assertEquals(1, usuarios.size());
        Usuario usuario = usuarios.get(0).toObject(Usuario.class);
        assertEquals("Ana", usuario.getname());
        assertEquals("Mujer", usuario.getSexo());
        assertEquals(1, Backend.documents("empleo", "id_user", uid).size());
    }

    @Test
    public void registeringRefusesAnEmptyFieldAndATakenEmail() {
        // An empty email shows the fill-all-fields toast and opens nothing.
        RegisterActivity empty = register("Ana", "", "secreto1");
        assertEquals("Rellena todos los campos", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.opened(empty));

        // Creating the account first makes the email taken for the registration that follows,
        // which fails with "Tenemos un problema".
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@correo.es", "secreto1");
        RegisterActivity taken = register("Ana", "ana@correo.es", "otroSecreto");
        assertNull(Backend.opened(taken));
        assertEquals("Tenemos un problema", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingInOpensTheOnlineMenuAndRegisterOpensRegistration() {
        // The account exists before the sign-in screen is used.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@correo.es", "secreto1");
        assertEquals("Seleccion_online", signIn("ana@correo.es", "secreto1"));

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.register).performClick();
        // Register opens RegisterActivity.
        assertEquals("RegisterActivity", Backend.opened(screen));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldStays() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@correo.es", "secreto1");
        // A wrong password stays on the screen with the incorrect-credentials toast.
        assertNull(signIn("ana@correo.es", "secreto2"));
        assertEquals("Correo o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        // An empty password is refused before any call to FirebaseAuth.
        assertNull(signIn("ana@correo.es", ""));
        assertEquals("Rellena todos los campos", ShadowToast.getTextOfLatestToast());
    }
}
