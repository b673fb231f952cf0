/*
 * Backs FavoriteRealm objects with rows of the "FavoriteRealm" table. Each realmGet$ and realmSet$
 * override reads or writes the row in proxyState, at an index taken from FavoriteRealmColumnInfo.
 * realm$injectObjectContext copies the row, column info and flags out of BaseRealm.objectContext;
 * copyOrUpdate sets that context around new FavoriteRealmProxy() and clears it afterwards.
 * copyOrUpdate passes an object to update when update is set and a row already holds its id;
 * otherwise it passes it to copy, which creates a row keyed by the id and fills the six other
 * fields. insert writes the same fields through native Table calls and returns a row index.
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

import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

/**
 * Subclasses the model so it can be used wherever a FavoriteRealm is expected. Field values live
 * in the row, not in this object, so every accessor needs realm$injectObjectContext to have run.
 */
public class FavoriteRealmProxy extends FavoriteRealm
    implements RealmObjectProxy, FavoriteRealmInterface {

    /**
     * Maps each of the seven persisted properties to its column index. Each index is found by
     * property name in the "FavoriteRealm" schema entry, not assumed from its position.
     */
    public static final class FavoriteRealmColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long latMapIndex;
        long longMapIndex;
        long timerIndex;
        long descriptionIndex;
        long favouriteIndex;

        FavoriteRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 is the column count, one per addColumnDetails call below, so adding a field
            // means changing both.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FavoriteRealm");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.latMapIndex = addColumnDetails("lat_map", objectSchemaInfo);
            this.longMapIndex = addColumnDetails("long_map", objectSchemaInfo);
            this.timerIndex = addColumnDetails("timer", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
            this.favouriteIndex = addColumnDetails("favourite", objectSchemaInfo);
        }

        /**
         * Copies all seven indexes from src to dst. Both arguments must be
         * FavoriteRealmColumnInfo, or the casts throw ClassCastException. An index field left out
         * here would keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FavoriteRealmColumnInfo src = (FavoriteRealmColumnInfo) rawSrc;
            final FavoriteRealmColumnInfo dst = (FavoriteRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.latMapIndex = src.latMapIndex;
            dst.longMapIndex = src.longMapIndex;
            dst.timerIndex = src.timerIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.favouriteIndex = src.favouriteIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * both, and equals and hashCode dereference proxyState.
     */
    private FavoriteRealmColumnInfo columnInfo;
    private ProxyState<FavoriteRealm> proxyState;
    /**
     * The seven property names in schema order, wrapped so the list cannot be changed after class
     * load.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(7);
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("lat_map");
        fieldNames.add("long_map");
        fieldNames.add("timer");
        fieldNames.add("description");
        fieldNames.add("favourite");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public FavoriteRealmProxy() {
        proxyState.clearDefaultAcceptance();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
    // Runs at most once per instance, because later calls return once proxyState is set.
    // columnInfo and proxyState are filled from the context in BaseRealm.objectContext, so that context must be set
    // before this runs.
    if (this.proxyState != null) {
        return;
    }
    // The context is only read here. Clearing it is left to the caller, as copyOrUpdate does in
    // its finally block.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries column info for another model
    // class.
    this.columnInfo = (FavoriteRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<FavoriteRealm>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        // The default-value branch of each setter reads this flag and drops the write when it is
        // false.
        proxyState.setWriteAllowed(context.isWriteAllowed());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
                                                      @SuppressWarnings("cast")
                                                      public int realmGet$id() {
        proxyState.getRealm().checkIfValid();
        // The INTEGER column is read as a long and narrowed to int, so a stored value outside the
        // int range wraps: 2^31 reads back as -2^31.
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

                                                      @SuppressWarnings("cast")
                                                      public void realmSet$id(int value) {
                                                          // Only the proxyState.isAcceptDefaultValue() branch returns quietly.
                                                          // Otherwise the call always throws, so id stays
                                                          // fixed once the row exists. copy and update never
                                                          // call this setter.
                                                          if (proxyState.isAcceptDefaultValue()) {
                                                              return;
                                                          } else {
                                                              // If checkIfValid() throws, that error is reported
                                                              // instead of the RealmException below.
                                                              proxyState.getRealm().checkIfValid();

                                                              throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
                                                          }
                                                      }

    @Override
                                                @SuppressWarnings("cast")
                                                public String realmGet$name() {
        proxyState.getRealm().checkIfValid();
        // Can return null, since both setter branches store null for name instead of rejecting it.
        return proxyState.getRow().getString(columnInfo.nameIndex);
    }

    @Override
                                                @SuppressWarnings("cast")
                                                public void realmSet$name(String value) {
        // Two write paths, chosen by proxyState.isAcceptDefaultValue(). On the first, the write is dropped without
        // error when proxyState.isWriteAllowed() is false, and null takes its own call instead of being passed
        // as a value.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        // Reached only when isAcceptDefaultValue() is false. Only this path calls checkIfValid()
        // before writing; the branch above writes without it.
        proxyState.getRealm().checkIfValid();
        // Null goes through setNull() rather than the value setter. name is declared with the last
        // schema flag false, so null is a stored value here.
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public float realmGet$lat_map() {
        proxyState.getRealm().checkIfValid();
        // Returned as a primitive float, so there is no null case to handle.
        return proxyState.getRow().getFloat(columnInfo.latMapIndex);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public void realmSet$lat_map(float value) {
        // Same two branches as realmSet$name, but with no null step, since a float cannot be null.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            row.getTable().setFloat(columnInfo.latMapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setFloat(columnInfo.latMapIndex, value);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public float realmGet$long_map() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getFloat(columnInfo.longMapIndex);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public void realmSet$long_map(float value) {
        // Writes longMapIndex, not latMapIndex; mixing the two up would swap the stored lat_map
        // and long_map values.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            row.getTable().setFloat(columnInfo.longMapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setFloat(columnInfo.longMapIndex, value);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public long realmGet$timer() {
        proxyState.getRealm().checkIfValid();
        // timer keeps the full long range, unlike id, which is narrowed to int on read.
        return proxyState.getRow().getLong(columnInfo.timerIndex);
    }

    @Override
                                              @SuppressWarnings("cast")
                                              public void realmSet$timer(long value) {
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.timerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.timerIndex, value);
    }

    @Override
                                                @SuppressWarnings("cast")
                                                public String realmGet$description() {
        proxyState.getRealm().checkIfValid();
        // Null when description was stored as null, which both setter branches and insert allow.
        return proxyState.getRow().getString(columnInfo.descriptionIndex);
    }

    @Override
                                                @SuppressWarnings("cast")
                                                public void realmSet$description(String value) {
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
                                                  @SuppressWarnings("cast")
                                                  public boolean realmGet$favourite() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.favouriteIndex);
    }

    @Override
                                                  @SuppressWarnings("cast")
                                                  public void realmSet$favourite(boolean value) {
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) { return; }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.favouriteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.favouriteIndex, value);
    }

    /**
     * Only id sets the first two flags. Only name and description have the last flag false, and
     * those two are also the only properties that the setters and insert write with setNull when
     * they are null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 is the property count and must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FavoriteRealm", 7, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lat_map", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("long_map", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("timer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("favourite", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class load, not a new schema on each call.
        return expectedObjectSchemaInfo;
    }

    public static FavoriteRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds fresh column info, resolving each index against the "FavoriteRealm" entry of the
        // given schema.
        return new FavoriteRealmColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // Must equal the name used by FavoriteRealmColumnInfo and createExpectedObjectSchemaInfo,
        // or the three would name different tables.
        return "FavoriteRealm";
    }

    @SuppressWarnings("cast")
    public static FavoriteRealm copyOrUpdate(Realm realm, FavoriteRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already tied to another instance whose threadId differs is rejected. One tied
        // to an instance with equal getPath() is returned as it is, with nothing copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The thread and path checks run only for a proxy whose proxyState already holds a
            // Realm instance. A plain object, or a proxy without one, goes straight to the cache
            // lookup.
            if (proxy.realmGet$proxyState().getRealm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // Returned as it is, with no cache entry made.
                    return object;
                }
            }
        }
        // Fetched before the cache check, but used only when a matching row is found below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this same operation returns the result recorded for it, so
        // repeated visits to one source share one row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (FavoriteRealm) realmObject;
        }

        FavoriteRealm realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FavoriteRealm.class);
            // findFirstLong returns the index of the first row whose id equals the object's id, or
            // -1. That index is what getUncheckedRow receives below.
            long pkColumnIndex = table.findFirstLong(((FavoriteRealmColumnInfo) realm.getSchema().getColumnInfo(FavoriteRealm.class)).idIndex, ((FavoriteRealmInterface) object).realmGet$id());
            // Falls back to copy when no row has this id. Example: with update true and id 5
            // absent, -1 comes back here and copy creates a row with id 5. Had row 3 held id 5, a
            // proxy on row 3 would be built and update would overwrite its fields.
            if (pkColumnIndex == -1) {
                canUpdate = false;
            } else {
                // The proxy is built between objectContext.set(...) and objectContext.clear(). The
                // finally block runs clear() even when construction throws, so the context is never
                // left set.
                try {
                    objectContext.set(realm, table.getUncheckedRow(pkColumnIndex), realm.getSchema().getColumnInfo(FavoriteRealm.class), false, Collections.emptyList());
                    realmObjectCopy = new FavoriteRealmProxy();
                    // The cache entry is made before update runs, so a later lookup of the same
                    // source in this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObjectCopy, object, cache) : copy(realm, object, update, cache);
    }

    public static FavoriteRealm copy(Realm realm, FavoriteRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (FavoriteRealm) realmObject;
        }

        // The id is set when the row is created, because realmSet$id throws once the row exists.
        // Only the six other fields are copied afterwards.
        FavoriteRealm realmObject1 = realm.createObjectInternal(FavoriteRealm.class, ((FavoriteRealmInterface) newObject).realmGet$id(), false, Collections.emptyList());
        // Cached before the fields are copied, so the entry exists even if a setter below throws.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        FavoriteRealmInterface objectObjectInterface = (FavoriteRealmInterface) realmObject1;
        FavoriteRealmInterface realmObjectSourceInterface = (FavoriteRealmInterface) newObject;

        // Each value is read through the source's getter, so the source can be a plain object or
        // another proxy. Each write follows whichever branch the target's setter chooses.
        objectObjectInterface.realmSet$name(realmObjectSourceInterface.realmGet$name());
        objectObjectInterface.realmSet$lat_map(realmObjectSourceInterface.realmGet$lat_map());
        objectObjectInterface.realmSet$long_map(realmObjectSourceInterface.realmGet$long_map());
        objectObjectInterface.realmSet$timer(realmObjectSourceInterface.realmGet$timer());
        objectObjectInterface.realmSet$description(realmObjectSourceInterface.realmGet$description());
        objectObjectInterface.realmSet$favourite(realmObjectSourceInterface.realmGet$favourite());
        return realmObject1;
    }

    public static long insert(Realm realm, FavoriteRealm object, Map<RealmModel,Long> cache) {
        // An object already tied to an instance with equal getPath() is not written again, and its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(FavoriteRealm.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteRealmColumnInfo columnInfo = (FavoriteRealmColumnInfo) realm.getSchema().getColumnInfo(FavoriteRealm.class);
        long rowIndex = -1;
        Object primaryKeyValue = ((FavoriteRealmInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // A row with the same id is reused and its fields are overwritten, instead of a second
            // row being created.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, ((FavoriteRealmInterface) object).realmGet$id());
        }
        if (rowIndex == -1) {
            // Example: inserting two different objects with id 5 creates the row on the first call
            // and overwrites it on the second, returning the same index both times.
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, ((FavoriteRealmInterface) object).realmGet$id());
        }
        // Maps the object to its row index. This method writes the map but never reads it.
        cache.put(object, Long.valueOf(rowIndex));
        // A null string goes through nativeSetNull rather than being passed to nativeSetString.
        String realmGet$name = ((FavoriteRealmInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        // Float, long and boolean fields have no null case and are written directly.
        Table.nativeSetFloat(tableNativePtr, columnInfo.latMapIndex, rowIndex, ((FavoriteRealmInterface)object).realmGet$lat_map(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.longMapIndex, rowIndex, ((FavoriteRealmInterface)object).realmGet$long_map(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timerIndex, rowIndex, ((FavoriteRealmInterface)object).realmGet$timer(), false);
        String realmGet$description = ((FavoriteRealmInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        // The returned index is the row's index, whether the row was found above or newly created.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favouriteIndex, rowIndex, ((FavoriteRealmInterface)object).realmGet$favourite(), false);
        return rowIndex;
    }

    /**
     * Overwrites the six non-key fields of realmObject with newObject's values through the
     * target's setters, and returns realmObject. id is left alone, since the row was found by it.
     */
    static FavoriteRealm update(Realm realm, FavoriteRealm realmObject, FavoriteRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FavoriteRealmInterface realmObjectTarget = (FavoriteRealmInterface) realmObject;
        FavoriteRealmInterface realmObjectSource = (FavoriteRealmInterface) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$lat_map(realmObjectSource.realmGet$lat_map());
        realmObjectTarget.realmSet$long_map(realmObjectSource.realmGet$long_map());
        realmObjectTarget.realmSet$timer(realmObjectSource.realmGet$timer());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$favourite(realmObjectSource.realmGet$favourite());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // No field is read when RealmObject.isValid fails. A fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: FavoriteRealm =
        // proxy[{id:5},{name:Home},{lat_map:1.5},{long_map:2.0},{timer:0},{description:null},{favourite:true}].
        StringBuilder stringBuilder = new StringBuilder("FavoriteRealm = proxy[");
        stringBuilder.append("{id:");
        // Each getter reads the row again and runs checkIfValid() again; name and description are
        // each read twice.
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
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favourite:");
        stringBuilder.append(realmGet$favourite());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run. copyOrUpdate and insert dereference this
        // for any RealmObjectProxy they receive.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares: the instance's getPath(), the table
        // name and the row index. The index is folded to an int by XOR of its halves. For example,
        // row 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which truncates to 0, the same as row 0.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a proxy never equals a plain FavoriteRealm or a
        // subclass instance.
        if (o == null || getClass() != o.getClass()) return false;

        FavoriteRealmProxy aFavoriteRealm = (FavoriteRealmProxy)o;

        // Two proxies are equal when they point at the same row: same getPath(), same table name,
        // same row index. Field values are not compared, so different rows with equal contents are
        // not equal. A null path or table name matches only another null.
        String path = proxyState.getRealm().getPath();
        String otherPath = aFavoriteRealm.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aFavoriteRealm.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aFavoriteRealm.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
