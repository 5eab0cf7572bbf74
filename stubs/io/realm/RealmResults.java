/**
 * Stand-in for Realm Java: a snapshot of a query's matches. Its change listeners get a new snapshot
 * (a new instance, so list differs see a change) on the main thread after each transaction.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<E> items;
    private final int version;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query, List<E> items, int version) {
        this.query = query;
        this.items = items;
        this.version = version;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        Realm.delete(items);
        return !items.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        Realm.watch(this);
        // Transactions since this snapshot was taken are reported to the new listener at once.
        if (version != Realm.version()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.contains(listener)) {
                    listener.onChange(query.findAll());
                }
            });
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            Realm.unwatch(this);
        }
    }

    void notifyListeners() {
        RealmResults<E> fresh = query.findAll();
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(fresh);
        }
    }
}
