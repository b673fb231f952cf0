/*
 * Gives the app one shared Retrofit client for a weather service and makes a single asynchronous
 * weather request with it, following the same pattern as the Google Maps manager. getInstance must
 * run first: it builds the OkHttp client, a lenient Gson, Retrofit and the WeatherAPI proxy and
 * keeps them in static fields. These static fields belong to this class, so they are separate from
 * the Google manager's Retrofit and base URL. The response goes to the listener's onSuccess or
 * onFailure.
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
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Converter;

import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.model.WeatherModel;
import vn.dortalor.mapswipe.webservices.weather.api.WeatherAPI;
import vn.dortalor.mapswipe.webservices.weather.pojos.WeatherPojo;

public class WeatherAPIManager {

	private static WeatherAPIManager mWeatherApiManager;
	private static WeatherAPI weatherAPI;
	static Retrofit retrofit;

	private Context mContext;

	private static OkHttpClient.Builder client;

	public WeatherAPIManager(Context context) {
		this.mContext = context;
	}

	public static WeatherAPIManager getInstance(Context context) {
		// The setup runs again while weatherAPI is null, so a failed build is retried on the next
		// call; any other call ignores its context.
		if (null == mWeatherApiManager || null == weatherAPI) {
			mWeatherApiManager = new WeatherAPIManager(context);
			client = new OkHttpClient().newBuilder();
			client.connectTimeout(15, TimeUnit.SECONDS);
			client.readTimeout(10, TimeUnit.SECONDS);
			client.writeTimeout(10, TimeUnit.SECONDS);
			Gson gson = new GsonBuilder().setLenient().create();
			try {
				// The server URL from MapSwipePrefs takes the weather host as its default. If
				// building fails, the exception is only printed, and requestWeather would then
				// throw a NullPointerException.
				retrofit = new Retrofit.Builder()
						.baseUrl(MapSwipePrefs.getServerUrl(context, "https://api.darksky.net/"))
						.addConverterFactory(GsonConverterFactory.create(gson))
						.client(client.build()).build();

				weatherAPI = retrofit.create(WeatherAPI.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mWeatherApiManager;
	}

	/**
	 * Requests the weather for the model's location.
	 * 
	 * @param listener
	 * @param model
	 */
	public void requestWeather(final OnWeatherAPIManagerListener listener, WeatherModel model) {
		// The call is not stored, so it cannot be cancelled later.
		weatherAPI
				.requestWeather(model.getLocation())
				.enqueue(new Callback<WeatherPojo>() {

					@Override
					public void onResponse(Call<WeatherPojo> call,
							Response<WeatherPojo> response) {
						// A null response, an empty body or an HTTP error all come here. A failed
						// conversion, such as an unparseable error body or a null errorBody, is
						// reported as the exception text.
						if (response == null || response.body() == null || !response.isSuccessful()) {
							try {
								Converter responseConverter = retrofit
										.responseBodyConverter(WeatherPojo.class, new Annotation[0]);
								@SuppressWarnings("unchecked")
								final WeatherPojo errorReponse = (WeatherPojo) responseConverter
										.convert(response.errorBody());
								listener.onFailure(errorReponse.toString());
							} catch (final IOException e) {
								listener.onFailure(e.toString());
							} catch (JsonSyntaxException e) {
								listener.onFailure(e.toString());
							} catch (Exception e) {
								listener.onFailure(e.toString());
							}
							return;
						}
						listener.onSuccess(response);
					}

					@Override
					public void onFailure(Call<WeatherPojo> call, Throwable t) {
						// Network failures are reported with the throwable's text; an exception
						// from the listener is not caught here.
						listener.onFailure(t.toString());
					}
				});
	}

	public interface OnWeatherAPIManagerListener {
		public void onSuccess(Response<WeatherPojo> response);

		public void onFailure(String message);
	}
}
