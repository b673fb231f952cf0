// Compile-only stand-in for Realm's PendingRow and its listener, as ProxyState names them.
package unnamed;

public interface NativeRowHolder {

    void refresh();

    interface NativeRowListener {
        void onRowChanged(Row row);
    }
}
