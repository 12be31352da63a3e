/*
 * Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore): a copy of the
 * document's data when it was read.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.id;
    }

    public DocumentReference getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    /** Builds the model with its empty constructor and fills it through its setters. */
    public <T> T toObject(Class<T> valueType) {
        try {
            T model = valueType.getConstructor().newInstance();
            for (Method setter : valueType.getMethods()) {
                String name = setter.getName();
                // Only setters are used here; public fields, which Firestore also fills, stay
                // unset.
                if (name.startsWith("set") && name.length() > 3 && setter.getParameterTypes().length == 1) {
                    Object value = data.get(DocumentReference.property(name));
                    if (value != null) {
                        setter.invoke(model, value);
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize to " + valueType.getName(), e);
        }
    }
}
