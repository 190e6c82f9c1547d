// Stand-in for Firebase Realtime Database: a small working in-memory replacement, one tree per
// process; listeners get copies of their node, posted to the main thread, until they are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Writes apply at once to one in-process tree, with no network or persistence. A written List
 * deletes its node, because only Map entries and public fields are read, whereas Firebase stores
 * lists by index and also reads getters. Numbers come back as the boxed type written, not as Long
 * or Double. Push keys are a millisecond time plus a counter, in digits.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private record Listener(String path, ValueEventListener listener) {
    }

    /** The tree: null, a leaf (String, Number, Boolean) or a TreeMap of child nodes. */
    private Object root;
    private final List<Listener> listeners = new ArrayList<>();
    private long lastTime, pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static List<String> segments(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    synchronized String pushKey() {
        lastTime = Math.max(lastTime, System.currentTimeMillis());
        return String.format("%013d%09d", lastTime, ++pushCount);
    }

    synchronized void set(String path, Object value) {
        root = put(root, segments(path), 0, toNode(value));
        for (Listener l : listeners) {
            if (path.isEmpty() || l.path.isEmpty() || path.equals(l.path)
                    || path.startsWith(l.path + "/") || l.path.startsWith(path + "/")) {
                post(l);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        Listener l = new Listener(path, listener);
        listeners.add(l);
        post(l);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(l -> l.listener == listener);
    }

    private void post(Listener l) {
        DataSnapshot snapshot = new DataSnapshot(copy(new DataSnapshot(root).child(l.path).getValue()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(l)) {
                l.listener.onDataChange(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null) {
            map.remove(keys.get(i));
        } else {
            map.put(keys.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), toNode(e.getValue()));
            }
        } else {
            try {
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        map.put(f.getName(), toNode(f.get(value)));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        map.values().removeIf(v -> v == null);
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new TreeMap<>();
        ((Map<?, ?>) node).forEach((k, v) -> map.put((String) k, copy(v)));
        return Collections.unmodifiableMap(map);
    }
}
