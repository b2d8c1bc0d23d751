// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path into the in-memory FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Keys are not checked here, unlike Firebase, which throws DatabaseException for keys
        // containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Void> setValue(Object value) {
        // Gson maps every field, private ones included, while Firebase maps only public fields and
        // getters.
        return write(FirebaseDatabase.GSON.toJsonTree(value), null);
    }

    public void setValue(Object value, CompletionListener listener) {
        write(FirebaseDatabase.GSON.toJsonTree(value), listener);
    }

    public Task<Void> removeValue() {
        return write(null, null);
    }

    /** The write is applied at once; its completion is reported on the main looper. */
    private Task<Void> write(JsonElement value, CompletionListener listener) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        database.write(path, value);
        FirebaseDatabase.post(() -> {
            source.setResult(null);
            if (listener != null) listener.onComplete(null, this);
        });
        return source.getTask();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
