/*
 * Robolectric tests of the roulette editor Anfitrion for a signed-up user with a stored "usuario"
 * record. filled opens the editor, types a name and ten challenges "Reto 1" to "Reto 10", and
 * picks a spinner position. upload presses the upload button and returns the name of the screen
 * that opened, or null when none did. retos lists the stored roulettes whose id_user is the uid.
 * The tests expect a full form to store one document and open Crea_Ruleta, an empty challenge to
 * store nothing, and a reopened editor to load that document and overwrite it.
 */
package com.quarolor.kissesrulete.online.publicar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.quarolor.kissesrulete.Backend;
import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.login.Usuario;
import com.quarolor.kissesrulete.online.Anfitrion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 7: the roulette editor, Anfitrion with Publicar_inicio, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Fields in r1 to r10 order, so RETOS[i] is filled with "Reto " + (i + 1) and read back
     * through getR1 and getR10.
     */
    static final int[] RETOS = {R.id.r1_edit, R.id.r2_edit, R.id.r3_edit, R.id.r4_edit, R.id.r5_edit,
            R.id.r6_edit, R.id.r7_edit, R.id.r8_edit, R.id.r9_edit, R.id.r10_edit};
    String uid;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        uid = Backend.signUp();
        FirebaseFirestore.getInstance().collection("usuario").add(new Usuario("Ana", "Mujer", "ana@correo.es", null, true, uid));
    }

    private static Anfitrion open() {
        Anfitrion editor = Robolectric.buildActivity(Anfitrion.class).setup().get();
        // The reopen test reads fields right after open, so Backend.idle runs first, letting the
        // stored roulette reach the form.
        Backend.idle();
        return editor;
    }

    private static EditText field(Activity editor, int id) {
        return editor.findViewById(id);
    }

    private static String upload(Activity editor) {
        editor.findViewById(R.id.upload).performClick();
        return Backend.opened(editor);
    }

    private List<QueryDocumentSnapshot> retos() {
        return Backend.documents("retos", "id_user", uid);
    }

    private static Anfitrion filled(int spinner) {
        Anfitrion editor = open();
        field(editor, R.id.nombreRuleta).setText("Mi ruleta");
        for (int i = 0; i < RETOS.length; i++) {
            field(editor, RETOS[i]).setText("Reto " + (i + 1));
        }
        ((Spinner) editor.findViewById(R.id.ItemSpiner)).setSelection(spinner);
        return editor;
    }

    @Test
    public void uploadStoresTheRouletteAndOpensCreaRuleta() {
        assertEquals("Crea_Ruleta", upload(filled(1)));
        List<QueryDocumentSnapshot> retos = retos();
        assertEquals(1, retos.size());
        Upload stored = retos.get(0).toObject(Upload.class);
        assertEquals("Mi ruleta", stored.getMensaje());
        assertEquals("Reto 1", stored.getR1());
        assertEquals("Reto 10", stored.getR10());
        assertEquals("privada", stored.getEstado());
        assertEquals("0", stored.getLikes());
        // The roulette id stored is the uploading user's uid.
        assertEquals(uid, stored.getId_ruleta());
    }

    @Test
    public void anEmptyFieldStoresNothingUntilItIsFilled() {
        Anfitrion editor = filled(0);
        field(editor, R.id.r5_edit).setText("");
        // A null name means no screen opened and the editor stayed.
        assertNull(upload(editor));
        assertEquals("Rellena todos tus retos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, retos().size());

        // The same editor uploads once the field is filled again; nothing from the failed press
        // has been stored.
        field(editor, R.id.r5_edit).setText("Reto 5");
        assertEquals("Crea_Ruleta", upload(editor));
        List<QueryDocumentSnapshot> retos = retos();
        assertEquals(1, retos.size());
        assertEquals("Reto 5", retos.get(0).getString("r5"));
    }

    @Test
    public void reopenedTheFormShowsTheRouletteAndAnUploadRewritesIt() {
        upload(filled(1));
        // A fresh Anfitrion must bring the first upload's name, challenges and privacy back into
        // its fields.
        Anfitrion editor = open();
        assertEquals("Reto 7", field(editor, R.id.r7_edit).getText().toString());
        assertEquals("Mi ruleta", field(editor, R.id.nombreRuleta).getText().toString());
        Spinner estado = editor.findViewById(R.id.ItemSpiner);
        assertEquals("privada", estado.getSelectedItem());

        field(editor, R.id.r1_edit).setText("Otro reto");
        estado.setSelection(0);
        assertEquals("Crea_Ruleta", upload(editor));
        List<QueryDocumentSnapshot> retos = retos();
        // Still one document: the second upload rewrites the user's roulette in place of adding
        // another.
        assertEquals(1, retos.size());
        assertEquals("Otro reto", retos.get(0).getString("r1"));
        assertEquals("publica", retos.get(0).getString("estado"));
    }
}
