// Stand-in for Firebase Authentication: there are no accounts, every sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // Fails for every input, unlike Firebase.
        return new Task<>(new Exception("No sign-in service here"));
    }
}
