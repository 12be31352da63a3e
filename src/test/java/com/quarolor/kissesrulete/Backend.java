package com.quarolor.kissesrulete;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: a fresh in-memory backend for each test, and what a screen opened. */
public final class Backend {

    /** The stand-ins keep their accounts and documents for the life of the process. */
    public static void reset() throws ReflectiveOperationException {
        // The static "instance" field is cleared so the next getInstance() builds an empty
        // backend. Accounts and documents from earlier tests are gone.
        for (Class<?> backend : new Class<?>[] {FirebaseAuth.class, FirebaseFirestore.class}) {
            Field instance = backend.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Creates an account, which signs it in, and gives its uid. */
    public static String signUp() {
        // Fixed credentials, so call this at most once after reset(); a second call meets a taken
        // email.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@correo.es", "secreto1");
        // Read without waiting on the task, so this relies on creation finishing at once.
        return FirebaseAuth.getInstance().getUid();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The simple name of the activity the screen started last, or null. */
    public static String opened(Activity screen) {
        // Idles first so queued completions and clicks have started their activity.
        idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Drops the package part, e.g. ".online.Seleccion_online" gives "Seleccion_online".
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    public static List<QueryDocumentSnapshot> documents(String collection, String field, Object value) {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection(collection)
                .whereEqualTo(field, value).get().getResult()) {
            documents.add(document);
        }
        return documents;
    }
}
