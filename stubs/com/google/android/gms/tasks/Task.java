// Stand-in for Google Play services Tasks: an already finished task, with its exception when it
// failed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final Exception exception;

    /** A null exception makes a successful task. */
    public Task(Exception exception) {
        this.exception = exception;
    }

    /**
     * Activity unused; real Tasks unregister the listener at its onStop.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
