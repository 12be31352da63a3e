/*
 * Stand-in for Firebase Storage, whose backend cannot be had here. Publica only gets the instance.
 */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    /**
     * Unlike Firebase, this needs no initialized FirebaseApp.
     */
    public static FirebaseStorage getInstance() {
        return instance;
    }
}
