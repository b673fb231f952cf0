/*
 * A bottom panel for the directions screen that shows a route's travel time and distance,
 * favourite and private toggles, a driving-mode button, and an expandable area holding a list of
 * direction steps and a list of bus steps. create() inflates the layout, and onFinishInflate()
 * looks up the child views, loads the animations and makes the panel the click handler of its four
 * buttons. show() and hide() attach the panel to and detach it from the container given to
 * create(). onClick() records an analytics event for three of the buttons and forwards every tap
 * to the BottomMapListener, so that listener must be set before the user can tap.
 */
package vn.dortalor.mapswipe.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.GoogleAnalyticsTracker;
import unnamed.NamedValue;
import unnamed.NearbyPlacesAdapter;
import unnamed.StepListAdapter;
import vn.dortalor.mapswipe.R;

/**
 * Acts as its own click listener: every button wired in onFinishInflate() reaches onClick(), which
 * tells the buttons apart by view id.
 */
public class CustomViewGroupDirectMapBottom extends RelativeLayout implements View.OnClickListener{
    /**
     * Each panel keeps the container its create() call was given; show() and hide() act on it.
     * appContext is set by the constructor and again by create().
     */
    private ViewGroup parentContainer;
    private Context appContext;

    /**
     * Filled by setRouteInfo(); these and the other view fields stay null until onFinishInflate()
     * runs, so any method that touches a view needs an inflated panel.
     */
    private TextView durationText;
    private TextView distanceText;

    private ImageView favouriteButton;
    private ImageView privateButton;
    private ImageView expandToggleImage;
    private ImageView drivingModeButton;

    private LinearLayout bottomPanelLeft;
    private LinearLayout bottomPanelRight;

    private RelativeLayout expandableLayout;
    private RelativeLayout summaryLayout;
    private RelativeLayout detailsLayout;

    /**
     * Shows NamedValue rows through a NearbyPlacesAdapter set by setTextLayoutStepBus().
     */
    private ListView stepBusList;

    private StepListAdapter directionsAdapter;

    private NearbyPlacesAdapter stepBusAdapter;

    /**
     * Shows direction step strings through a StepListAdapter set by setTextLayoutDirections().
     */
    private ListView  directionsList;

    /**
     * Starts false, so the first tap on the expand toggle expands; only onClick() flips it, and it
     * never reads the actual visibility of expandableLayout.
     */
    boolean isExpanded;

    private Animation slideUpAnim;
    private Animation slideDownAnim;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;

    /**
     * The getters return the last values passed to setRouteInfo() or the setters, and null before
     * either is called.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Hold the strings setRouteInfo() last stored, readable even for keys that leave the TextViews
     * unchanged.
     */
    private String duration;
    private String distance;
    /**
     * Slide-in and slide-out from the bottom, loaded in onFinishInflate(); show() and hide() run
     * them on the container, not on the panel itself.
     */
    private Animation showAnim;
    private Animation hideAnim;

    /**
     * Set by show() and hide() even when they change nothing because the panel is already attached
     * or detached.
     */
    boolean isShown;

    /**
     * Package-visible; onClick() calls it with no null check, so it must be set before the first
     * tap.
     */
    BottomMapListener listener;

    public void setOnCLickForCustomViewBottomListerner(BottomMapListener listener){
        this.listener = listener;
    }

    /**
     * Each of the three buttons maps to one callback, and the toggle calls onExpandClick or
     * onCollapseClick depending on isExpanded, before the view changes.
     */
    public interface BottomMapListener{
        void onFavouriteClick();
        void onPrivateClick();
        void onDrivingModeClick();
        void onExpandClick();
        void onCollapseClick();
    }

    public CustomViewGroupDirectMapBottom(Context context) {
        super(context);
        appContext = context;
    }

    public CustomViewGroupDirectMapBottom(Context context, AttributeSet attrs) {

        super(context, attrs);
        appContext = context;

    }

    public CustomViewGroupDirectMapBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = context;
    }

    /**
     * The layout root must be this class, or the cast fails. With a null root the view starts
     * unattached and waits for show(). The parent is kept both in the panel's field and as the tag.
     */
    public static CustomViewGroupDirectMapBottom create(Context context, ViewGroup parent) {
        //. Using our layout
        CustomViewGroupDirectMapBottom bottom = (CustomViewGroupDirectMapBottom) LayoutInflater.from(context).inflate(R.layout.custom_view_group_direct_map_bottom, null);
        // While this is null, show() and hide() do nothing.
        bottom.parentContainer = parent;
        bottom.appContext = context;
        bottom.setTag(parent);
        return bottom;
    }

    public void show() {
        isShown = true;

        // Adds the panel only when it has no parent, so a second show() does not add it twice; the
        // slide-in runs on the whole container.
        if (this.getParent() == null && parentContainer != null) {
            parentContainer.addView(this);
            parentContainer.startAnimation(showAnim);
        }
    }

    /**
     * INVISIBLE keeps the button's space, so the layout does not shift when the button is shown or
     * hidden.
     */
    public void showDrivingModeButton() {
        drivingModeButton.setVisibility(VISIBLE);
    }

    public void hideDrivingModeButton() {
        drivingModeButton.setVisibility(INVISIBLE);
    }

    public void hide() {
        isShown = false;

        // The slide-out starts on the container before the panel is removed; if the panel is
        // already detached, nothing happens.
        if (this.getParent() != null && parentContainer != null) {
            parentContainer.startAnimation(hideAnim);
            parentContainer.removeView(this);
        }
    }

    public void setFavouriteOn() {
        favouriteButton.setImageResource(R.mipmap.fav_on);
    }

    public void setFavouriteOff() {
        favouriteButton.setImageResource(R.mipmap.fav_off);
    }

    public void setPrivateOn() {
        privateButton.setImageResource(R.mipmap.unlock);
    }

    public void setPrivateOff() {
        privateButton.setImageResource(R.mipmap.lock);
    }

    /**
     * Sets the favourite icon to off and the private icon to the same image setPrivateOn() uses.
     */
    public void resetIcons() {
        favouriteButton.setImageResource(R.mipmap.fav_off);
        privateButton.setImageResource(R.mipmap.unlock);
    }

    /**
     * Stores both values first, so getDuration() and getDistance() change for any key, while the
     * TextViews change only for the eight keys listed. A null key throws NullPointerException from
     * the string switch. For example, key "KEY_EDT2" with "12 min" and "5 km" shows both values,
     * while key "9" only stores them.
     */
    public void setRouteInfo(String key, String travelTime, String distance) {
        setDistance(distance);
        setDuration(travelTime);
        switch (key) {
            case "KEY_EDT1": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "KEY_EDT2": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "KEY_EDT3": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "4": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "5": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "6": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "7": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
            case "8": {
                durationText.setText(travelTime);
                distanceText.setText(distance);
                break;
            }
        }
    }

    /**
     * Uses appContext, which the constructor has always set before inflation reaches
     * onFinishInflate.
     */
    private void initAnimations() {
        slideUpAnim = AnimationUtils.loadAnimation(appContext, R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(appContext, R.anim.slide_down);
        fadeInAnim = AnimationUtils.loadAnimation(appContext, R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(appContext, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Branches by view id; each of the first three branches sends an analytics event before
        // calling the listener.
        if (v.getId() == R.id.fav_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(appContext).sendEvent(appContext, "Map Screen", "Direction Screen", "Click Button Favourite");
            //GA
            listener.onFavouriteClick();
        } else if (v.getId() == R.id.private_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(appContext).sendEvent(appContext, "Map Screen", "Direction Screen", "Click Button Private");
            //GA
            listener.onPrivateClick();
        } else if (v.getId() == R.id.driving_mode_button) {
            //GA
            GoogleAnalyticsTracker.getInstance(appContext).sendEvent(appContext, "Map Screen", "Direction Screen", "Click Driving Mode Button");
            //GA

            listener.onDrivingModeClick();
            // Runs after onDrivingModeClick() returns and animates the container this panel was
            // created with, so parentContainer must be non-null here.
            parentContainer.startAnimation(slideDownAnim);
        } else if (v.getId() == R.id.expandToggle) {
            // The listener is told before the flag flips and the view changes, so during the
            // callback isExpanded still holds the old value. For example, from the start state a
            // tap calls onExpandClick(), sets the flag to true, shows expandableLayout and turns
            // the arrow to point down.
            if (isExpanded) {
                this.listener.onCollapseClick();
                isExpanded = false;
                expandableLayout.setVisibility(GONE);
                expandToggleImage.setImageDrawable(getResources().getDrawable(R.mipmap.up_arrow_white));
            } else {
                this.listener.onExpandClick();
                isExpanded = true;
                expandableLayout.setVisibility(VISIBLE);
                expandToggleImage.setImageDrawable(getResources().getDrawable(R.mipmap.down_arrow_white));
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initAnimations();
        // These ids must exist in the inflated layout, because the click wiring below calls
        // methods on the views without null checks.
        expandToggleImage = (ImageView) findViewById(R.id.expandToggle);
        expandableLayout = (RelativeLayout) findViewById(R.id.expandableLayout);
        directionsList = (ListView) findViewById(R.id.directionsList);
        showAnim = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_bottom);
        hideAnim = AnimationUtils.loadAnimation(appContext, R.anim.slide_out_bottom);

        bottomPanelRight = (LinearLayout) findViewById(R.id.bottom_panel_right);
        bottomPanelLeft = (LinearLayout) findViewById(R.id.bottom_panel_left);

        detailsLayout = (RelativeLayout) findViewById(R.id.detailsLayout);
        summaryLayout = (RelativeLayout) findViewById(R.id.summary);
        stepBusList = (ListView) findViewById(R.id.stepBusList);

        distanceText = (TextView) findViewById(R.id.distanceText);
        durationText = (TextView) findViewById(R.id.durationText);

        favouriteButton = (ImageView) findViewById(R.id.fav_button);
        privateButton = (ImageView) findViewById(R.id.private_button);
        drivingModeButton = (ImageView) findViewById(R.id.driving_mode_button);

        // Only these four views report to onClick(); this class gives no click handling to the
        // other children.
        favouriteButton.setOnClickListener(this);
        privateButton.setOnClickListener(this);
        drivingModeButton.setOnClickListener(this);
        expandToggleImage.setOnClickListener(this);
    }

    /**
     * The button is hidden with INVISIBLE and keeps its space, but the details use GONE, so the
     * layout closes that gap.
     */
    public void hideDrivingButtonAndDetails() {
        drivingModeButton.setVisibility(INVISIBLE);
        detailsLayout.setVisibility(GONE);
    }

    public void showDetails() {
        detailsLayout.setVisibility(VISIBLE);
    }

    /**
     * Sets both layouts in one call; the single-layout methods below change one layout and leave
     * the other as it was.
     */
    public void showSummaryHideDetails() {
        summaryLayout.setVisibility(VISIBLE);
        detailsLayout.setVisibility(GONE);
    }

    public void showDetailsHideSummary() {
        summaryLayout.setVisibility(GONE);
        detailsLayout.setVisibility(VISIBLE);
    }

    public void hideSummary() {
        summaryLayout.setVisibility(GONE);
    }

    public void showSummary() {
        summaryLayout.setVisibility(VISIBLE);
    }

    /**
     * Builds a new adapter on each call instead of updating the old one; this one takes
     * getContext(), while the directions list uses appContext.
     */
    public void setTextLayoutStepBus(ArrayList<NamedValue>data) {
        stepBusAdapter = new NearbyPlacesAdapter(data, getContext());
        stepBusList.setAdapter(stepBusAdapter);
    }

    public void setTextLayoutDirections(ArrayList<String>data) {
        directionsAdapter = new StepListAdapter(appContext, data);
        directionsList.setAdapter(directionsAdapter);
    }
}
