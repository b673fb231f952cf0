/*
 * Backs LocationInfo objects with rows of the "Favourite" table, in the same layout as
 * FavoriteRealmProxy but with four columns: id, log, lat and des. Its getX and setX overrides read
 * or write the row in proxyState, at indexes from FavouriteColumnInfo filled in by
 * realm$injectObjectContext. copyOrUpdate sends an object to update when update is set and a row
 * already holds its id, and to copy otherwise; copy creates the row keyed by the id and then fills
 * log, lat and des. insert writes those fields through native Table calls and returns the row
 * index. equals and hashCode go by path, table name and row index.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for LocationInfo. Every schema and table lookup goes through LocationInfo.class, while
 * the schema entry and table are named "Favourite".
 */
public class FavouriteProxy extends LocationInfo
    implements RealmObjectProxy, FavouriteInterface {

    /**
     * Maps id, log, lat and des to column indexes found by name in the "Favourite" schema entry.
     */
    public static final class FavouriteColumnInfo extends ColumnInfo {
        long idIndex;
        long logIndex;
        long latIndex;
        long desIndex;

        FavouriteColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the column count, one per addColumnDetails call below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Favourite");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.logIndex = addColumnDetails("log", objectSchemaInfo);
            this.latIndex = addColumnDetails("lat", objectSchemaInfo);
            this.desIndex = addColumnDetails("des", objectSchemaInfo);
        }

        /**
         * Copies the four indexes from src to dst. Both arguments must be FavouriteColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FavouriteColumnInfo src = (FavouriteColumnInfo) rawSrc;
            final FavouriteColumnInfo dst = (FavouriteColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.logIndex = src.logIndex;
            dst.latIndex = src.latIndex;
            dst.desIndex = src.desIndex;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields are null until realm$injectObjectContext runs, and every accessor dereferences
     * both.
     */
    private FavouriteColumnInfo columnInfo;
    private ProxyState<LocationInfo> proxyState;
    /**
     * The four property names in schema order, held in an unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("id");
        fieldNames.add("log");
        fieldNames.add("lat");
        fieldNames.add("des");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public FavouriteProxy() {
        proxyState.clearDefaultAcceptance();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
    // Runs at most once per instance. It needs the context in BaseRealm.objectContext to be set first.
    if (this.proxyState != null) {
        return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // Throws ClassCastException if the context carries column info for another model.
    this.columnInfo = (FavouriteColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<LocationInfo>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        // Read by the default-value branch of setLog, setLat and setDes, which drop the write when
        // it is false.
        proxyState.setWriteAllowed(context.isWriteAllowed());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        proxyState.getRealm().checkIfValid();
        // id is narrowed from long to int on read, so a stored 2^31 comes back as -2^31. The class
        // has no setId, so id can be set only when the row is created.
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public double getLog() {
        proxyState.getRealm().checkIfValid();
        // Returned as a primitive double, so it is never null.
        return proxyState.getRow().getDouble(columnInfo.logIndex);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public void setLog(double value) {
        // Under proxyState.isAcceptDefaultValue(), the write is dropped without error when proxyState.isWriteAllowed() is false. A
        // double has no null case.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.logIndex, row.getIndex(), value, true);
            return;
        }

        // Only this branch runs checkIfValid() before writing.
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setDouble(columnInfo.logIndex, value);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public double getLat() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getDouble(columnInfo.latIndex);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public void setLat(double value) {
        // Same two branches as setLog, but writing latIndex.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.latIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setDouble(columnInfo.latIndex, value);
    }

    @Override
                                                @SuppressWarnings("cast")
                                                public String getDes() {
        proxyState.getRealm().checkIfValid();
        // Can be null, since setDes and insert both store null for des.
        return proxyState.getRow().getString(columnInfo.desIndex);
    }

    @Override
                                                @SuppressWarnings("cast")
                                                public void setDes(String value) {
        // Unlike setLog and setLat, a null value goes through setNull in both branches rather than
        // being written as a value.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.desIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.desIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.desIndex);
        } else {
            proxyState.getRow().setString(columnInfo.desIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 is the property count and must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Favourite", 4, 0);
        // Only id sets the first two flags. Only des has the last flag false, and it is the one
        // property written with setNull when it is null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("log", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("lat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("des", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FavouriteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves fresh indexes against the given schema on each call.
        return new FavouriteColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // Must match the name used in FavouriteColumnInfo and createExpectedObjectSchemaInfo.
        return "Favourite";
    }

    @SuppressWarnings("cast")
    public static LocationInfo copyOrUpdate(Realm realm, LocationInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A plain object, or a proxy whose proxyState holds no Realm instance, skips the
            // thread and path checks and goes to the cache lookup.
            if (proxy.realmGet$proxyState().getRealm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm();
                // Rejects an object tied to an instance whose threadId differs. Returns the object
                // unchanged when getPath() matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // Returned unchanged, with no cache entry made.
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns the result recorded for it.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (LocationInfo) realmObject;
        }

        LocationInfo realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocationInfo.class);
            // findFirstLong gives the index of the row whose id matches, or -1. That index is what
            // getUncheckedRow receives below.
            long pkColumnIndex = table.findFirstLong(((FavouriteColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class)).idIndex, ((FavouriteInterface) object).getId());
            if (pkColumnIndex == -1) {
                // Example: with update true but no row holding id 7, -1 here sends the object to
                // copy, which creates a row with id 7.
                canUpdate = false;
            } else {
                // The context holds this row only while the proxy is constructed. The finally
                // block clears it whether or not construction succeeds.
                try {
                    objectContext.set(realm, table.getUncheckedRow(pkColumnIndex), realm.getSchema().getColumnInfo(LocationInfo.class), false, Collections.emptyList());
                    realmObjectCopy = new FavouriteProxy();
                    // Cached before update runs, so a repeat of this source in the same operation
                    // reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObjectCopy, object, cache) : copy(realm, object, update, cache);
    }

    public static LocationInfo copy(Realm realm, LocationInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (LocationInfo) realmObject;
        }

        // id goes in when the row is created. Because there is no setId, log, lat and des are the
        // only fields copied afterwards.
        LocationInfo realmObject1 = realm.createObjectInternal(LocationInfo.class, ((FavouriteInterface) newObject).getId(), false, Collections.emptyList());
        // Cached before the fields are copied, so the entry exists even if a setter below throws.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        FavouriteInterface objectObjectInterface = (FavouriteInterface) realmObject1;
        FavouriteInterface realmObjectSourceInterface = (FavouriteInterface) newObject;

        objectObjectInterface.setLog(realmObjectSourceInterface.getLog());
        objectObjectInterface.setLat(realmObjectSourceInterface.getLat());
        objectObjectInterface.setDes(realmObjectSourceInterface.getDes());
        return realmObject1;
    }

    public static long insert(Realm realm, LocationInfo object, Map<RealmModel,Long> cache) {
        // An object already tied to an instance with equal getPath() keeps its row, and its index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(LocationInfo.class);
        long tableNativePtr = table.getNativePtr();
        FavouriteColumnInfo columnInfo = (FavouriteColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class);
        long rowIndex = -1;
        Object primaryKeyValue = ((FavouriteInterface) object).getId();
        if (primaryKeyValue != null) {
            // A row with the same id is reused and overwritten instead of a second row being
            // added.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, ((FavouriteInterface) object).getId());
        }
        if (rowIndex == -1) {
            // Example: inserting two different objects with id 7 creates the row once and
            // overwrites it on the second call; both calls return the same index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, ((FavouriteInterface) object).getId());
        }
        // Maps the object to its row index.
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetDouble(tableNativePtr, columnInfo.logIndex, rowIndex, ((FavouriteInterface)object).getLog(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((FavouriteInterface)object).getLat(), false);
        // des is the only field that can be null. A null des is written with nativeSetNull instead
        // of nativeSetString.
        String realmGetDes = ((FavouriteInterface)object).getDes();
        if (realmGetDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGetDes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.desIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Copies log, lat and des onto realmObject and returns it. id is untouched, since the row was
     * found by it.
     */
    static LocationInfo update(Realm realm, LocationInfo realmObject, LocationInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FavouriteInterface realmObjectTarget = (FavouriteInterface) realmObject;
        FavouriteInterface realmObjectSource = (FavouriteInterface) newObject;
        realmObjectTarget.setLog(realmObjectSource.getLog());
        realmObjectTarget.setLat(realmObjectSource.getLat());
        realmObjectTarget.setDes(realmObjectSource.getDes());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Favourite = proxy[{id:7},{log:1.5},{lat:2.0},{des:null}].
        StringBuilder stringBuilder = new StringBuilder("Favourite = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{log:");
        stringBuilder.append(getLog());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{des:");
        stringBuilder.append(getDes() != null ? getDes() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Same formula as FavoriteRealmProxy.hashCode: seed 17, factor 31, then path, table name
        // and the row index folded by XOR of its two halves.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a FavouriteProxy never equals a plain LocationInfo or
        // a subclass instance.
        if (o == null || getClass() != o.getClass()) return false;

        FavouriteProxy aFavourite = (FavouriteProxy)o;

        // Two proxies are equal only when path, table name and row index all match; field values
        // are never compared.
        String path = proxyState.getRealm().getPath();
        String otherPath = aFavourite.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aFavourite.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aFavourite.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
