/*
 * Holds the per-object state behind a proxy: its realm, its row, the construction and write flags,
 * and its change listeners. While the row is a PendingRow, listeners wait in observerPairs.
 * onQueryFinished installs the real row, notifies each waiting observer and, once the row is
 * attached, creates an OsObject that takes over those observers. After that, observerPairs is null
 * and listener calls go to the OsObject. One static notifier is shared by every instance.
 */
package unnamed;

import io.realm.internal.OsObject;
import io.realm.internal.UncheckedRow;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds the realm, row and listeners behind an object proxy.
 *
 * @param <E> class that implements {@link RealmModel}.
 */
public final class ProxyState<E extends RealmModel> implements PendingRow.FrontEnd {

    /**
     * Shared by every ProxyState; it only forwards each pair to onChange with a null change set.
     */
    private static ObserverNotifier notifier = new ObserverNotifier();

    private BaseRealm realm;

    private Row row;
    private List<String> excludeFields;
    /**
     * Starts true and is turned off for good by clearDefaultAcceptance; the proxy setters branch
     * on it.
     */
    private boolean acceptDefaultValue = true;

    private E model;
    /**
     * Starts false. In the default-value phase, the setters write only when this is true.
     */
    private boolean writeAllowed;

    private OsObject osObject;
    // Holds the observers until osObject is created.
    private ObserverPairList<OsObject.ObjectObserverPair> observerPairs = new ObserverPairList<>();

    public ProxyState() {
    }

    // Used by the proxy classes to bind the state to their own instance.
    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm() {
        return realm;
    }

    public void setRealm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow() {
        return row;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public boolean isWriteAllowed() {
        return writeAllowed;
    }

    public void setWriteAllowed(boolean writeAllowed) {
        this.writeAllowed = writeAllowed;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /**
     * Passes each waiting pair to the shared notifier; callers must not reach this after
     * initOsObject has set observerPairs to null.
     */
    private void notifyAllObservers() {
        observerPairs.forEach(notifier);
    }

    // Pending rows keep the listener until the row arrives; attached rows register it on the OsObject.
    public void addListener(RealmObjectChangeListener<E> listener) {
        // If the row is neither pending nor an UncheckedRow, including null, no listener is
        // recorded.
        if (row instanceof PendingRow) {
            observerPairs.add(new OsObject.ObjectObserverPair(model, listener));
        } else if (row instanceof UncheckedRow) {
            initOsObject();
            if (osObject != null) {
                osObject.addListener(model, listener);
            }
        }
    }

    /**
     * Removes from the OsObject once it exists, and otherwise from the pairs still waiting for the
     * row.
     */
    public void removeListener(RealmObjectChangeListener<E> listener) {
        if (osObject != null) {
            osObject.removeListener(model, listener);
        } else {
            observerPairs.remove(model, listener);
        }
    }

    public void removeAllListeners() {
        if (osObject != null) {
            osObject.removeListener(model);
        } else {
            observerPairs.clear();
        }
    }

    public boolean isAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    /**
     * Also drops the exclude list, which is only needed during construction.
     */
    public void clearDefaultAcceptance() {
        this.acceptDefaultValue = false;
        this.excludeFields = null;
    }

    // The same accessors under the names HistoryRealmProxy calls.
    public BaseRealm getRealm$realm() { return getRealm(); }
    public void setRealm$realm(BaseRealm realm) { setRealm(realm); }
    public Row getRow$realm() { return getRow(); }
    public void setRow$realm(Row row) { setRow(row); }
    public boolean getAcceptDefaultValue$realm() { return isWriteAllowed(); }
    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) { setWriteAllowed(acceptDefaultValue); }
    public void setExcludeFields$realm(List<String> excludeFields) { setExcludeFields(excludeFields); }
    public boolean isUnderConstruction() { return isAcceptDefaultValue(); }
    public void setConstructionFinished() { clearDefaultAcceptance(); }

    // Starts to delegate its native row and listener methods to OsObject once and for all,
    // given it's possible.
    private void initOsObject() {
        if (realm.sharedRealm == null || realm.sharedRealm.isClosed() || !row.isAttached()) {
            // Will defer initialization.
            return;
        }
        // The OsObject is created only once; on later calls this check returns without doing
        // anything.
        if (osObject == null) {
            osObject = new OsObject(realm.sharedRealm, (UncheckedRow) row);
            osObject.setObserverPairs(observerPairs);
            // Nulling the list sends later remove calls to osObject instead of to the handed-over
            // pairs.
            observerPairs = null;
        }
    }

    public boolean isManaged() {
        // A row still pending in a PendingRow counts as unmanaged; a null row counts as
        // managed.
        return !(row instanceof PendingRow);
    }

    /**
     * Runs the pending query; with a row that is not pending, it does nothing.
     */
    public void refreshRow() {
        if (row instanceof PendingRow) {
            ((PendingRow) row).executeQuery();
        }
    }

    @Override
    public void onQueryFinished(Row row) {
        this.row = row;
        notifyAllObservers();
        if (row.isAttached()) {
            initOsObject();
        }
    }

    static class ObserverNotifier implements ObserverPairList.Callback<OsObject.ObjectObserverPair> {
        private ObserverNotifier() {
        }

        @Override
        public void notifyObserver(OsObject.ObjectObserverPair observer, Object observerData) {
            observer.onChange((RealmModel) observerData, null);
        }
    }

    /**
     * Wraps a plain RealmChangeListener as an object listener, dropping the change set; a null
     * listener is rejected at once.
     */
    static class ListenerAdapter<T extends RealmModel> implements RealmObjectChangeListener<T> {
        private final RealmChangeListener<T> listener;

        ListenerAdapter(RealmChangeListener<T> listener) {
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.listener = listener;
        }

        @Override
        public void onChange(T element, @Nullable ObjectChangeSet changeSet) {
            listener.onChange(element);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ListenerAdapter)) {
                return false;
            }
            // Equality is identity of the wrapped listener, so a new adapter around the same
            // listener can remove an earlier one; hashCode agrees with this.
            return listener == ((ListenerAdapter<?>) o).listener;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
