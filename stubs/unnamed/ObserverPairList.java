// Compile-only stand-in for Realm's ObserverPairList, as ProxyState uses it.
package unnamed;

/**
 * Each method throws here, where Realm's list holds and notifies observers.
 */
public class ObserverPairList<T> {

    public interface Callback<T> {
        void notifyObserver(T observer, Object observerData);
    }

    public void add(T pair) {
        throw new UnsupportedOperationException();
    }

    public void remove(Object observer, Object listener) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public void forEach(Callback<T> callback) {
        throw new UnsupportedOperationException();
    }
}
