// Compile-only stand-in for Realm's ColumnInfo under its obfuscated name.
package unnamed;

public abstract class aae extends ColumnInfo {

    protected aae(int columnCount) {
        super(columnCount);
    }

    protected void a(aae src, aae dst) {
        throw new UnsupportedOperationException();
    }
}
