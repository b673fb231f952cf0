/*
 * Binds HistoryRealm objects to rows of the HistoryRealm table, whose five columns are id (the
 * primary key), name, lat_map, long_map and timer. HistoryRealmColumnInfo looks up each column's
 * index in the schema. Each instance accessor checks that the realm is still valid, then reads or
 * writes its row through proxyState. realm$injectObjectContext must run before any accessor,
 * because it fills proxyState and columnInfo from the current object context. The static
 * copyOrUpdate, copy, update and insert methods move data from another HistoryRealm into a realm,
 * using a cache keyed by the source object so each source maps to one row.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

public class HistoryRealmProxy extends HistoryRealm
    implements RealmObjectProxy, HistoryRealmAccessor {

    /**
     * Holds the column index of each of the five fields, found by name in the HistoryRealm object
     * schema; the accessors use these indices instead of column names.
     */
    public static final class HistoryRealmColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long latMapIndex;
        long longMapIndex;
        long timerIndex;

        HistoryRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below; a new column needs a field
            // here, a lookup here and a line in copy.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HistoryRealm");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.latMapIndex = addColumnDetails("lat_map", objectSchemaInfo);
            this.longMapIndex = addColumnDetails("long_map", objectSchemaInfo);
            this.timerIndex = addColumnDetails("timer", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be HistoryRealmColumnInfo instances, or these casts throw
            // ClassCastException.
            final HistoryRealmColumnInfo src = (HistoryRealmColumnInfo) rawSrc;
            final HistoryRealmColumnInfo dst = (HistoryRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.latMapIndex = src.latMapIndex;
            dst.longMapIndex = src.longMapIndex;
            dst.timerIndex = src.timerIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The 5 matches the five persisted properties added below, so adding a property means
        // changing it.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HistoryRealm", 5, 0);
        // id is the INTEGER column that copyOrUpdate and insert search by; name is the only
        // property whose last flag is false, and it is the one field that the setters and insert
        // may write as null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lat_map", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("long_map", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("timer", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static String getTableName() {
        return "HistoryRealm";
    }

    /**
     * Lists the column names in the same order as the schema builder, wrapped as unmodifiable so
     * callers cannot change the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("lat_map");
        fieldNames.add("long_map");
        fieldNames.add("timer");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences both.
     */
    private HistoryRealmColumnInfo columnInfo;
    private ProxyState<HistoryRealm> proxyState;

    public HistoryRealmProxy() {
        // proxyState has no initializer, so realm$injectObjectContext must already have set it
        // before this line runs, or the call throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first, so the row binding cannot be swapped
        // later.
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate fills this context with objectContext.set just before it constructs a
        // proxy, supplying the realm, the row, the column info, the write flag and the excluded
        // fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HistoryRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HistoryRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Defaults are accepted only when the context allows writes; copyOrUpdate passes false, so
        // setter calls during that construction store nothing.
        proxyState.setAcceptDefaultValue$realm(context.isWriteAllowed());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits, so a stored 4294967303
        // (2^32 + 7) would read as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * This setter is not part of HistoryRealmAccessor. During construction it ignores any value,
     * and afterwards it always throws, so id can come only from the value used when the row was
     * created.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key can only be set while the object is being constructed.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is only stored as a default, and only if defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value is written through the table with a final true
            // argument, unlike the plain row setters used afterwards.
            final Row row = proxyState.getRow$realm();
            // name is the only nullable field, so only its setter has a null branch, both here and
            // after construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$lat_map() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.latMapIndex);
    }

    @Override
    public void realmSet$lat_map(float value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is only stored as a default, and only if defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Floats have no null case, so a single default-flag write covers construction.
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.latMapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.latMapIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$long_map() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.longMapIndex);
    }

    @Override
    public void realmSet$long_map(float value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is only stored as a default, and only if defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.longMapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.longMapIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timerIndex);
    }

    @Override
    public void realmSet$timer(long value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is only stored as a default, and only if defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timerIndex, value);
    }

    /**
     * Each call builds a new column-info object from the given schema.
     */
    public static HistoryRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HistoryRealmColumnInfo(schemaInfo);
    }

    /**
     * An object already managed is rejected when its threadId differs from this Realm's. It is returned
     * unchanged when its getPath() matches.
     */
    public static HistoryRealm copyOrUpdate(Realm realm, HistoryRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy already attached to a realm takes this branch; unmanaged objects go on to
        // the cache check and the copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object on the same thread whose realm is at a different path is not returned
                // here; it falls through and is copied by value into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it in this operation, so
        // a source seen twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HistoryRealm) cachedRealmObject;
        }

        HistoryRealm realmObject = null;
        boolean canUpdate = update;
        // With update true, the source's id is looked up in the id column; for example, if no row
        // has id 7, findFirstLong returns -1, canUpdate becomes false, and copy creates a new row
        // with id 7.
        if (canUpdate) {
            Table table = realm.getTable(HistoryRealm.class);
            long pkColumnIndex = ((HistoryRealmColumnInfo) realm.getSchema().getColumnInfo(HistoryRealm.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((HistoryRealmAccessor) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // objectContext.clear() is in finally, so it runs even when constructing the proxy
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HistoryRealm.class), false, Collections.<String> emptyList());
                    realmObject = new HistoryRealmProxy();
                    // The proxy is cached before update runs, so a later lookup of the same source
                    // in this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the fields of the row that was found, while copy creates a new row
        // keyed by the source's id.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static HistoryRealm copy(Realm realm, HistoryRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache check is repeated here because copy is public and can be called directly, not
        // only from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HistoryRealm) cachedRealmObject;
        }

        // The row is created with the source's id as its primary key, so id never goes through a
        // setter.
        HistoryRealm realmObject = realm.createObjectInternal(HistoryRealm.class, ((HistoryRealmAccessor) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The new object is cached as soon as its row exists, before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        HistoryRealmAccessor realmObjectSource = (HistoryRealmAccessor) newObject;
        HistoryRealmAccessor realmObjectCopy = (HistoryRealmAccessor) realmObject;

        // Only the four non-key fields are copied, each through the managed object's setter.
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$lat_map(realmObjectSource.realmGet$lat_map());
        realmObjectCopy.realmSet$long_map(realmObjectSource.realmGet$long_map());
        realmObjectCopy.realmSet$timer(realmObjectSource.realmGet$timer());

        return realmObject;
    }

    public static long insert(Realm realm, HistoryRealm object, Map<RealmModel, Long> cache) {
        // A proxy already managed by a realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HistoryRealm.class);
        long tableNativePtr = table.getNativePtr();
        HistoryRealmColumnInfo columnInfo = (HistoryRealmColumnInfo) realm.getSchema().getColumnInfo(HistoryRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((HistoryRealmAccessor) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HistoryRealmAccessor) object).realmGet$id());
        }
        // When no row has this id, one is created with it; when a row does have it, insert
        // overwrites that row's fields below instead of failing.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((HistoryRealmAccessor) object).realmGet$id());
        }
        // The cache records row indices rather than proxies, because insert builds no Java object
        // for the row.
        cache.put(object, rowIndex);


        String realmGet$name = ((HistoryRealmAccessor)object).realmGet$name();
        // A null name is written as an explicit null, so any earlier value in a reused row is
        // cleared.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.latMapIndex, rowIndex, ((HistoryRealmAccessor)object).realmGet$lat_map(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longMapIndex, rowIndex, ((HistoryRealmAccessor)object).realmGet$long_map(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timerIndex, rowIndex, ((HistoryRealmAccessor)object).realmGet$timer(), false);

        return rowIndex;
    }

    /**
     * id is left untouched because copyOrUpdate used it to find realmObject, and its setter
     * rejects changes after construction.
     */
    static HistoryRealm update(Realm realm, HistoryRealm realmObject, HistoryRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        HistoryRealmAccessor realmObjectTarget = (HistoryRealmAccessor) realmObject;
        HistoryRealmAccessor realmObjectSource = (HistoryRealmAccessor) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$lat_map(realmObjectSource.realmGet$lat_map());
        realmObjectTarget.realmSet$long_map(realmObjectSource.realmGet$long_map());
        realmObjectTarget.realmSet$timer(realmObjectSource.realmGet$timer());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with id 7, a null name, lat_map 1.5, long_map 2.0 and timer 0 gives
        // HistoryRealm = proxy[{id:7},{name:null},{lat_map:1.5},{long_map:2.0},{timer:0}].
        StringBuilder stringBuilder = new StringBuilder("HistoryRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat_map:");
        stringBuilder.append(realmGet$lat_map());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{long_map:");
        stringBuilder.append(realmGet$long_map());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timer:");
        stringBuilder.append(realmGet$timer());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run; copyOrUpdate and insert read the
        // realm and row through this method.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so proxies for the same row in the same
        // realm file get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XORing its high half into its low half; for
        // example, index 4294967297 (2^32 + 1) becomes 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal means the same row: same class, realm getPath(), table name and row index. Field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so only objects of exactly this class can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        HistoryRealmProxy aHistoryRealm = (HistoryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHistoryRealm.proxyState.getRealm$realm().getPath();
        // The comparison handles null: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHistoryRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aHistoryRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
