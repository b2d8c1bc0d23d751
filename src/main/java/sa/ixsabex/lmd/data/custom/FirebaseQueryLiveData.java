package sa.ixsabex.lmd.data.custom;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Emits every snapshot of a database location while it has active observers; the listener is
 * attached when the first observer becomes active and removed when the last one goes inactive.
 */
public class FirebaseQueryLiveData extends LiveData<DataSnapshot> {

    private final DatabaseReference reference;
    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // postValue hands the snapshot to the main thread. If several snapshots arrive before
            // it runs, observers see only the last one.
            postValue(snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    };

    public FirebaseQueryLiveData(DatabaseReference reference) {
        this.reference = reference;
    }

    @Override
    protected void onActive() {
        // The listener must be the same instance in both calls, or removeEventListener would leave
        // it attached.
        reference.addValueEventListener(listener);
    }

    @Override
    protected void onInactive() {
        reference.removeEventListener(listener);
    }
}
