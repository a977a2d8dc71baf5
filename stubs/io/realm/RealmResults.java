/*
 * Part of the Realm stand-in (io.realm): the managed objects a query found, as a List (fixed when
 * the query ran).
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> items;

    RealmResults(RealmStore store, List<E> items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Removes all these objects from the Realm (in a transaction); true when there were any.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean any = !items.isEmpty();
        for (E item : items) {
            store.remove(item);
        }
        items.clear();
        return any;
    }

    /**
     * The sum of a number field over these objects (nulls count as nothing): a Long for whole
     * numbers, a Double when any value has a fraction type.
     */
    public Number sum(String fieldName) {
        // An unknown or non-number field goes unnoticed when there are no objects, unlike Realm,
        // which throws.
        long whole = 0;
        double fraction = 0;
        boolean fractional = false;
        for (E item : items) {
            Object value = RealmStore.read(item, fieldName);
            if (value instanceof Float || value instanceof Double) {
                fractional = true;
                fraction += ((Number) value).doubleValue();
            } else if (value instanceof Number) {
                whole += ((Number) value).longValue();
            } else if (value != null) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
            }
        }
        if (fractional) {
            return fraction + whole;
        }
        return whole;
    }
}
