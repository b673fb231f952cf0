// Compile-only stand-in for Realm's ProxyState under its obfuscated name.
package unnamed;

import java.util.List;

public final class yq<E> {

    public yq(E model) {
        throw new UnsupportedOperationException();
    }

    public BaseRealm a() {
        throw new UnsupportedOperationException();
    }

    public Row b() {
        throw new UnsupportedOperationException();
    }

    public boolean c() {
        throw new UnsupportedOperationException();
    }

    public boolean e() {
        throw new UnsupportedOperationException();
    }

    public void f() {
        throw new UnsupportedOperationException();
    }

    public void a(BaseRealm realm) {
        throw new UnsupportedOperationException();
    }

    public void a(Row row) {
        throw new UnsupportedOperationException();
    }

    public void a(boolean acceptDefault) {
        throw new UnsupportedOperationException();
    }

    public void a(List<String> excluded) {
        throw new UnsupportedOperationException();
    }
}
