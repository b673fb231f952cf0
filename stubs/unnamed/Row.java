// Compile-only stand-in for Realm's Row.
package unnamed;

import io.realm.internal.Table;

public interface Row {

    Table getTable();

    long getIndex();

    boolean isAttached();

    long getLong(long column);

    String getString(long column);

    float getFloat(long column);

    double getDouble(long column);

    boolean getBoolean(long column);

    void setNull(long column);

    void setString(long column, String value);

    void setFloat(long column, float value);

    void setLong(long column, long value);

    void setBoolean(long column, boolean value);

    void setDouble(long column, double value);
}
