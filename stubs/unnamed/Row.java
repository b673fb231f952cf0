// Compile-only stand-in for Realm's Row, under both member name sets the generated proxies use.
package unnamed;

import io.realm.internal.Table;

public interface Row {

    Table b();

    long c();

    long g(long column);

    String l(long column);

    float i(long column);

    double j(long column);

    boolean h(long column);

    void c(long column);

    void a(long column, String value);

    void a(long column, float value);

    void a(long column, long value);

    void a(long column, boolean value);

    void a(long column, double value);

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
