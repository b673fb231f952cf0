/*
 * Binds a weather record to one row of the "WeatherCurrentRealm" table: each accessor reads or
 * writes that row through column indexes looked up once from the schema. realm$injectObjectContext
 * has to run before any accessor, since it fills proxyState and columnInfo from the object context
 * that copyOrUpdate sets and clears around proxy creation. The static copyOrUpdate, copy and
 * insert methods move an object into a Realm keyed by its integer id, and copy and copyOrUpdate
 * consult a cache so a source already handled returns its earlier proxy. Equality and hashing use
 * the Realm path, table name and row index, so two proxies for the same row are equal.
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

import vn.dortalor.mapswipe.model.SettingTab.WeatherCurrentRealm;

public class WeatherCurrentRealmProxy extends WeatherCurrentRealm
        implements RealmObjectProxy, WeatherCurrentRealmInterface {

    /**
     * Holds the column index of each persisted field, looked up by name in the schema; the six
     * columns added below match super(6).
     */
    public static final class WeatherCurrentRealmColumnInfo extends ColumnInfo {
        long idIndex;
        long iconIndex;
        long lat_weatherIndex;
        long long_weatherIndex;
        long temperatureIndex;
        long descriptionIndex;

        WeatherCurrentRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WeatherCurrentRealm");
            this.idIndex = this.addColumnDetails("id", objectSchemaInfo);
            this.iconIndex = this.addColumnDetails("icon", objectSchemaInfo);
            this.lat_weatherIndex = this.addColumnDetails("lat_weather", objectSchemaInfo);
            this.long_weatherIndex = this.addColumnDetails("long_weather", objectSchemaInfo);
            this.temperatureIndex = this.addColumnDetails("temperature", objectSchemaInfo);
            this.descriptionIndex = this.addColumnDetails("description", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst; both must be this subclass or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WeatherCurrentRealmColumnInfo src = (WeatherCurrentRealmColumnInfo) rawSrc;
            final WeatherCurrentRealmColumnInfo dst = (WeatherCurrentRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.iconIndex = src.iconIndex;
            dst.lat_weatherIndex = src.lat_weatherIndex;
            dst.long_weatherIndex = src.long_weatherIndex;
            dst.temperatureIndex = src.temperatureIndex;
            dst.descriptionIndex = src.descriptionIndex;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo as the table shape this
     * proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> fieldNames;

    static {
        // Same field order as the schema properties; wrapped unmodifiable so the shared static
        // list cannot be altered.
        List<String> fieldNamesList = new ArrayList<String>(6);
        fieldNamesList.add("id");
        fieldNamesList.add("icon");
        fieldNamesList.add("lat_weather");
        fieldNamesList.add("long_weather");
        fieldNamesList.add("temperature");
        fieldNamesList.add("description");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Both this and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them.
     */
    private WeatherCurrentRealmColumnInfo columnInfo;
    private ProxyState<WeatherCurrentRealm> proxyState;

    public WeatherCurrentRealmProxy() {
        proxyState.clearDefaultAcceptance();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call never rebinds the proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the row, column info, flag and excluded fields from the shared object context;
        // copyOrUpdate sets that context just before creating a proxy and clears it in a finally
        // block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WeatherCurrentRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WeatherCurrentRealm>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setWriteAllowed(context.isWriteAllowed());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // The validity check comes first in every getter, so an unusable Realm is rejected before
        // the row is read.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // In the default-acceptance phase the assignment is dropped and the row keeps the key it
        // was created with; outside that phase every call throws, because the primary key is fixed
        // once the row exists.
        if (proxyState.isAcceptDefaultValue()) {
            return;
        }

        proxyState.getRealm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$icon() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(String value) {
        // Default-acceptance path: nothing is written when writes are not allowed; otherwise the
        // value goes through the table with a trailing true that marks it as a default value. The
        // normal path below writes through the row after the validity check.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) {
                return;
            }
            final Row row = proxyState.getRow();
            // A null string becomes setNull, which the expected schema allows since this column is
            // not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.iconIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.iconIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lat_weather() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getDouble(columnInfo.lat_weatherIndex);
    }

    @Override
    public void realmSet$lat_weather(double value) {
        // Same two paths as the string setters but with no null case, because double is primitive
        // and the column is required.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.lat_weatherIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setDouble(columnInfo.lat_weatherIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$long_weather() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getDouble(columnInfo.long_weatherIndex);
    }

    @Override
    public void realmSet$long_weather(double value) {
        // Mirrors realmSet$lat_weather for the longitude column.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setDouble(columnInfo.long_weatherIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setDouble(columnInfo.long_weatherIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$temperature() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.temperatureIndex);
    }

    @Override
    public void realmSet$temperature(String value) {
        // Mirrors realmSet$icon, including the null handling, for the temperature column.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.temperatureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.temperatureIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.temperatureIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.temperatureIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // Mirrors realmSet$icon, including the null handling, for the description column.
        if (proxyState.isAcceptDefaultValue()) {
            if (!proxyState.isWriteAllowed()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.descriptionIndex, (String) value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Six persisted properties and no computed ones; the three flags are primary key, indexed
        // and required, so id is a required indexed key, the three strings are nullable and the
        // two doubles are required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WeatherCurrentRealm", 6, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lat_weather", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("long_weather", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("temperature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static WeatherCurrentRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WeatherCurrentRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "WeatherCurrentRealm";
    }

    static WeatherCurrentRealm update(Realm realm, WeatherCurrentRealm realmObject, WeatherCurrentRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Copies each non-key field from newObject onto the managed realmObject through its
        // setters and returns realmObject; id is not copied because the row was found by that same
        // id.
        WeatherCurrentRealmInterface realmObjectTarget = (WeatherCurrentRealmInterface) realmObject;
        WeatherCurrentRealmInterface newObjectSource = (WeatherCurrentRealmInterface) newObject;
        realmObjectTarget.realmSet$icon(newObjectSource.realmGet$icon());
        realmObjectTarget.realmSet$lat_weather(newObjectSource.realmGet$lat_weather());
        realmObjectTarget.realmSet$long_weather(newObjectSource.realmGet$long_weather());
        realmObjectTarget.realmSet$temperature(newObjectSource.realmGet$temperature());
        realmObjectTarget.realmSet$description(newObjectSource.realmGet$description());
        return realmObject;
    }

    public static WeatherCurrentRealm copyOrUpdate(Realm realm, WeatherCurrentRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm on another thread is rejected; one managed by a
        // Realm at the same path is returned unchanged, since it is already stored there.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = (proxy).realmGet$proxyState().getRealm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check so the update branch below can bind a new proxy to the
        // row it finds.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already handled earlier with the same cache, so its proxy is
        // returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WeatherCurrentRealm) cachedRealmObject;
        }

        WeatherCurrentRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WeatherCurrentRealm.class);
            final long pkColumnIndex = ((WeatherCurrentRealmColumnInfo) realm.getSchema().getColumnInfo(WeatherCurrentRealm.class)).idIndex;
            // Looks up the id in the primary key column; -1 means no row, which turns the update
            // into a plain copy. Example: id 42 with no stored row gives -1, so copy creates a new
            // row keyed 42.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((WeatherCurrentRealmInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds the context to the found row with the flag false and no excluded
                    // fields, builds and caches the proxy, then clears the context in finally so a
                    // failure leaves no stale binding for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WeatherCurrentRealm.class), false, Collections.<String>emptyList());
                    realmObject = new WeatherCurrentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either overwrites the found row's fields or creates a fresh row; the update flag is
        // passed on to copy unchanged.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static WeatherCurrentRealm copy(Realm realm, WeatherCurrentRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the proxy already made for this source, if any, rather than creating a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WeatherCurrentRealm) cachedRealmObject;
        }

        // The row is created with the source's id as its key here, because realmSet$id refuses
        // changes once the row exists.
        WeatherCurrentRealm realmObject = realm.createObjectInternal(WeatherCurrentRealm.class, ((WeatherCurrentRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation, so later lookups for the same source with this cache return
        // this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        WeatherCurrentRealmInterface realmObjectSource = (WeatherCurrentRealmInterface) newObject;
        WeatherCurrentRealmInterface realmObjectCopy = (WeatherCurrentRealmInterface) realmObject;
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectCopy.realmSet$lat_weather(realmObjectSource.realmGet$lat_weather());
        realmObjectCopy.realmSet$long_weather(realmObjectSource.realmGet$long_weather());
        realmObjectCopy.realmSet$temperature(realmObjectSource.realmGet$temperature());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        return realmObject;
    }

    /**
     * Writes the object's fields straight into the table through native setters, without building
     * a proxy, and returns the row index.
     */
    public static long insert(Realm realm, WeatherCurrentRealm object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path is not rewritten; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(WeatherCurrentRealm.class);
        long tableNativePtr = table.getNativePtr();
        WeatherCurrentRealmColumnInfo columnInfo = (WeatherCurrentRealmColumnInfo) realm.getSchema().getColumnInfo(WeatherCurrentRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((WeatherCurrentRealmInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // A stored row with the same id is reused, so insert overwrites instead of
            // duplicating. Example: stored id 7 and object id 7 give that row; object id 8 with no
            // match falls through to createRowWithPrimaryKey.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((WeatherCurrentRealmInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((WeatherCurrentRealmInterface) object).realmGet$id());
        }
        // Records the row index for this source in the caller's cache.
        cache.put(object, rowIndex);
        String realmGet$icon = ((WeatherCurrentRealmInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            // Null strings go through nativeSetNull since these columns are nullable; the trailing
            // false marks these as ordinary writes, not default values.
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        // The doubles have no null case and are written directly.
        Table.nativeSetDouble(tableNativePtr, columnInfo.lat_weatherIndex, rowIndex, ((WeatherCurrentRealmInterface) object).realmGet$lat_weather(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.long_weatherIndex, rowIndex, ((WeatherCurrentRealmInterface) object).realmGet$long_weather(), false);
        String realmGet$temperature = ((WeatherCurrentRealmInterface) object).realmGet$temperature();
        if (realmGet$temperature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.temperatureIndex, rowIndex, realmGet$temperature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temperatureIndex, rowIndex, false);
        }
        String realmGet$description = ((WeatherCurrentRealmInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text, because reading its row would
        // fail the getters' validity checks.
        if (! RealmObject.isValid(this))
            return "Invalid object";
        // Null strings print as the word null; each non-null string getter is read twice by the
        // ternary.
        return "WeatherCurrentRealm = proxy[" +
                "{id:" + realmGet$id() + "}" +
                "," +
                "{icon:" + (realmGet$icon() != null ? realmGet$icon() : "null") + "}" +
                "," +
                "{lat_weather:" + realmGet$lat_weather() + "}" +
                "," +
                "{long_weather:" + realmGet$long_weather() + "}" +
                "," +
                "{temperature:" + (realmGet$temperature() != null ? realmGet$temperature() : "null") + "}" +
                "," +
                "{description:" + (realmGet$description() != null ? realmGet$description() : "null") + "}" +
                "]";
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and row index with the usual 31 multiplier, so hashing
        // agrees with equals. Example: row index 5 adds 5, since XOR with its zero high half
        // leaves it unchanged.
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
        if (o == null || getClass() != o.getClass()) return false;

        WeatherCurrentRealmProxy aWeatherCurrentRealm = (WeatherCurrentRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aWeatherCurrentRealm.proxyState.getRealm().getPath();
        // Two proxies are equal only when they point at the same row of the same table in the same
        // Realm file; a null path or table name matches only another null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aWeatherCurrentRealm.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aWeatherCurrentRealm.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
