/*
 * Lazily creates one holder of the default FirebaseDatabase instance, so all callers reach the
 * same database object through getInstance().getDatabase().
 */
package sa.ixsabex.lmd.data.firebase;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Single access point to the app's Firebase Realtime Database.
 */
public class FirebaseDatabaseOperations {

    /**
     * volatile and the second null check under the lock keep two threads from building two
     * holders.
     */
    private static volatile FirebaseDatabaseOperations instance = null;
    private final FirebaseDatabase database;

    private FirebaseDatabaseOperations() {
        database = FirebaseDatabase.getInstance();
    }

    public static FirebaseDatabaseOperations getInstance() {
        if (instance == null)
            synchronized (FirebaseDatabaseOperations.class) {
                if (instance == null)
                    instance = new FirebaseDatabaseOperations();
            }
        return instance;
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }
}
