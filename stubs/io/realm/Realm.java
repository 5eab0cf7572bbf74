/**
 * Stand-in for Realm Java: one in-process store of objects per class, in insertion order, written as
 * JSON (Gson, field by field) to the app's files dir after each transaction, so it survives a restart.
 * After each transaction, listeners of results get a fresh snapshot on the main thread.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {
    private static final String TAG = "Realm";
    private static final Realm instance = new Realm();
    private static final Gson gson = new Gson();
    /** Stored objects by class name, each list in insertion order. */
    private static final Map<String, List<RealmModel>> objects = new LinkedHashMap<>();
    /** Results that have change listeners; used on the main thread only. */
    private static final List<RealmResults<?>> watched = new ArrayList<>();
    private static File file;
    private static int version;

    public static void init(Context context) {
        synchronized (objects) {
            file = new File(context.getFilesDir(), "default.realm.json");
            objects.clear();
            watched.clear();
            version++;
            if (file.exists()) {
                load();
            }
        }
    }

    /** There is one store; the configuration's options do not apply to it. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return instance;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (objects) {
            transaction.execute(this);
            version++;
            save();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RealmResults<?> results : new ArrayList<>(watched)) {
                results.notifyListeners();
            }
        });
    }

    /** The store stays for the whole process, so closing an instance releases nothing. */
    @Override
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void insert(RealmModel object) {
        synchronized (objects) {
            objects.computeIfAbsent(object.getClass().getName(), name -> new ArrayList<>()).add(object);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copy = new ArrayList<>();
        for (E object : realmObjects) {
            copy.add(object);
        }
        return copy;
    }

    static List<RealmModel> objectsOf(Class<?> clazz) {
        synchronized (objects) {
            List<RealmModel> stored = objects.get(clazz.getName());
            return stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        }
    }

    /** Removes exactly these instances (not objects that are merely equal). */
    static void delete(Collection<?> items) {
        synchronized (objects) {
            for (List<RealmModel> stored : objects.values()) {
                stored.removeIf(object -> items.stream().anyMatch(item -> item == object));
            }
        }
    }

    static int version() {
        synchronized (objects) {
            return version;
        }
    }

    static void watch(RealmResults<?> results) {
        if (watched.stream().noneMatch(w -> w == results)) {
            watched.add(results);
        }
    }

    static void unwatch(RealmResults<?> results) {
        watched.removeIf(w -> w == results);
    }

    private static void save() {
        if (file == null) {
            return;
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<String, List<RealmModel>> entry : objects.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmModel object : entry.getValue()) {
                array.add(gson.toJsonTree(object));
            }
            json.add(entry.getKey(), array);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(json, writer);
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + file, e);
        }
    }

    private static void load() {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<RealmModel> list = new ArrayList<>();
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    list.add((RealmModel) gson.fromJson(item, clazz));
                }
                objects.put(entry.getKey(), list);
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read " + file, e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
