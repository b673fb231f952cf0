/*
 * Routes add, set and replace through checkValue first, then sends null to the OsList null
 * operations and any other value to the subclass's addValue, setValue or replaceValue. Subclasses
 * supply typed reads through get. Every operation uses the shared osList field, which nothing here
 * assigns, so it must be set before any call.
 */
package unnamed;

import io.realm.internal.OsList;

import javax.annotation.Nullable;

/**
 * List operations on an {@link OsList}; null values are passed to the list's own null operations.
 *
 * @param <T> The type of the element in the list.
 */

abstract class ManagedList<T> {

    OsList osList;


    // list like operations
    public final boolean isEmpty() {
        return osList.isEmpty();
    }

    public final int size() {
        long size = osList.size();
        // Clamps the size to the int range; for example, a list size of 3000000000 returns
        // 2147483647.
        return size < Integer.MAX_VALUE ? (int)size : Integer.MAX_VALUE;
    }

    public final void add(@Nullable Object value) {
        // checkValue runs before the null test, so it sees every value, null included, before the
        // list changes.
        checkValue(value);
        if (value == null) {
            addNull();
        } else {
            addValue(value);
        }
    }

    private void addNull() {
        osList.addNull();
    }

    protected abstract void addValue(Object value);

    public final void set(int index, @Nullable Object value) {
        checkValue(value);
        if (value == null) {
            // Here a null goes to insertNull, whereas replace sends a null to setNull through
            // nullifyAt.
            setNull(index);
        } else {
            setValue(index, value);
        }
    }

    protected void setNull(int index) {
        osList.insertNull(index);
    }

    protected abstract void setValue(int index, Object value);

    @Nullable
    public abstract T get(int index);

    @Nullable
    public final T replace(int index, @Nullable Object value) {
        checkValue(value);
        // The old element is read before the write so that it can be returned.
        T oldValue = get(index);

        if (value == null) {
            nullifyAt(index);
        } else {
            replaceValue(index, value);
        }
        return oldValue;
    }

    protected void nullifyAt(int index) {
        osList.setNull(index);
    }

    protected abstract void replaceValue(int index, Object value);

    final void removeAt(int index) {
        osList.remove(index);
    }

    final void clear() {
        osList.removeAll();
    }

    protected abstract void checkValue(@Nullable Object value);
}
