/*
 * Part of the Realm stand-in (io.realm): the objects one Realm keeps, in memory. Each Realm lives
 * where its file would (the application's files directory plus the configuration's name), so Realms
 * with the same configuration share it within a process.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /**
     * Kept in memory, so stored objects are lost when the process ends, unlike Realm, which keeps
     * them in its file.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Held by the thread in a write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

    private RealmStore() {
    }

    static synchronized RealmStore forName(String name) {
        String location = location(name);
        RealmStore store = STORES.get(location);
        if (store == null) {
            store = new RealmStore();
            STORES.put(location, store);
        }
        return store;
    }

    /**
     * Where the Realm file would be: the running application's files directory.
     */
    private static String location(String name) {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return ((Context) app).getFilesDir().getPath() + "/" + name;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no application (plain JVM): the name alone
        }
        return name;
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** The objects of clazz, in the order they were added. */
    synchronized List<RealmModel> all(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized boolean contains(RealmModel object) {
        for (RealmModel kept : table(object.getClass())) {
            if (kept == object) {
                return true;
            }
        }
        return false;
    }

    synchronized void add(RealmModel object) {
        table(object.getClass()).add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
    }

    synchronized void remove(RealmModel object) {
        checkInTransaction();
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = null;
        }
    }

    /** The kept object of clazz whose primary key equals key, or null. */
    synchronized RealmModel findByPrimaryKey(Class<?> clazz, Field primaryKey, Object key) {
        for (RealmModel kept : table(clazz)) {
            if (matches(read(kept, primaryKey.getName()), key)) {
                return kept;
            }
        }
        return null;
    }

    /** The field marked @PrimaryKey in clazz, or null. */
    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : modelFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields of a model class: instance fields below RealmObject, not transient. */
    static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The value of field name: through its realmGet$ accessor, else the field itself. */
    static Object read(Object object, String name) {
        try {
            Method getter = object.getClass().getMethod("realmGet$" + name);
            return getter.invoke(object);
        } catch (NoSuchMethodException e) {
            for (Field field : modelFields(object.getClass())) {
                if (field.getName().equals(name)) {
                    try {
                        return field.get(object);
                    } catch (IllegalAccessException inaccessible) {
                        throw new IllegalStateException(inaccessible);
                    }
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equal values; numbers of different boxed types compare by value. */
    static boolean matches(Object value, Object expected) {
        if (value instanceof Number && expected instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) expected).doubleValue();
        }
        return value == null ? expected == null : value.equals(expected);
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    static void copyFields(Object from, Object to) {
        try {
            for (Field field : modelFields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new, unkept object with the same field values. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E source) {
        E copy = (E) newInstance(source.getClass());
        copyFields(source, copy);
        return copy;
    }
}
