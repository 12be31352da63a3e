/*
 * Stand-in for FirebaseUI's Firestore list options (FirebaseUI is not served here): the query
 * and the model class of its rows.
 */
package com.firebase.ui.firestore;

import com.google.firebase.firestore.Query;

public class FirestoreRecyclerOptions<T> {
    final Query query;
    final Class<T> modelClass;

    FirestoreRecyclerOptions(Query query, Class<T> modelClass) {
        this.query = query;
        this.modelClass = modelClass;
    }

    public static class Builder<T> {
        private Query query;
        private Class<T> modelClass;

        public Builder<T> setQuery(Query query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            // If no query was set, this builds with null, whereas FirebaseUI's build throws.
            return new FirestoreRecyclerOptions<>(query, modelClass);
        }
    }
}
