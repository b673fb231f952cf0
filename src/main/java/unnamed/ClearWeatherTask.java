package unnamed;

import vn.dortalor.mapswipe.model.SettingTab.WeatherCurrentRealm;

class ClearWeatherTask implements  Realm.Transaction{

    final RealmManager manager;
    ClearWeatherTask(RealmManager manager){
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<WeatherCurrentRealm> results = realm.where(WeatherCurrentRealm.class).findAll();
        // Deletes each weather entry one at a time, from the end, since the results shrink as rows
        // go. An empty table runs no iterations.
        for (int i = results.size() - 1; i >= 0; i--) {
             results.get(i).deleteFromRealm();
        }
    }
}
