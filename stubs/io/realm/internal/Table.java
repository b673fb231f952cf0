// Compile-only stand-in for Realm's Table.
package io.realm.internal;

public interface Table {

    long findFirstLong(long column, long value);

    UncheckedRow getUncheckedRow(long row);

    long getNativePtr();

    String getName();

    void setNull(long column, long row, boolean isDefault);

    void setString(long column, long row, String value, boolean isDefault);

    void setFloat(long column, long row, float value, boolean isDefault);

    void setLong(long column, long row, long value, boolean isDefault);

    void setBoolean(long column, long row, boolean value, boolean isDefault);

    void setDouble(long column, long row, double value, boolean isDefault);

    /**
     * The static native methods all throw UnsupportedOperationException; in the library they are
     * native calls into the storage engine.
     */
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
