// Stand-in for com.google.firebase.firestore.FirebaseFirestore: a small document store kept in
// memory for the life of the process. Collections hold documents by id; each document is a map of
// fields. Snapshot listeners hear every later write, on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * The path is not checked here; the library rejects a path with an even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Map<String, Object>> documents(String path) {
        Map<String, Map<String, Object>> documents = collections.get(path);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(path, documents);
        }
        return documents;
    }

    void write(String path, String id, Map<String, Object> data) {
        List<Query.Registration> listening;
        synchronized (this) {
            documents(path).put(id, new LinkedHashMap<>(data));
            listening = new ArrayList<>(registrations);
        }
        // Every listener on the collection hears each write, even when its results stay the same;
        // the library fires only on a change.
        for (Query.Registration registration : listening) {
            if (registration.query.path.equals(path)) {
                deliver(registration);
            }
        }
    }

    void deliver(final Query.Registration registration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    registration.listener.onEvent(registration.query.snapshot(), null);
                }
            }
        });
    }
}
