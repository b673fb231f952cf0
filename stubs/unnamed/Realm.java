// Stand-in for Realm's Realm: rows of each model class kept in saving order, written as JSON to <filesDir>/<configured name> after each transaction.
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.internal.SyncObjectServerFacade;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    private static File filesDir;
    private static RealmConfiguration configuration;
    // Rows per model class; read from the file when the configured Realm is first opened.
    private static Map<Class<?>, List<RealmObject>> tables;
    private static boolean inTransaction;

    public static void init(Context context) {
        SyncObjectServerFacade.setApplicationContext(context.getApplicationContext());
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        configuration = config;
        tables = null;
    }

    /**
     * Throws until setDefaultConfiguration has been called, whereas Realm.init in Realm itself
     * already installs a default configuration.
     */
    public static Realm getDefaultInstance() {
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init and setDefaultConfiguration first");
        }
        if (tables == null) {
            tables = load();
        }
        return new Realm();
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(type);
    }

    // Commits when the body returns, rolls back and rethrows when it throws
    public void executeTransaction(Transaction transaction) {
        if (inTransaction) {
            throw new IllegalStateException("A transaction is already running");
        }
        Map<Class<?>, List<RealmObject>> before = new HashMap<>();
        tables.forEach((type, rows) -> before.put(type, new ArrayList<>(rows)));
        inTransaction = true;
        try {
            transaction.execute(this);
            save();
        } catch (RuntimeException | Error e) {
            tables = before;
            throw e;
        } finally {
            inTransaction = false;
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) managed(put(object));
    }

    /**
     * A row whose id matches a stored one replaces it here, where Realm's insert throws
     * RealmPrimaryKeyConstraintException on a duplicate primary key.
     */
    public void insert(RealmModel object) {
        put(object);
    }

    static List<RealmObject> rows(Class<?> type) {
        return tables.computeIfAbsent(type, key -> new ArrayList<>());
    }

    // A copy of a stored row that knows the row, so it can delete it.
    static RealmObject managed(RealmObject row) {
        RealmObject copy = GSON.fromJson(GSON.toJsonTree(row), row.getClass());
        copy.stored = row;
        return copy;
    }

    static void delete(RealmObject row) {
        checkWrite();
        if (row == null || !rows(row.getClass()).remove(row)) {
            throw new IllegalStateException("The object is not stored in the Realm");
        }
    }

    // A model with a primitive id (the primary key its generated proxy declares) replaces the row
    // with the same id in place; other rows are appended.
    private static RealmObject put(RealmModel object) {
        checkWrite();
        RealmObject row = GSON.fromJson(GSON.toJsonTree(object), ((RealmObject) object).getClass());
        List<RealmObject> rows = rows(row.getClass());
        Field key = primaryKey(row.getClass());
        for (int i = 0; key != null && i < rows.size(); i++) {
            if (Objects.equals(get(key, rows.get(i)), get(key, row))) {
                rows.set(i, row);
                return row;
            }
        }
        rows.add(row);
        return row;
    }

    private static Field primaryKey(Class<?> type) {
        try {
            Field id = type.getDeclaredField("id");
            id.setAccessible(true);
            return id.getType().isPrimitive() ? id : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkWrite() {
        if (!inTransaction) {
            throw new IllegalStateException("Realm data can only be changed inside a transaction");
        }
    }

    private static File file() {
        return new File(filesDir, configuration.name);
    }

    private static Map<Class<?>, List<RealmObject>> load() {
        Map<Class<?>, List<RealmObject>> loaded = new HashMap<>();
        if (!file().exists()) {
            return loaded;
        }
        try (Reader in = new FileReader(file())) {
            for (Map.Entry<String, JsonElement> table : GSON.fromJson(in, JsonObject.class).entrySet()) {
                Class<?> type = Class.forName(table.getKey());
                List<RealmObject> rows = new ArrayList<>();
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add((RealmObject) GSON.fromJson(row, type));
                }
                loaded.put(type, rows);
            }
        } catch (Exception e) {
            if (!configuration.deleteIfMigrationNeeded) {
                throw new IllegalStateException("Cannot read " + file(), e);
            }
            loaded.clear();
        }
        return loaded;
    }

    private static void save() {
        JsonObject json = new JsonObject();
        tables.forEach((type, rows) -> {
            JsonArray array = new JsonArray();
            rows.forEach(row -> array.add(GSON.toJsonTree(row)));
            json.add(type.getName(), array);
        });
        try (Writer out = new FileWriter(file())) {
            GSON.toJson(json, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file(), e);
        }
    }
}
