/*
 * Root layout of the swipe screen, shown in an overlay window through OverlayWindow. On inflation
 * it finds the angle layout, angle view and indicator children and registers itself as their
 * listener. It then binds the weather, clock and date texts, fills city and country from the
 * device location and starts a weather request, and numbers the angle items. Swipe progress from
 * the angle view is passed on, in order, to the indicator, the theme indicator, the angle layout
 * and SwipeHost, and it also fades the text and suggestion panels. The angle layout and context
 * are held in static fields, so the static getters return whatever the most recently built or
 * inflated instance stored, and the angle layout is null until onFinishInflate has run.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.maps.model.LatLng;
import com.swipe.swipeconflict.view.FloatingActionsMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import unnamed.GeoHelper;
import unnamed.GoogleAnalyticsTracker;
import unnamed.LocationService2;
import unnamed.OverlayWindow;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import unnamed.SwipeHost;
import unnamed.SwipeKeyboardShower;
import unnamed.SwipeMenuListener;
import unnamed.SwipeSearchDialog;
import unnamed.SwipeWeatherListener;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import unnamed.ToastHelper;
import unnamed.WeatherManager;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.WeatherYahooModel;

/**
 * One object acts as the callback for clicks, settings changes, search-dialog dismissal, slider
 * clicks, indicator changes, angle-layout on/off events, drags and angle-view progress, so every
 * listener set up in onFinishInflate points back here.
 */
public class SwipeLayout extends RelativeLayout implements View.OnClickListener, SwipeHost.OnSettingChangeListener, SwipeSearchDialog.DismissCallback, BaseSliderView.OnSliderClickListener, AngleIndicatorView.OnChangeListener, AngleLayout.OnOffListener, AngleLayout.DragItemListener, AngleView.AngleViewClickListener {

	private SwipeSearchDialog dialog;
	private SliderLayout sliderLayout;
	private LinearLayout backgroundLayout, suggestLayout, textLayout;
	private ImageView iconView;
	private TextView headerText, tempText, cityText, countryText, dateText, weatherText;
	private TextClock clockView;
	private FloatingActionsMenu actionsMenu;

	private LatLng location;
	private double latitude, longitude;

	private AngleView angleView;
	private AngleIndicatorView indicatorView;
	private AngleIndicatorViewTheme indicatorTheme;

	public String titleText, subtitleText;
	/**
	 * Starts true, is cleared by showSwipeDialog and is set again by resetViews; onAngleProgress
	 * uses it to choose its index 0 branch.
	 */
	private boolean suggestVisible = true;
	static int animDuration = 250;
	private LocationService2 locationHelper;
	private OverlayWindow touchHandler;
	AngleItemCommon targetItem;
	AngleItemSearch targetSearchItem;
	final WeatherYahooModel weatherModel = new WeatherYahooModel();
	/**
	 * Prefix of a query whose text literal and sub-select initData closes by appending
	 * "'(lat,lng)')". For example, lat 10.5 and lng 106.7 give "...WHERE text='(10.5,106.7)')".
	 */
	String weatherQuery = "select * from weather.forecast where woeid in (SELECT woeid FROM geo.places WHERE text=";

	/**
	 * Both shorter constructors chain to this one, so the static context is assigned here on every
	 * construction and again by the caller.
	 */
	public SwipeLayout(Context context, AttributeSet attributeset, int def) {
		super(context, attributeset, def);
		this.context = context;
	}

	public static TextView getHeaderText(SwipeLayout sl) {
		return sl.headerText;
	}

	public static TextView getTempText(SwipeLayout sl) {
		return sl.tempText;
	}

	public static TextView getWeatherText(SwipeLayout sl) {
		return sl.weatherText;
	}

	public static SwipeSearchDialog getDialog(SwipeLayout sl) {
		return sl.dialog;
	}

	public AngleView getAngleView() {
		return angleView;
	}

	public SwipeLayout(Context context) {
		this(context, null);
		this.context = context;
	}

	public SwipeLayout(Context context, AttributeSet attr) {
		this(context, attr, 0);
		this.context = context;
	}


	private static Context context;
	private static AngleLayout angleLayout;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		angleLayout = this.findViewById(R.id.angle_layout);
		angleLayout.setOnOffListener(this);
		angleView = findViewById(R.id.angleView);
		angleView.setOnAngleChangeListener(this);
		indicatorView = findViewById(R.id.angleIndicatorView);
		indicatorTheme = findViewById(R.id.angleIndicatorViewTheme);
		indicatorView.setOnChangeListener(this);
		// Starts the indicator at index 0.
		indicatorView.setCurrent(0);
		backgroundLayout = findViewById(R.id.layout_background);
		iconView = findViewById(R.id.imageView_swipe_icon);

		bindViews();
		initData();
		// Must be created before attachSwipe, detachSwipe or isSwipeAttached is called, since all
		// three delegate to it.
		touchHandler = new OverlayWindow(0, 0, getContext());
		iconView.setOnClickListener(this);
		SwipeHost.getInstance().setListener(this);
		actionsMenu = findViewById(R.id.multiple_actions);
		actionsMenu.setup(getResources().getDimension(R.dimen.default_margin), getResources().getDimension(R.dimen.menu_percent), 700, new SwipeMenuListener(this));
		actionsMenu.refresh();
	}

	public static AngleLayout getCachedAngleLayout() {
		return angleLayout;
	}

	private void bindViews() {
		tempText = findViewById(R.id.textView_temperature);
		textLayout = findViewById(R.id.layout_text);
		weatherText = findViewById(R.id.textView_weather);
		cityText = findViewById(R.id.textView_city_name);
		countryText = findViewById(R.id.textView_country_name);
		clockView = findViewById(R.id.textClock_clock);
		dateText = findViewById(R.id.textView_date);
		suggestLayout = findViewById(R.id.layout_title2);
		sliderLayout = findViewById(R.id.slider);
		headerText = findViewById(R.id.tv_headtitle);
		// Formats the date once at inflation in the default locale as full weekday, two-digit day,
		// full month name and four-digit year. Unlike the TextClock, it is not refreshed
		// afterwards.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.getDefault());
		dateText.setText(sdf.format(new Date()));
	}

	private void initData() {
		locationHelper = LocationService2.getInstance(getContext());
		// When no provider is available, latitude and longitude keep their 0.0 defaults and
		// location stays null, so the address lookup and weather request are skipped and only an
		// error is logged.
		if (locationHelper.isProviderAvailable()) {
			latitude = locationHelper.getLatitude();
			longitude = locationHelper.getLongitude();
			location = new LatLng(latitude, longitude);
		}
		Log.d(TAG, "initData: lat =" + latitude + " long = " + longitude);
		if (location == null) {
			Log.e(TAG, "onClick: B\u00e2\u0323t location");
		} else {
			String query = weatherQuery.concat("'(" + location.latitude + "," + location.longitude + ")')");
			WeatherYahooModel weatherRequest = null;
			if (query != null) {
				weatherRequest = new WeatherYahooModel(query);
			}
			String address = GeoHelper.getInstance(getContext()).getAddress(getContext(), location);
			if (address != null && address.length() > 0) {
				// Text before the first comma becomes the city, and everything after that comma
				// becomes the country, keeping any leading space. For example, "A, B, C" gives the
				// city "A" and the country " B, C".
				if (address.contains(",")) {
					String[] part = address.split(",");
					cityText.setText(part[0]);
					address = address.substring(part[0].length() + 1, address.length());
					countryText.setText(address);
				} else {
					String[] part = address.split(",");
					cityText.setText(part[0]);
					countryText.setText("");
				}
			}
			// Sent whenever a location exists, even if the address lookup returned null or empty
			// text.
			requestWeather(weatherRequest);
		}

		new HashMap<String, String>().put("Game of Thrones", "http://images.boomsbeat.com/data/images/full/19640/game-of-thrones-season-4-jpg.jpg");
		HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
		Set set = file_maps.keySet();

		// Adds one text slide per map entry, using the key both as the description and as the
		// bundle's "extra" value. The order of the slides follows the map's iteration order.
		for (Object aSet : set) {
			TextSliderView textSliderView = new TextSliderView(getContext());
			textSliderView
					.description((String) aSet)
					.image(file_maps.get(aSet))
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(this);

			textSliderView.bundle(new Bundle());
			textSliderView.getBundle().putString("extra", (String) aSet);

			sliderLayout.addSlider(textSliderView);
		}

		sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
		sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		sliderLayout.setCustomAnimation(new DescriptionAnimation());
		// Time between slide changes, in milliseconds.
		sliderLayout.setDuration(1000 * 1);
		sliderLayout.setPresetTransformer(1);
		ArrayList<AngleItemCommon> items = getAngleLayout().getAngleView().getCommonItems();
		ArrayList<AngleItemSearch> searchItems = getAngleLayout().getAngleView().getSearchItems();
		// Gives each item its list position as its index. After each loop, the target field holds
		// the last item of that list, or stays unchanged if the list is null or empty.
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				targetItem = items.get(i);
				targetItem.setIndex(i);
			}
		}
		if (searchItems != null) {
			for (int i = 0; i < searchItems.size(); i++) {
				targetSearchItem = searchItems.get(i);
				targetSearchItem.setIndex(i);
			}
		}
		Log.d(TAG, "initData: mTargetItem = " + targetItem + " mTargetItem2 =" + targetSearchItem);
	}

	/**
	 * The result arrives through a SwipeWeatherListener that wraps this layout, not as a return
	 * value.
	 */
	public void requestWeather(WeatherYahooModel q) {
		Log.d(TAG, "requestWeather11: vao");
		WeatherManager.getInstance(getContext()).requestWeather2(new SwipeWeatherListener(this), q);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Adds the overlay first and then resets the static angle layout, so it depends on
	 * onFinishInflate having already run.
	 */
	public void attachAndReset() {
		attachSwipe();
		angleLayout.resetLayout();
	}

	public boolean isSwipeAttached() {
		return touchHandler.isShown(this);
	}

	public void attachSwipe() {
		touchHandler.addOverlay(this);
	}

	public void detachSwipe() {
		touchHandler.removeOverlay(this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		ToastHelper.showToast(getContext(), "Clck");
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() != KeyEvent.ACTION_UP)) {
			if (getAngleLayout().getEditState() == 0) {

				angleLayout.close();
				return true;
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onSwitch() {
		detachSwipe();
	}

	@Override
	public void onProgressChanged(float offset) {
		setSwipeBackgroundViewAlpha(offset);
		setSwipeTextViewAlpha(offset);
		setSwipSuggestAlpha(offset);
	}

	public void setSwipeBackgroundViewAlpha(float alpha) {
		// Rounds the alpha down to tenths by truncation. For example, 0.37 becomes (int)3.7 = 3,
		// which gives 0.3, while 1.0 stays 1.0.
		backgroundLayout.setAlpha((int) (alpha * 10) / 10f);
		actionsMenu.setAlpha((int) (alpha * 10) / 10f);
	}

	public void setSwipeTextViewAlpha(float alpha) {
		textLayout.setAlpha((int) (alpha * 10) / 10f);
	}

	public void setSwipSuggestAlpha(float alpha) {
		suggestLayout.setAlpha((int) (alpha * 10) / 10f);
	}


	public void setAlphaBrightness(int alpha) {


	}

	public void setIsBrightness(boolean isBrightness) {
		// Only forwards the flag to SwipeHost's enabled state.
		SwipeHost.getInstance().setEnabled(isBrightness);
	}

	public static AngleLayout getAngleLayout() {
		return angleLayout;
	}

	private static final String TAG = "SwipeLayout";

	@Override
	public void onClick(View v) {
		// opens the map screen
		Log.e(TAG, "onClick: Click toi dang o day!!!!");
		getAngleLayout().close();
		Intent intent = new Intent(getContext(), MapsActivity.class);
		// getContext() here need not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
		// when starting an activity from such a context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	@Override
	public void onAngleProgress(int index, float cp) {
		indicatorView.updateIndicator(index, cp);
		indicatorTheme.updateAngles(index, cp);
		angleLayout.onAngleProgress(index, cp);
		SwipeHost.getInstance().onUpdate(getContext(), index, cp);
		if (getAngleLayout().getAngleView().getPositionState() == 2) {
			if (index == 2) {
				textLayout.setVisibility(GONE);
				textLayout.setAlpha(cp);
				suggestLayout.setAlpha(1 - cp);
				suggestLayout.setVisibility(GONE);
			} else if (index == 0 && suggestVisible) {
				textLayout.setVisibility(VISIBLE);
				textLayout.setAlpha(1 - cp);
				suggestLayout.setVisibility(GONE);
				suggestLayout.setAlpha(cp);
			} else if (index == 0) {
				suggestLayout.setVisibility(GONE);
				suggestLayout.setAlpha(0);
			}
		}
	}

	/**
	 * Restores the panel state that showSwipeDialog changed; onDismiss calls it when the search
	 * dialog closes.
	 */
	public void resetViews() {
		textLayout.setVisibility(VISIBLE);
		suggestLayout.setVisibility(GONE);
		suggestVisible = true;
	}

	/**
	 * Hides the text panel and opens the search dialog as a full-screen, untitled, centred overlay
	 * window. The window type depends on the API level: application overlay from O, system error
	 * from JELLY_BEAN_MR2, and toast below that. The keyboard is brought up by SwipeKeyboardShower
	 * 600 ms after show. Clearing suggestVisible makes later index 0 progress take the branch that
	 * keeps the suggestion panel hidden.
	 */
	public void showSwipeDialog() {
		textLayout.setVisibility(INVISIBLE);

		dialog = new SwipeSearchDialog(new ContextThemeWrapper(getContext(), R.style.AppTheme_NoBackground));
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
		} else {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
		}
		// The same value is passed as flags and mask, so only fullscreen and watch-outside-touch
		// change and the other window flags are kept.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.show();
		new Handler().postDelayed(new SwipeKeyboardShower(this), 600);
		dialog.setDismissCallback(this);
		suggestVisible = false;
	}

	@Override
	public void onIndexChanged(int index) {
		angleView.setViewsIndex(index);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		ToastHelper.showToast(getContext(), "Suggest iFindy!!");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d(TAG, "onTouchEvent:D\u01a1n vao");
		GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Swipe Screen", "Search Swipe Screen", "Click Outside Sheel to Close Swipe");
		angleLayout.close();
		SwipeHost.getInstance().onStart(getContext());

		return super.onTouchEvent(event);
	}

	@Override
	public void onDismiss() {
		resetViews();
	}

}
