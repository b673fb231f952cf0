/*
 * Fetches the app list from a server and sends start and stop broadcasts to other apps'
 * components. fetchSwipeData stores the caller's callback and enqueues the request, and
 * ResponseHandler later saves the reply and calls back. stopAllServices sends a stop broadcast to
 * every listed app except the one named. On first use it fills its list from the saved data file,
 * and later calls reuse that list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;

public class SwipeServiceManager {

    String tag = "ManagerSCL";
    /**
     * Only stopAllServices fills this list, and it does so from the data file. fetchSwipeData
     * never adds to it.
     */
    private ArrayList<AppEntry> entries = new ArrayList<>();

    public interface SwipeResponseCallback {
        public String  handleResponse(final Response<SwipeResponse> response);
    }

    /**
     * ResponseHandler reads this field. Each fetch replaces it, so if two requests are in flight,
     * both replies go to the latest callback.
     */
    SwipeResponseCallback callback = null;

    public static SwipeServiceManager create(){
        return new SwipeServiceManager();
    }

    public void fetchSwipeData(Context context, String appName, String idDeveloper, String urlServer, SwipeResponseCallback callBack) {

        this.callback = callBack;

        IndexService service = IndexService.ServiceFactory.create(context, urlServer);
        Call<SwipeResponse> call = service.queryIndex(appName, idDeveloper);
        // Retrofit's enqueue runs the call asynchronously, so this method returns before any reply
        // arrives.
        call.enqueue(new ResponseHandler(this));
    }

    public void sendStartBroadcast(Context context, String packageName, String serviceName){
        Intent intent = new Intent();
        intent.setAction("start_service");
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach apps in the stopped state, such
        // as ones never launched.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // The explicit component sends the broadcast to that one class in that package. The action
        // string equals IntentExtras.startServiceAction.
        intent.setComponent(new ComponentName(packageName, serviceName));
        context.sendBroadcast(intent);
    }

    public void sendStopBroadcast(Context context, String packageName, String serviceName){
        Intent intent = new Intent();
        intent.setAction("stop_service");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Same delivery as the start broadcast, but with the action equal to
        // IntentExtras.stopServiceAction.
        intent.setComponent(new ComponentName(packageName, serviceName));
        context.sendBroadcast(intent);
    }

    /**
     * startPkn must not be null, because equals is called on it. It names the one package that
     * gets no stop broadcast.
     */
    public void stopAllServices(Context context, String startPkn) {
        // A list filled by an earlier call is reused, so changes to the data file are not seen
        // until a new manager is created.
        if (entries != null && entries.size() > 0) {
            for (int i = 0; i < entries.size(); i++) {
                if (!startPkn.equals(entries.get(i).getPackageName())) {
                    Intent intent = new Intent();
                    intent.setAction("stop_service");
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    intent.setComponent(new ComponentName(entries.get(i).getPackageName(), entries.get(i).getPathReceiver()));
                    context.sendBroadcast(intent);
                }
            }
        } else {
            // The list is reset before parsing, so a parse that yields nothing leaves it empty,
            // and the next call reads the file again.
            entries = new ArrayList<>();
            if (DataFileStorage.dataFileExists()) {
                String json = DataFileStorage.loadData();
                Log.d("ATG", "" + json);
                if (json != null) {
                    // Any missing key or wrong type throws JSONException and ends the loop, but
                    // items added before the bad one stay. For example, if item 3 of 5 lacks
                    // "link", the list holds items 1 and 2, and they still get stop broadcasts
                    // below.
                    try {
                        JSONObject jsonRootObject = new JSONObject(json);
                        if (jsonRootObject != null) {
                            JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each array item is turned into text and parsed again as its
                                    // own object.
                                    JSONObject object = new JSONObject(jsonArray.get(i).toString());
                                    String pkn = object.getString("pkn");
                                    String icon = object.getString("icon");
                                    String thumb = object.getString("thumb");
                                    long timeActive = object.getLong("timeActive");
                                    String pathRecever = object.getString("path_recever");
                                    String link = object.getString("link");
                                    String appName = object.getString("app_name");
                                    String description = object.getString("description");

                                    AppEntry appData = new AppEntry();
                                    appData.setPackageName(pkn);
                                    appData.setIconUrl(icon);
                                    appData.setThumbUrl(thumb);
                                    appData.setTimeActive(timeActive);
                                    appData.setPathReceiver(pathRecever);
                                    appData.setLink(link);
                                    appData.setAppName(appName);
                                    appData.setDescription(description);
                                    appData.setServiceName(object.getString("service_name"));
                                    entries.add(appData);
                                }
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                // This is the same loop as the branch above, now run over the freshly parsed list.
                // For example, with packages a, b and c and startPkn b, stop broadcasts go only to
                // a and c, each addressed to its path_recever class.
                if (entries.size() > 0) {
                    for (int i = 0; i < entries.size(); i++) {
                        if (!startPkn.equals(entries.get(i).getPackageName())) {
                            Intent intent = new Intent();
                            intent.setAction("stop_service");
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            intent.setComponent(new ComponentName(entries.get(i).getPackageName(), entries.get(i).getPathReceiver()));
                            context.sendBroadcast(intent);
                        }
                    }
                } else {
                    // Reached when the file gave no items. If the data file does not exist at all,
                    // nothing is logged.
                    Log.d(tag, "StopAllSercive: personList.size() <= 0");
                }
            }
        }
    }
}
