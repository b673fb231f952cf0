// Compile-only stand-in for Realm's Table, under both member name sets the generated proxies use.
package io.realm.internal;

public interface Table {

    long a(long column, long value);

    long findFirstLong(long column, long value);

    UncheckedRow e(long row);

    UncheckedRow getUncheckedRow(long row);

    long getNativePtr();

    String g();

    String getName();

    void a(long column, long row, boolean isDefault);

    void a(long column, long row, String value, boolean isDefault);

    void a(long column, long row, float value, boolean isDefault);

    void a(long column, long row, long value, boolean isDefault);

    void a(long column, long row, boolean value, boolean isDefault);

    void a(long column, long row, double value, boolean isDefault);

    void setNull(long column, long row, boolean isDefault);

    void setString(long column, long row, String value, boolean isDefault);

    void setDouble(long column, long row, double value, boolean isDefault);

    static long nativeFindFirstInt(long table, long column, long value) {
        throw new UnsupportedOperationException();
    }

    static void nativeSetString(long table, long column, long row, String value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    static void nativeSetNull(long table, long column, long row, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    static void nativeSetFloat(long table, long column, long row, float value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    static void nativeSetLong(long table, long column, long row, long value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    static void nativeSetBoolean(long table, long column, long row, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    static void nativeSetDouble(long table, long column, long row, double value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }
}
