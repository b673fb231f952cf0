/*
 * Binds the PrivateRealm model to a row of a Realm table. A static schema describes its seven
 * properties, with id as the primary key, and a column-index cache lets accessors reach columns by
 * index. Getters and setters go through a ProxyState that realm$injectObjectContext fills from the
 * thread's object context, so that call must come before any accessor. The static copyOrUpdate,
 * copy, insert and update methods move field values from a plain object into a Realm. equals and
 * hashCode treat two proxies as the same when the realm path, table name and row index match.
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

import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

public class PrivateRealmProxy extends PrivateRealm
    implements RealmObjectProxy, PrivateRealmInterface {

  /**
   * Maps each of the seven fields to its native column index, resolved by property name from the
   * "PrivateRealm" object schema, so accessors need no name lookup per call.
   */
  public static final class PrivateRealmColumnInfo extends ColumnInfo {
    long idIndex;
    long nameIndex;
    long latMapIndex;
    long longMapIndex;
    long timerIndex;
    long descriptionIndex;
    long isfavouriteIndex;

    /**
     * The seven addColumnDetails calls fill one index each, matching the seven columns that
     * super(7) is sized for.
     */
    PrivateRealmColumnInfo(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrivateRealm");
      this.idIndex = addColumnDetails("id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", objectSchemaInfo);
      this.latMapIndex = addColumnDetails("lat_map", objectSchemaInfo);
      this.longMapIndex = addColumnDetails("long_map", objectSchemaInfo);
      this.timerIndex = addColumnDetails("timer", objectSchemaInfo);
      this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
      this.isfavouriteIndex = addColumnDetails("isfavourite", objectSchemaInfo);
    }

    @Override
    protected final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
      final PrivateRealmColumnInfo src1 = (PrivateRealmColumnInfo) src;
      final PrivateRealmColumnInfo dst1 = (PrivateRealmColumnInfo) dst;
      dst1.idIndex = src1.idIndex;
      dst1.nameIndex = src1.nameIndex;
      dst1.latMapIndex = src1.latMapIndex;
      dst1.longMapIndex = src1.longMapIndex;
      dst1.timerIndex = src1.timerIndex;
      dst1.descriptionIndex = src1.descriptionIndex;
      dst1.isfavouriteIndex = src1.isfavouriteIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every proxy; getSchemaInfo returns this same
   * instance.
   */
  private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
  /**
   * Holds the same seven property names in schema order, filled by the static block below and
   * wrapped as unmodifiable so callers cannot change it.
   */
  private static final List<String> fieldNames;

  static {
    List<String> fieldNameList = new ArrayList<>(7);
    fieldNameList.add("id");
    fieldNameList.add("name");
    fieldNameList.add("lat_map");
    fieldNameList.add("long_map");
    fieldNameList.add("timer");
    fieldNameList.add("description");
    fieldNameList.add("isfavourite");
    fieldNames = Collections.unmodifiableList(fieldNameList);
  }

  private static OsObjectSchemaInfo buildSchemaInfo() {
    // Seven persisted properties and zero computed ones, which must match the addPersistedProperty
    // calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PrivateRealm", 7, 0);
    // The three flags are primary key, indexed and required: id is all three, name and description
    // are nullable, and the other four are required.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lat_map", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty("long_map", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty("timer", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("isfavourite", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs; accessors dereference them without
   * a check.
   */
  private PrivateRealmColumnInfo columnInfo;
  private ProxyState<PrivateRealm> proxyState;

  public PrivateRealmProxy() {
    // From here on, setters skip the default-value branch and take the validity-checked row path.
    proxyState.clearDefaultAcceptance();
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PrivateRealmColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<PrivateRealm>(this);
    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    proxyState.setExcludeFields(context.getExcludeFields());
    proxyState.setWriteAllowed(context.isWriteAllowed());
  }

  @Override
  public int realmGet$id() {
    proxyState.getRealm().checkIfValid();
    return (int) proxyState.getRow().getLong(columnInfo.idIndex);
  }

  /**
   * While default values are accepted, the call is ignored. After that it checks that the realm is
   * valid and then throws every time, because the key cannot change.
   */
  public void realmSet$id(int value) {
    if (proxyState.isAcceptDefaultValue()) {
      return;
    }
    proxyState.getRealm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$name() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
    if (proxyState.isAcceptDefaultValue()) {
      if (!proxyState.isWriteAllowed()) {
        return;
      }
      final Row row = proxyState.getRow();
      // A null name is stored as a null cell, which the schema allows because name is not
      // required.
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.nameIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.nameIndex, value);
  }

  @Override
  public float realmGet$lat_map() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getFloat(columnInfo.latMapIndex);
  }

  @Override
  public void realmSet$lat_map(float value) {
    if (proxyState.isAcceptDefaultValue()) {
      if (!proxyState.isWriteAllowed()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setFloat(columnInfo.latMapIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setFloat(columnInfo.latMapIndex, value);
  }

  @Override
  public float realmGet$long_map() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getFloat(columnInfo.longMapIndex);
  }

  @Override
  public void realmSet$long_map(float value) {
    if (proxyState.isAcceptDefaultValue()) {
      if (!proxyState.isWriteAllowed()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setFloat(columnInfo.longMapIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setFloat(columnInfo.longMapIndex, value);
  }

  @Override
  public long realmGet$timer() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getLong(columnInfo.timerIndex);
  }

  @Override
  public void realmSet$timer(long value) {
    if (proxyState.isAcceptDefaultValue()) {
      if (!proxyState.isWriteAllowed()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setLong(columnInfo.timerIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setLong(columnInfo.timerIndex, value);
  }

  @Override
  public String realmGet$description() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.descriptionIndex);
  }

  @Override
  public void realmSet$description(String value) {
    if (proxyState.isAcceptDefaultValue()) {
      if (!proxyState.isWriteAllowed()) {
        return;
      }
      final Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.descriptionIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.descriptionIndex, value);
  }

  @Override
  public boolean realmGet$isfavourite() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getBoolean(columnInfo.isfavouriteIndex);
  }

  @Override
  public void realmSet$isfavourite(boolean value) {
    if (proxyState.isAcceptDefaultValue()) {
      if (!proxyState.isWriteAllowed()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setBoolean(columnInfo.isfavouriteIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setBoolean(columnInfo.isfavouriteIndex, value);
  }

  /**
   * Each call builds a fresh index cache from the given schema; nothing is cached here.
   */
  public static PrivateRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PrivateRealmColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "PrivateRealm";
  }

  /**
   * Returns a managed PrivateRealm for object. A proxy already in this realm comes back unchanged,
   * a cached one is reused, and with update true an existing row with the same id is overwritten.
   * In every other case a new row is copied in.
   */
  public static PrivateRealm copyOrUpdate(Realm realm, PrivateRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm() != null) {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm();
        // A managed object from another thread is refused before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this realm. A different path falls
        // through and is copied as if it were unmanaged.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed proxy, so an object met twice in one
    // operation gives one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PrivateRealm) cachedRealmObject;
    }

    PrivateRealm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(PrivateRealm.class);
      long pkColumnIndex = ((PrivateRealmColumnInfo) realm.getSchema().getColumnInfo(PrivateRealm.class)).idIndex;
      // findFirstLong returns -1 when no row has this id. For example, with update true and id 5
      // absent, canUpdate turns false and copy creates the row for id 5.
      long rowIndex = table.findFirstLong(pkColumnIndex, ((PrivateRealmInterface) object).realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // realm$injectObjectContext reads this context, so it is set before the proxy is built; finally
          // clears it even if construction throws, so a later proxy on this thread cannot pick up
          // this row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PrivateRealm.class), false, Collections.<String> emptyList());
          realmObject = new PrivateRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // Goes to update for an existing row, and to copy when update was false or no row matched.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source id and copies the six other fields into it. A cached
   * entry for newObject is returned instead, so nothing is duplicated.
   */
  public static PrivateRealm copy(Realm realm, PrivateRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PrivateRealm) cachedRealmObject;
    }

    PrivateRealm realmObject = realm.createObjectInternal(PrivateRealm.class, ((PrivateRealmInterface) newObject).realmGet$id(), false, Collections.<String> emptyList());
    // Caching before the fields are copied maps any later reference to newObject within the same
    // operation onto this proxy.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    final PrivateRealmInterface realmObjectSource = (PrivateRealmInterface) newObject;
    final PrivateRealmInterface realmObjectCopy = (PrivateRealmInterface) realmObject;

    // id is left out because createObjectInternal already set it as the key.
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$lat_map(realmObjectSource.realmGet$lat_map());
    realmObjectCopy.realmSet$long_map(realmObjectSource.realmGet$long_map());
    realmObjectCopy.realmSet$timer(realmObjectSource.realmGet$timer());
    realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
    realmObjectCopy.realmSet$isfavourite(realmObjectSource.realmGet$isfavourite());

    return realmObject;
  }

  /**
   * Writes object into the table and returns its row index. It writes straight through native
   * setters, without building a proxy, and with the default flag false.
   */
  public static long insert(Realm realm, PrivateRealm object, Map<RealmModel, Long> cache) {
    // An object already managed by a realm at the same path is not written again; its current row
    // index is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow().getIndex();
    }
    Table table = realm.getTable(PrivateRealm.class);
    long tableNativePtr = table.getNativePtr();
    PrivateRealmColumnInfo columnInfo = (PrivateRealmColumnInfo) realm.getSchema().getColumnInfo(PrivateRealm.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = ((PrivateRealmInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      // When a row with this id exists, it is reused and every field below overwrites it.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((PrivateRealmInterface) object).realmGet$id());
    }
    if (rowIndex == -1L) {
      // Only when no row matched is a new row created with the id as its primary key.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((PrivateRealmInterface) object).realmGet$id());
    }
    // Records the row index for object in the caller's cache, before the fields are written.
    cache.put(object, rowIndex);
    String realmGet$name = ((PrivateRealmInterface) object).realmGet$name();
    // Null strings are written as null cells, while the required float, long and boolean fields
    // are always written.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.latMapIndex, rowIndex, ((PrivateRealmInterface) object).realmGet$lat_map(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.longMapIndex, rowIndex, ((PrivateRealmInterface) object).realmGet$long_map(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timerIndex, rowIndex, ((PrivateRealmInterface) object).realmGet$timer(), false);
    String realmGet$description = ((PrivateRealmInterface) object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isfavouriteIndex, rowIndex, ((PrivateRealmInterface) object).realmGet$isfavourite(), false);
    return rowIndex;
  }

  /**
   * Overwrites the six non-key fields of realmObject with those of newObject through the proxy
   * setters. id is untouched because it is the key that matched the row.
   */
  static PrivateRealm update(Realm realm, PrivateRealm realmObject, PrivateRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
    final PrivateRealmInterface realmObjectSource = (PrivateRealmInterface) newObject;
    final PrivateRealmInterface realmObjectCopy = (PrivateRealmInterface) realmObject;

    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$lat_map(realmObjectSource.realmGet$lat_map());
    realmObjectCopy.realmSet$long_map(realmObjectSource.realmGet$long_map());
    realmObjectCopy.realmSet$timer(realmObjectSource.realmGet$timer());
    realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
    realmObjectCopy.realmSet$isfavourite(realmObjectSource.realmGet$isfavourite());
    return realmObject;
  }

  @Override
  public String toString() {
    // A proxy whose object is no longer valid prints only "Invalid object" and reads no fields.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The capacity is only a starting hint, and the builder grows as fields are added. The output
    // looks like "PrivateRealm = proxy[{id:5},{name:null},…]", with null strings printed as
    // "null".
    StringBuilder stringBuilder = new StringBuilder(36 + "PrivateRealm".length());
    stringBuilder.append("PrivateRealm").append(" = proxy[");
    stringBuilder.append("{id:").append(realmGet$id()).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append((realmGet$name() != null) ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lat_map:").append(realmGet$lat_map()).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{long_map:").append(realmGet$long_map()).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timer:").append(realmGet$timer()).append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append((realmGet$description() != null) ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isfavourite:").append(realmGet$isfavourite()).append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash depends only on the realm path, table name and row index, the same three values
    // equals compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XORing its high half into its low half; for row 3
    // this adds 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PrivateRealmProxy aPrivateRealm = (PrivateRealmProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aPrivateRealm.proxyState.getRealm().getPath();
    // Two null paths count as equal, and a null path against a non-null one is unequal; the table
    // name check below follows the same rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aPrivateRealm.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aPrivateRealm.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
