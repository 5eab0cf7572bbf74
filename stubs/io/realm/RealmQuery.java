/** Stand-in for Realm Java: a query of one class's stored objects by field equality (fields read by reflection). */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.put(fieldName, value);
        return this;
    }

    /** The matches in insertion order. */
    public RealmResults<E> findAll() {
        // Read before the objects, so a transaction in between makes the snapshot look old, never new.
        int version = Realm.version();
        List<E> matches = new ArrayList<>();
        for (RealmModel object : Realm.objectsOf(clazz)) {
            if (matches(object)) {
                matches.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(this, matches, version);
    }

    public E findFirst() {
        RealmResults<E> matches = findAll();
        return matches.isEmpty() ? null : matches.get(0);
    }

    private boolean matches(Object object) {
        for (Map.Entry<String, Object> condition : conditions.entrySet()) {
            if (!Objects.equals(fieldValue(object, condition.getKey()), condition.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName());
    }
}
