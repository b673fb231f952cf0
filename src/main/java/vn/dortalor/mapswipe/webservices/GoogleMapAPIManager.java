/*
 * Gives the app one shared Retrofit client for the Google Maps web services and makes two
 * asynchronous requests with it: nearby places and directions. getInstance builds the OkHttp
 * client, a lenient Gson and Retrofit, and keeps them in static fields that both request methods
 * read, so it must run first. Each request is enqueued, and a successful response with a body goes
 * to the listener's onSuccess. Otherwise the error body is parsed into the same pojo type, and its
 * toString, or the exception text, goes to onFailure. The latest nearby call is kept so
 * cancelRequest can stop it.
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
import vn.dortalor.mapswipe.model.DirectionModel;
import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.webservices.google.api.GoogleMapAPI;
import vn.dortalor.mapswipe.webservices.google.pojos.NearByPojo;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;

public class GoogleMapAPIManager {

	private static GoogleMapAPIManager mDataApiManager;
	private static GoogleMapAPI googleMapAPI;
	static Retrofit retrofit;

	private Context mContext;

	private static OkHttpClient.Builder client;
	private Call<DirectionsPojos> call;
	private Call<NearByPojo> nearByCall;

	public GoogleMapAPIManager(Context context) {
		this.mContext = context;
	}

	public static GoogleMapAPIManager getInstance(Context context) {
		// The setup runs again whenever googleMapAPI is null, so if an earlier Retrofit build
		// failed, the next call retries it. A rebuild replaces the static client and Retrofit, and
		// any other call ignores the context it is given.
		if (null == mDataApiManager || null == googleMapAPI) {
			mDataApiManager = new GoogleMapAPIManager(context);
			client = new OkHttpClient().newBuilder();
			client.connectTimeout(15, TimeUnit.SECONDS);
			client.readTimeout(10, TimeUnit.SECONDS);
			client.writeTimeout(10, TimeUnit.SECONDS);
			Gson gson = new GsonBuilder().setLenient().create();
			try {
				// The base URL comes from MapSwipePrefs, with the Google host as the default
				// argument. If building throws, the exception is only printed and googleMapAPI
				// stays null, so a later request call would throw a NullPointerException.
				retrofit = new Retrofit.Builder()
						.baseUrl(MapSwipePrefs.getServerUrl(context, "https://maps.googleapis.com"))
						.addConverterFactory(GsonConverterFactory.create(gson))
						.client(client.build()).build();

				googleMapAPI = retrofit.create(GoogleMapAPI.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mDataApiManager;
	}

	/**
	 * Requests nearby places.
	 * 
	 * @param listener
	 * @param model
	 */
	public void requestNearBy(final OnGoogleMapAPIManagerListener listener, NearByModel model) {
		(nearByCall = googleMapAPI
				.requestNearBy(model.getLocation(), model.getRadius(), model.getTypes(),
						model.getName(), model.getKey()))
				.enqueue(new Callback<NearByPojo>() {

					@Override
					public void onResponse(Call<NearByPojo> call,
							Response<NearByPojo> response) {
						// A successful response with an empty body also comes here. Its errorBody
						// is null, so the conversion below throws, and the exception text is
						// reported instead.
						if (response == null || response.body() == null || !response.isSuccessful()) {
							try {
								// Uses the same Gson converter as normal responses, so error JSON
								// is read into a NearByPojo and onFailure gets that object's
								// toString.
								Converter responseConverter = retrofit
										.responseBodyConverter(NearByPojo.class, new Annotation[0]);
								@SuppressWarnings("unchecked")
								final NearByPojo errorReponse = (NearByPojo) responseConverter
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
						if (listener != null) {
							listener.onSuccess(response);
						}
					}

					@Override
					public void onFailure(Call<NearByPojo> call, Throwable t) {
						try {
							// Network errors end here, and so do calls stopped by cancelRequest.
							// Any exception the listener throws is printed, not passed on.
							listener.onFailure(t.toString());
						} catch (Exception exx) {
							exx.printStackTrace();
						}
					}
				});
	}

	/**
	 * Cancels the latest nearby request, so an older category's answer does not come after a newer one.
	 */
	public void cancelRequest() {
		// Only the most recent nearby call is held, so older calls that are still running are not
		// cancelled; directions calls are never cancelled here.
		if (nearByCall != null) {
			if (!nearByCall.isCanceled()) {
				nearByCall.cancel();
			}
		}
	}

	/**
	 * api get directions
	 * 
	 * @param listener
	 * @param model
	 */
	public void requestDirections(final OnGoogleMapAPIDirectionManagerListener listener,
			DirectionModel model) {
		// Each call replaces the stored directions call.
		call = googleMapAPI.requestDirections(model.getOrigin(), model.getDestination(),
				model.getMode(), model.getSensor(), model.isAlternatives());
		call.enqueue(new Callback<DirectionsPojos>() {

			@Override
			public void onResponse(Call<DirectionsPojos> call,
					Response<DirectionsPojos> response) {
				// Handles errors as requestNearBy does, but the error body is parsed into
				// DirectionsPojos.
				if (response == null || response.body() == null || !response.isSuccessful()) {
					try {
						Converter responseConverter = retrofit
								.responseBodyConverter(DirectionsPojos.class, new Annotation[0]);
						DirectionsPojos errorReponse = (DirectionsPojos) responseConverter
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
			public void onFailure(Call<DirectionsPojos> call, Throwable t) {
				// Unlike the nearby path, an exception thrown by the listener here is not caught.
				listener.onFailure(t.toString());
			}
		});
	}

	/** GOOGLE PLACES API LISTENER **/
	public interface OnGoogleMapAPIManagerListener {
		public void onSuccess(Response<NearByPojo> response);

		public void onFailure(String message);
	}

	public interface OnGoogleMapAPIDirectionManagerListener {
		public void onSuccess(Response<DirectionsPojos> response);

		public void onFailure(String message);
	}
}
