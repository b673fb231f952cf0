// Stand-in for Realm's RealmQuery: equal-to filters over the stored rows of one model class.
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Class<E> type;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Class<E> type) {
        this.type = type;
    }

    /**
     * Only String values are compared, so on a field of another type no row ever matches, where
     * Realm's equalTo throws IllegalArgumentException for the type mismatch.
     */
    public RealmQuery<E> equalTo(String field, String value) {
        try {
            Field declared = type.getDeclaredField(field);
            declared.setAccessible(true);
            fields.add(declared);
            values.add(value);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field '" + field + "' in " + type.getSimpleName(), e);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    // Null when no row matches
    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<RealmObject> rows = rows();
        return rows.isEmpty() ? null : (E) Realm.managed(rows.get(0));
    }

    List<RealmObject> rows() {
        List<RealmObject> matching = new ArrayList<>();
        for (RealmObject row : Realm.rows(type)) {
            boolean match = true;
            for (int i = 0; i < fields.size(); i++) {
                match &= Objects.equals(Realm.get(fields.get(i), row), values.get(i));
            }
            if (match) {
                matching.add(row);
            }
        }
        return matching;
    }
}
