/** Stand-in for Realm Java: hears of changes to results. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
