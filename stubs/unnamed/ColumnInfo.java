// Compile-only stand-in for Realm's ColumnInfo, with the column and copy methods the generated proxies use or override.
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;

/**
 * Every method throws here, whereas Realm's ColumnInfo records and copies column details.
 */
public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
        throw new UnsupportedOperationException();
    }

    protected final long addColumnDetails(String name, OsObjectSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException();
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException();
    }

    protected void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException();
    }

    protected void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException();
    }
}
