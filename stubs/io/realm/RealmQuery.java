/*
 * Part of the Realm stand-in (io.realm): a query over one model class; conditions are ANDed and
 * compare a field (read through its realmGet$ accessor) for equality.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    /**
     * Field names are checked only when findAll reads objects; Realm throws at equalTo for an
     * unknown field.
     */
    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * The matching managed objects, in the order they were stored.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmModel object : store.all(clazz)) {
            if (accepts(object)) {
                found.add((E) object);
            }
        }
        return new RealmResults<>(store, found);
    }

    /**
     * The first matching managed object, or null.
     */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean accepts(RealmModel object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!RealmStore.matches(RealmStore.read(object, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
