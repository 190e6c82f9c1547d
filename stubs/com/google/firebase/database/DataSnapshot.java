// Stand-in for Firebase Realtime Database: an unchanging copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : FirebaseDatabase.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    /** A leaf's value, a Map of an inner node's children, or null when the node is missing. */
    public Object getValue() {
        // Numbers stay as stored; Firebase returns Long or Double.
        return value;
    }
}
