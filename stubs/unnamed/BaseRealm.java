// Compile-only stand-in for Realm's BaseRealm and its object context, as the generated proxies name them.
package unnamed;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.List;

/**
 * Every method here throws UnsupportedOperationException, unlike Realm's BaseRealm, whose methods
 * report on and act on an open Realm.
 */
public abstract class BaseRealm {

    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    public long threadId;
    public OsSharedRealm sharedRealm;

    public String getPath() {
        throw new UnsupportedOperationException();
    }

    public void checkIfValid() {
        throw new UnsupportedOperationException();
    }

    public RealmSchema getSchema() {
        throw new UnsupportedOperationException();
    }

    public Table getTable(Class<?> type) {
        throw new UnsupportedOperationException();
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> type, Object primaryKey, boolean acceptDefault, List<String> excluded) {
        throw new UnsupportedOperationException();
    }

    public static class RealmObjectContext {

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefault, List<String> excluded) {
            throw new UnsupportedOperationException();
        }

        public BaseRealm getRealm() {
            throw new UnsupportedOperationException();
        }

        public Row getRow() {
            throw new UnsupportedOperationException();
        }

        public ColumnInfo getColumnInfo() {
            throw new UnsupportedOperationException();
        }

        public boolean isWriteAllowed() {
            throw new UnsupportedOperationException();
        }

        public List<String> getExcludeFields() {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }
    }
}
