/*
 * Stand-in for Firebase Storage's upload task (see FirebaseStorage): Publicar_inicio only names the
 * type.
 */
package com.google.firebase.storage;

/**
 * Empty, unlike Firebase's task with listeners and cancel.
 */
public abstract class StorageTask<ResultT> {
}
