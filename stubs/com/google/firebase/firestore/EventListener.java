/*
 * Stand-in for Cloud Firestore's snapshot listener (see FirebaseFirestore); the error is always
 * null here.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, Exception error);
}
