package com.brameno.ps5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;

/** Test setup: a fresh in-memory database for each test, and a way to read a node back. */
final class TestSupport {
    private TestSupport() {
    }

    /** Drops the database tree and the listeners of earlier tests' screens. */
    static void resetDatabase() throws Exception {
        // Relies on the stub's static field named instance; the next getInstance then builds an
        // empty tree.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The value now at path, read the way the app reads it: through a value listener. */
    static Object read(String path) {
        // The anonymous class can only capture effectively final locals.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Delivers the posted snapshot; the result is null when the node is missing.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
