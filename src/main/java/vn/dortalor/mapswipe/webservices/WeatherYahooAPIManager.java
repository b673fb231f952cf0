/*
 * Sends a weather query for one location to the Yahoo YQL endpoint and passes the outcome to a
 * listener. getInstance lazily builds a shared OkHttp client, a lenient Gson and a Retrofit
 * service, and stores them in static fields. requestWeather then uses that service, and the same
 * static Retrofit decodes error bodies. getInstance must run before requestWeather, because
 * requestWeather reads the static service.
 */
package vn.dortalor.mapswipe.webservices;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Callback;

import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.model.WeatherYahooModel;
import vn.dortalor.mapswipe.webservices.weather.api.WeatherYahooAPI;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public class WeatherYahooAPIManager {
	private static WeatherYahooAPIManager mWeatherApiManager;
	private Context mContext;
	private static OkHttpClient.Builder client;
	private static WeatherYahooAPI weatherAPI;

	public WeatherYahooAPIManager(Context pContext) {
		mContext = pContext;
	}

	public static WeatherYahooAPIManager getInstance(Context pContext) {
		// Also rebuilds when only the service is null, so a failed build is retried on the next
		// call. Each rebuild replaces the manager, and with it the stored context, with the
		// caller's.
		if (mWeatherApiManager == null || weatherAPI == null) {
			mWeatherApiManager = new WeatherYahooAPIManager(pContext);
			client = new OkHttpClient().newBuilder();
			client.connectTimeout(15, TimeUnit.SECONDS);
			client.readTimeout(10, TimeUnit.SECONDS);
			client.writeTimeout(10, TimeUnit.SECONDS);
			// Lenient parsing accepts loosely formed JSON instead of throwing on it.
			Gson gson = new GsonBuilder().setLenient().create();
			// Any exception while building is only printed, which leaves weatherAPI null.
			try {
				retrofit = new Retrofit.Builder()
						.baseUrl(MapSwipePrefs.getServerUrl(pContext, "https://query.yahooapis.com/"))
						.addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client.build())
						.build();
				weatherAPI = retrofit.create(WeatherYahooAPI.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mWeatherApiManager;
	}
	static Retrofit retrofit;
	
	public void requestWeather(final OnWeatherYahooAPIManagerListener listener, WeatherYahooModel pModel) {
		// The literal "json" fills the format query parameter. enqueue returns at once, and the
		// listener is called later from Retrofit's callback.
		Call<WeatherYahooPojo> call = weatherAPI.requestWeatherYahoo(pModel.getLocation(), "json");
		call.enqueue(new Callback<WeatherYahooPojo>() {
			@Override
			public void onResponse(Call<WeatherYahooPojo> pO,
								   Response<WeatherYahooPojo> pApiResponse) {
				// A response counts as success only with a 2xx status and a non-null body;
				// anything else goes to onFailure.
				if(pApiResponse != null && pApiResponse.body() != null && pApiResponse.isSuccessful()) {
					listener.onSuccess(pApiResponse);
				} else {
					try {
						// Parse the error body into the model to report it
						Converter converter = retrofit.responseBodyConverter(WeatherYahooPojo.class, new Annotation[0]);
						// Reuses the shared Retrofit's Gson converter to read the error body as
						// the same model type, so the failure text is that object's toString.
						WeatherYahooPojo pojo = (WeatherYahooPojo) converter.convert(pApiResponse.errorBody());
						listener.onFailure(pojo.toString());
					} catch (IOException e) {
						listener.onFailure(e.toString());
					}catch (JsonSyntaxException e) {
						listener.onFailure(e.toString());
					}catch (Exception e) {
						listener.onFailure(e.toString());
					}
				}
			}

			@Override
			public void onFailure(Call<WeatherYahooPojo> pO, Throwable pThrowable) {
				// Covers network errors and responses that could not be converted; only the
				// throwable's text reaches the listener.
				listener.onFailure(pThrowable.toString());
			}
		});
	}
	
	/**
	 * Callers get the whole Response on success but only a string on failure.
	 */
	public interface OnWeatherYahooAPIManagerListener {
		public void onSuccess(Response<WeatherYahooPojo> response);

		public void onFailure(String pErr);
	}

}
