// Stand-in for Firebase Realtime Database: an error handed to onCancelled (the in-memory tree
// never cancels).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
