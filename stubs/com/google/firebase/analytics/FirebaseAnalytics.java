// Stand-in for Firebase Analytics: nothing is collected.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.tasks.Task;

/**
 * getAppInstanceId always fails in this stub, unlike Firebase, which yields the instance ID.
 */
public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public Task<String> getAppInstanceId() {
        return new Task<>(new Exception("No analytics here"));
    }
}
