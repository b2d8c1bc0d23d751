// Stand-in for Firebase Auth (a sign-in service, not served): anonymous sign-in always succeeds
// and then sets the current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        // A new uid on every call, unlike Firebase, which returns an anonymous user already signed
        // in.
        currentUser = new FirebaseUser(java.util.UUID.randomUUID().toString());
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
