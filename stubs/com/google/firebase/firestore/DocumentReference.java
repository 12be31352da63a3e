/*
 * Stand-in for Cloud Firestore's document reference (see FirebaseFirestore). A model is stored as
 * the map of its getters: getR1 gives "r1", getId_user "id_user", getname "name".
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    /** Replaces the whole document with the model's properties. */
    public Task<Void> set(Object data) {
        Map<String, Object> properties = new HashMap<>();
        try {
            for (Method getter : data.getClass().getMethods()) {
                String name = getter.getName();
                // Only get-prefixed getters count here; isX getters and public fields, which
                // Firestore also maps, are dropped.
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterTypes().length == 0
                        && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                    properties.put(property(name), getter.invoke(data));
                }
            }
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        db.write(collection, id, properties);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        db.write(collection, id, null);
        return Tasks.forResult(null);
    }

    /** getR1 and setR1 both give "r1". */
    static String property(String accessor) {
        return Character.toLowerCase(accessor.charAt(3)) + accessor.substring(4);
    }
}
