// Stand-in for Firebase Realtime Database's DatabaseError (not served).
package com.google.firebase.database;

/**
 * Unlike Firebase, this has a public constructor and no getCode().
 */
public class DatabaseError {

    private final String message;
    private final String details;

    public DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
