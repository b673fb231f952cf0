package unnamed;

import vn.dortalor.mapswipe.model.SettingTab.WeatherCurrentRealm;

class ClearWeatherTask implements  Realm.Transaction{

    final RealmManager manager;
    ClearWeatherTask(RealmManager manager){
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<WeatherCurrentRealm> results = realm.where(WeatherCurrentRealm.class).a();
        // Deletes each weather entry one at a time. An empty table runs no iterations.
        for (int i = 0; i < results.size(); i++) {
             results.get(i).deleteFromRealm();
        }
    }
}
