/*
 * A top panel for the directions screen with back, car, bike, walk and bus buttons, two place
 * fields for origin and destination, and a swap button. create() inflates the layout.
 * onFinishInflate() looks up the children, loads the animations, builds a half-turn rotation for
 * the swap icon, wires every button to onClick() and preselects the mode button that matches
 * MapsActivity.travelMode. Taps go to the TopMapListener as a mode index or a search key, and
 * setPlaceTexts() later writes the chosen places back into the two fields. show() and hide()
 * attach and detach the panel through the container given to create().
 */
package vn.dortalor.mapswipe.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.GoogleAnalyticsTracker;
import unnamed.SwapAnimationListener;
import unnamed.SwapTextInterpolator;
import vn.dortalor.mapswipe.R;

public class CustomViewGroupDirectMapTop extends RelativeLayout implements View.OnClickListener {
    /**
     * The container this panel's create() call was given.
     */
    private ViewGroup parentContainer;

    private ImageView carButton;
    private ImageView bikeButton;
    private ImageView busButton;
    private ImageView walkButton;
    private ImageView backButton;
    private Animation showAnim;
    private Animation hideAnim;
    /**
     * Loaded from the same resource as hideAnim but kept as a separate object; it runs on the
     * container for a back tap and on the second place field during a swap.
     */
    private Animation backAnim;
    /**
     * Each swap tap gives it a new interpolator and listener built from this panel before it runs
     * on the first place field.
     */
    private Animation swapAnim;

    private RelativeLayout searchOneLayout;
    private RelativeLayout searchTwoLayout;

    private TextView destinationText;
    private TextView originText;

    private ImageView swapButton;

    /**
     * Turns the swap icon from 0 to 180 degrees about its center in 300 ms and holds the end pose;
     * it always starts at 0, so repeated taps replay the same half turn.
     */
    private RotateAnimation rotateAnim;

    /**
     * Read from resources in onFinishInflate(); setPlaceTexts() writes it into the origin field
     * for every key that sets both fields.
     */
    private String currentLocationText;

    private Context context;

    /**
     * Static accessors that take the panel as an argument and give other classes access to the
     * private swapped flag and the two text fields.
     */
    public static boolean isSwapped(CustomViewGroupDirectMapTop customViewGroupDirectMapTop){
        return customViewGroupDirectMapTop.swapped;
    }
    /**
     * Returns the value it has just assigned.
     */
    public static boolean setSwapped(CustomViewGroupDirectMapTop customViewGroupDirectMapTop, boolean swapped){
        return customViewGroupDirectMapTop.swapped = swapped;
    }

    public static TextView getDestinationText(CustomViewGroupDirectMapTop customViewGroupDirectMapTop){
        return customViewGroupDirectMapTop.destinationText;
    }

    public static TextView getOriginText(CustomViewGroupDirectMapTop customViewGroupDirectMapTop){
        return customViewGroupDirectMapTop.originText;
    }

    /**
     * Starts false; nothing in this class changes it except setSwapped().
     */
    private boolean swapped;

    /**
     * onModeSelected gets 0 for car, 1 for bike, 2 for walk and 3 for bus; onPlaceSearch gets
     * "KEY_EDT2" for the first field and "KEY_EDT3" for the second.
     */
    public interface TopMapListener {
        void onModeSelected(int index);

        void onPlaceSearch(String key);

        void onBackClick();
        void onBusClick();
        void onTransportChanged();
    }

    /**
     * Public, and also set through setOnClickForCustomViewTopListerner(); onClick() uses it
     * without a null check, so it must be set before any tap.
     */
    public TopMapListener listener;

    public CustomViewGroupDirectMapTop(Context context) {
        super(context);
        this.context = context;
    }

    public CustomViewGroupDirectMapTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomViewGroupDirectMapTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Stores the parent in the panel's field and as the tag. The layout root must be this class for
     * the cast to succeed.
     */
    public static CustomViewGroupDirectMapTop create(Context context, ViewGroup parent) {
        //. Using our layout
        CustomViewGroupDirectMapTop top = (CustomViewGroupDirectMapTop) LayoutInflater.from(context).inflate(R.layout.custom_view_group_direct_map_top, null);
        // Stays null when a panel is built without create(), and then show() and hide() do
        // nothing.
        top.parentContainer = parent;
        top.setTag(parent);
        return top;
    }

    public void show() {
        // Attaches only when the panel is detached and a container exists, then slides the whole
        // container in from the top.
        if (this.getParent() == null && parentContainer != null) {
            parentContainer.addView(this);
            parentContainer.startAnimation(showAnim);
        }
    }

    public void hide() {
        // The slide-out starts on the container just before the panel leaves it.
        if (this.getParent() != null && parentContainer != null) {
            parentContainer.startAnimation(hideAnim);
            parentContainer.removeView(this);
        }
    }

    /**
     * Each of the four select methods marks exactly one mode button selected and clears the other
     * three.
     */
    public void selectCar() {
        carButton.setSelected(true);
        bikeButton.setSelected(false);
        walkButton.setSelected(false);
        busButton.setSelected(false);
    }

    public void selectBike() {
        carButton.setSelected(false);
        bikeButton.setSelected(true);
        walkButton.setSelected(false);
        busButton.setSelected(false);
    }

    public void selectWalk() {
        carButton.setSelected(false);
        bikeButton.setSelected(false);
        walkButton.setSelected(true);
        busButton.setSelected(false);
    }

    public void selectBus() {
        carButton.setSelected(false);
        bikeButton.setSelected(false);
        walkButton.setSelected(false);
        busButton.setSelected(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every constructor sets context before inflation reaches this point, so it can be used
        // here.
        currentLocationText = context.getString(R.string.your_location);
        showAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        hideAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        backAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        swapAnim = AnimationUtils.loadAnimation(context, R.anim.fade_long);

        busButton = (ImageView) findViewById(R.id.bus_button);
        carButton = (ImageView) findViewById(R.id.car_button);
        bikeButton = (ImageView) findViewById(R.id.bike_button);
        walkButton = (ImageView) findViewById(R.id.walk_button);
        backButton = (ImageView) findViewById(R.id.back_button);

        searchOneLayout = (RelativeLayout) findViewById(R.id.search_one);
        searchTwoLayout = (RelativeLayout) findViewById(R.id.search_two);

        originText = (TextView) findViewById(R.id.original);
        destinationText = (TextView) findViewById(R.id.destination);

        rotateAnim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(300);
        rotateAnim.setFillAfter(true);

        swapButton = (ImageView) findViewById(R.id.swap);

        busButton.setOnClickListener(this);
        walkButton.setOnClickListener(this);
        bikeButton.setOnClickListener(this);
        carButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        searchOneLayout.setOnClickListener(this);
        searchTwoLayout.setOnClickListener(this);
        swapButton.setOnClickListener(this);

        // MapsActivity.travelMode must be non-null when the layout is inflated. Only "driving",
        // "bicycling", "walking" and "transit" select a button; any other value leaves all four
        // unselected.
        if (MapsActivity.travelMode.equals("driving")) {
            selectCar();
        } else if (MapsActivity.travelMode.equals("bicycling")) {
            selectBike();
        } else if (MapsActivity.travelMode.equals("walking")) {
            selectWalk();
        } else if (MapsActivity.travelMode.equals("transit")) {
            selectBus();
        }
    }

    @Override
    public void onClick(View v) {
        // Starts the slide-out on the container and then hands control to the listener; the panel
        // is not removed here.
        if (v.getId() == R.id.back_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Back Button Direct");
            //GA
            parentContainer.startAnimation(backAnim);
            listener.onBackClick();
        } else if (v.getId() == R.id.search_one) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Relaytive Search Place 1");
            //GA
            this.listener.onPlaceSearch("KEY_EDT2");
        } else if (v.getId() == R.id.search_two) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Relaytive Search place 2");
            //GA
            this.listener.onPlaceSearch("KEY_EDT3");
        } else if (v.getId() == R.id.car_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Car Image");
            //GA
            this.listener.onModeSelected(0);

            // The listener hears the new mode before the buttons change, so during onModeSelected
            // the old button still shows as selected.
            this.selectCar();

        } else if (v.getId() == R.id.bike_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Bicyc Image");
            //GA
            this.listener.onModeSelected(1);

            this.selectBike();

        } else if (v.getId() == R.id.bus_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Bus Image");
            //GA
            this.listener.onModeSelected(3);

            // Bus is the only mode with a second callback, sent after onModeSelected(3) and before
            // the bus button is selected.
            this.listener.onBusClick();

            this.selectBus();

        } else if (v.getId() == R.id.walk_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Walking Image");
            //GA
            listener.onModeSelected(2);

            this.selectWalk();

        } else if (v.getId() == R.id.swap) {
            // Three animations start in the same call: the icon turns, the first field runs
            // swapAnim with a new SwapTextInterpolator and SwapAnimationListener built from this
            // panel, and the second field runs backAnim. This method changes no text itself.
            swapButton.startAnimation(rotateAnim);
            swapAnim.setInterpolator(new SwapTextInterpolator(this));
            swapAnim.setAnimationListener(new SwapAnimationListener(this));
            searchOneLayout.startAnimation(swapAnim);
            searchTwoLayout.startAnimation(backAnim);
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Direction Screen", "Click Swap Place Image");
            //GA
        }
    }

    public void setOnClickForCustomViewTopListerner(TopMapListener listener) {
        this.listener = listener;
    }

    /**
     * Key "KEY_EDT1" and keys "4" to "8" put the current-location label in the origin and the
     * place in the destination. "KEY_EDT2" changes only the origin and "KEY_EDT3" only the
     * destination, matching the keys onClick() sends for the two fields. Any other key changes
     * nothing, and a null key throws NullPointerException. For example, ("KEY_EDT3", "Airport")
     * leaves the origin as it was and shows "Airport" as the destination.
     */
    public void setPlaceTexts(String key, String place) {
        switch (key) {
            case "KEY_EDT1": {
                originText.setText(currentLocationText);
                destinationText.setText(place);
                break;
            }
            case "KEY_EDT2": {
                originText.setText(place);
                break;
            }
            case "KEY_EDT3": {
                destinationText.setText(place);
                break;
            }
            case "4": {
                originText.setText(currentLocationText);
                destinationText.setText(place);
                break;
            }
            case "5": {
                originText.setText(currentLocationText);
                destinationText.setText(place);
                break;
            }
            case "6": {
                originText.setText(currentLocationText);
                destinationText.setText(place);
                break;
            }
            case "7": {
                originText.setText(currentLocationText);
                destinationText.setText(place);
                break;
            }
            case "8": {
                originText.setText(currentLocationText);
                destinationText.setText(place);
                break;
            }
        }
    }

    /**
     * Returns the origin field's current text without leading or trailing whitespace, whether it
     * was set by setPlaceTexts() or by anything else.
     */
    public String getTextOrigin() {
        return originText.getText().toString().trim();
    }
}
