/*
 * Central access point for the local Realm store: one shared instance configures the default Realm
 * once, then each method opens the default instance to read or change a table. Reads copy query
 * results into new ArrayLists, reversed for history, favourites and private items. Writes and
 * deletions are wrapped in the small Realm.Transaction classes alongside it, chosen for clearing
 * and deleting by a table key string, and run synchronously with executeTransaction. getInstance
 * has to run before anything else so that Realm is initialised and the default configuration
 * exists.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;
import vn.dortalor.mapswipe.model.SettingTab.WeatherCurrentRealm;

public class RealmManager {

    public String TAG = "RealmManager";
    /**
     * Table keys for clearTable and deleteItem; those switches match the same literal strings, so
     * changing a value here stops its table from being selected.
     */
    public static String HISTORY_KEY = "REALM_HISTORY";
    public static String FAVORITE_KEY = "REALM_FAVORITE";
    public static String PRIVATE_KEY = "REALM_PRIVATE";
    public static String RECENT_KEY = "REALM_RECENT";
    private static RealmManager instance;

    /**
     * Creates the shared manager on the first call and initialises Realm with the application
     * context; later calls skip init and ignore their context argument.
     */
    public static RealmManager getInstance(Context context){

        if(instance == null){
            instance = new RealmManager();
            instance.init(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Points the default Realm at a named file; deleteRealmIfMigrationNeeded means a schema change
     * wipes the stored data instead of migrating it.
     */
    public void init(Context context){
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("mapswipe.realm")
                .deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);

    }

    /**
     * Copies every history row into a new list and reverses the order findAll returned, so rows a,
     * b, c come back as c, b, a; the elements are still Realm-managed objects.
     */
    public ArrayList<HistoryRealm> getHistoryList(){

        Realm realm = Realm.getDefaultInstance();
        RealmResults<HistoryRealm> rets = realm.where(HistoryRealm.class).findAll();
        ArrayList<HistoryRealm> list = new ArrayList<>();
        list.addAll(rets);
        Collections.reverse(list);
        return list;
    }

    /**
     * Returns the first favourite whose name field equals name exactly, or null when none does;
     * the private and history lookups below work the same way.
     */
    public FavoriteRealm getFavoriteByName(String name){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(FavoriteRealm.class)
                .equalTo("name",name)
                .findFirst();
    }

    public PrivateRealm getPrivateByName(String name){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(PrivateRealm.class)
                .equalTo("name",name)
                .findFirst();
    }

    public HistoryRealm getHistoryByName(String name){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(HistoryRealm.class)
                .equalTo("name",name)
                .findFirst();
    }

    public ArrayList<FavoriteRealm> getFavoriteList(){

        Realm realm = Realm.getDefaultInstance();
        RealmResults<FavoriteRealm> rets = realm.where(FavoriteRealm.class).findAll();
        ArrayList<FavoriteRealm> list = new ArrayList<>();
        list.addAll(rets);
        Collections.reverse(list);
        return list;
    }

    public ArrayList<PrivateRealm> getPrivateList(){

        Realm realm = Realm.getDefaultInstance();
        RealmResults<PrivateRealm> rets = realm.where(PrivateRealm.class).findAll();
        ArrayList<PrivateRealm> list = new ArrayList<>();
        list.addAll(rets);
        Collections.reverse(list);
        return list;
    }

    /**
     * Inserts the whole list in one transaction, so if any element fails none of them is saved.
     */
    public void saveRecents(ArrayList<RecentRealm> recents){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new RecentSaveTask(this,recents));
    }

    public void clearRecents(){
        Realm realm = Realm.getDefaultInstance();
        clearTable(RealmManager.RECENT_KEY);
    }

    /**
     * Unlike the lists above, keeps findAll's order; any exception is printed, and the list built
     * so far, possibly empty, is returned instead of the exception being thrown.
     */
    public ArrayList<RecentRealm> getRecentList(){
        Realm realm = Realm.getDefaultInstance();
        ArrayList<RecentRealm> list = new ArrayList<>();
        try {
            RealmResults<RecentRealm> rets = realm.where(RecentRealm.class).findAll();
            list.addAll(rets);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null both when no recent has this name and when the query throws.
     */
    public RecentRealm getRecentByName(String name){
        Realm realm = Realm.getDefaultInstance();
        RecentRealm recent = null;
        try {
            recent = realm.where(RecentRealm.class).equalTo("name",name).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recent;
    }

    /**
     * Weather rows come back in findAll's order, without reversing.
     */
    public ArrayList<WeatherCurrentRealm> getWeatherList(){
        Realm realm = Realm.getDefaultInstance();
        RealmResults<WeatherCurrentRealm> rets = realm.where(WeatherCurrentRealm.class).findAll();

        ArrayList<WeatherCurrentRealm>  results = new ArrayList<>();
        results.addAll(rets);

        return results;
    }

    /**
     * Runs SaveHistoryTask synchronously; the task may set an id on item, so the caller's object
     * carries the assigned id afterwards.
     */
    public void saveHistory(HistoryRealm item){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveHistoryTask(this,item));
    }

    public void saveFavorite(FavoriteRealm item){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SaveFavoriteTask(this,item));
    }

    public void savePrivate(PrivateRealm item){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SavePrivateTask(this,item));
    }

    /**
     * Deletes every row of the table named by key in one transaction; an unknown key does nothing,
     * and weather is cleared only through clearWeather.
     */
    public void clearTable(String key){
        Realm realm = Realm.getDefaultInstance();
        switch (key){
            case "REALM_HISTORY":
                realm.executeTransaction(new ClearHistoryTask(this));
                break;
            case "REALM_PRIVATE":
                realm.executeTransaction(new ClearPrivateTask(this));
                break;
            case "REALM_FAVORITE":
                realm.executeTransaction(new ClearFavoriteTask(this));
                break;
            case "REALM_RECENT":
                realm.executeTransaction(new ClearRecentTask(this));
                break;
        }
    }

    /**
     * Deletes rows with this id from the history, private or favourite table; the recent key has
     * no case here, so it and any unknown key do nothing.
     */
    public void deleteItem(final int id , String key){
        Realm realm = Realm.getDefaultInstance();
        switch (key){
            case "REALM_HISTORY":
                realm.executeTransaction(new DeleteHistoryTask(this,id));
                break;
            case "REALM_PRIVATE":
                realm.executeTransaction(new DeletePrivateTask(this,id));
                break;
            case "REALM_FAVORITE":
                realm.executeTransaction(new DeleteFavoriteTask(this,id));
                break;
        }
    }

    public void clearWeather(){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new ClearWeatherTask(this));
    }
}
