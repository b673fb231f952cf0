/*
 * Retrofit callback for the swipe-data request. On a reply it saves the body's string form to the
 * data file, passes the response to the manager's callback and reloads the open menu, if there is
 * one. On failure the callback gets null.
 */
package unnamed;

import android.util.Log;

import com.swipe.swipeconflict.view.FloatingActionsMenu;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseHandler implements Callback<SwipeResponse> {

  final SwipeServiceManager manager;

        ResponseHandler(SwipeServiceManager manager){
            this.manager = manager;
        }

        @Override
        public void onResponse(Call<SwipeResponse> call, Response<SwipeResponse> response) {
            Log.d(manager.tag, "resultOtherSwipe: true");

            // A body is saved only if it is present, but the callback below is still called when
            // the body is empty.
            if (response != null) {
                if(response.body() != null) {
                    DataFileStorage.saveData(response.body().toString());
                }
            }

            // The manager's callback must be set by now. fetchSwipeData assigns it before
            // enqueuing the call.
            manager.callback.handleResponse(response);

            if(FloatingActionsMenu.instance != null){
                FloatingActionsMenu.instance.reload();
            }

        }

        @Override
        public void onFailure(Call<SwipeResponse> call, Throwable t) {
            Log.d(manager.tag, "resultOtherSwipe: false " +  t.getMessage());
            // null stands for a failed request, so every callback must handle a null response.
            manager.callback.handleResponse(null);
        }
    }
