// Stand-in for Firebase Realtime Database (not served): one in-memory JSON tree, seeded at start from the JSON
// file named by system property lmd.firebase.seed (default stubs/data/firebase-seed.json; no file, empty tree);
// reset() puts the seed back and drops the listeners, so each test starts from a fresh database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;

    private JsonElement root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(File seed) {
        if (seed.isFile()) {
            try (Reader reader = new FileReader(seed)) {
                root = JsonParser.parseReader(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read Firebase seed " + seed, e);
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // No FirebaseApp is needed here, unlike Firebase, whose getInstance() throws
            // IllegalStateException when the default app was not initialized.
            instance = new FirebaseDatabase(new File(System.getProperty("lmd.firebase.seed", "stubs/data/firebase-seed.json")));
        }
        return instance;
    }

    public static synchronized void reset() {
        FirebaseDatabase seeded = new FirebaseDatabase(new File(System.getProperty("lmd.firebase.seed", "stubs/data/firebase-seed.json")));
        synchronized (getInstance()) {
            instance.root = seeded.root;
            instance.registrations.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** A copy of the value at path, or null when there is none. */
    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String key : segments(path)) {
            // Paths never go into a JSON array, so its elements read as null, while Firebase
            // stores lists as objects keyed 0, 1, 2 and serves those children.
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node == null ? null : node.deepCopy();
    }

    /** Replaces the value at path (null removes it) and tells each listener whose data changed. */
    synchronized void write(String path, JsonElement value) {
        List<Registration> hit = new ArrayList<>();
        List<JsonElement> before = new ArrayList<>();
        for (Registration r : registrations) {
            if (within(r.path, path) || within(path, r.path)) {
                hit.add(r);
                before.add(read(r.path));
            }
        }
        root = set(root, segments(path), 0, value == null || value.isJsonNull() ? null : value);
        for (int i = 0; i < hit.size(); i++) {
            JsonElement after = read(hit.get(i).path);
            if (!Objects.equals(before.get(i), after)) deliver(hit.get(i), after);
        }
    }

    private static boolean within(String parent, String path) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    /** Empty objects are dropped, as the database keeps no empty nodes. */
    private static JsonElement set(JsonElement node, String[] keys, int i, JsonElement value) {
        if (i == keys.length) return value;
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        JsonElement child = set(object.get(keys[i]), keys, i + 1, value);
        if (child == null) object.remove(keys[i]);
        else object.add(keys[i], child);
        return object.size() == 0 ? null : object;
    }

    synchronized void addListener(String path, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(path, listener);
        if (!single) registrations.add(registration);
        JsonElement value = read(path);
        post(() -> {
            // Reads are never refused, so onCancelled is never called, unlike Firebase, which
            // calls it when security rules deny the read.
            if (single || isRegistered(registration)) listener.onDataChange(new DataSnapshot(path, value));
        });
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        registrations.removeIf(r -> r.path.equals(path) && r.listener == listener);
    }

    private synchronized boolean isRegistered(Registration registration) {
        return registrations.contains(registration);
    }

    private void deliver(Registration registration, JsonElement value) {
        post(() -> {
            if (isRegistered(registration)) registration.listener.onDataChange(new DataSnapshot(registration.path, value));
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
