// Compile-only stand-in for Realm's PendingRow and its listener.
package unnamed;

public interface PendingRow {

    void executeQuery();

    interface FrontEnd {
        void onQueryFinished(Row row);
    }
}
