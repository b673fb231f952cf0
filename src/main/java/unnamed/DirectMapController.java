/*
 * Wraps a pair of custom views shown at the top and bottom of the map for directions, and relays
 * their click callbacks to listeners that callers register. One shared instance is created per
 * process through getInstance, and setup must run before any other method, because every view call
 * goes through topView or bottomView, which stay null until then. Top-view events such as search,
 * mode choice, back and transport change go to topListener. Bottom-view clicks go to
 * bottomListener. Back, either from the top view or from the hardware key, hides both views.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.CustomViewGroupDirectMapBottom;
import vn.dortalor.mapswipe.map.CustomViewGroupDirectMapTop;

public class DirectMapController implements KeyEventHandler,
        CustomViewGroupDirectMapBottom.BottomMapListener,
        CustomViewGroupDirectMapTop.TopMapListener{
    private Context context;
    /**
     * Shared instance that getInstance creates the first time it is asked and returns on every
     * later call.
     */
    private static DirectMapController instance;
    private CustomViewGroupDirectMapTop topView;
    private CustomViewGroupDirectMapBottom bottomView;
    private CustomViewGroupDirectMapTop.TopMapListener topListener;
    private CustomViewGroupDirectMapBottom.BottomMapListener bottomListener;
    Animation topAnimation, bottomAnimation;

    public DirectMapController(Context context) {
        this.context = context;
    }

    /**
     * Only the context passed on the first call is kept; later callers get the same controller
     * whatever context they pass.
     */
    public static DirectMapController getInstance(Context context){
        if(instance == null){
            instance = new DirectMapController(context);
        }
        return instance;
    }

    /**
     * Builds both custom views inside the given containers and registers this controller as their
     * click listener, so the callbacks below are fed by these views.
     */
    public void setup(ViewGroup viewGroupTop, ViewGroup viewGroupBottom){
        this.topView = CustomViewGroupDirectMapTop.create(context, viewGroupTop);
        topView.setOnClickForCustomViewTopListerner(this);
        this.bottomView = CustomViewGroupDirectMapBottom.create(context, viewGroupBottom);
        bottomView.setOnCLickForCustomViewBottomListerner(this);

        // Both animations are loaded once here and replayed by startAnimations; calling that
        // before setup passes null animations.
        topAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_animation_show);
        bottomAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down_animation_show);
    }

    /**
     * Uses the custom views' own show(), unlike showViews, which only sets the visibility flag.
     */
    public void refreshViews(){
        this.topView.show();
        bottomView.show();
    }

    public void hideViews(){
        this.topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }

    public void showViews(){
        this.topView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the custom views' hide(), the same reset used by back handling, unlike hideViews, which
     * only sets them GONE.
     */
    public void resetViews(){
        this.topView.hide();
        bottomView.hide();
    }

    public void setFavouriteOn(){
        this.bottomView.setFavouriteOn();
    }

    public void setFavouriteOff(){
        this.bottomView.setFavouriteOff();
    }

    public void setPrivateOn(){
        this.bottomView.setPrivateOn();
    }

    public void setPrivateOff(){
        this.bottomView.setPrivateOff();
    }

    public void resetIcons(){
        this.bottomView.resetIcons();
    }

    public void setTopListener(CustomViewGroupDirectMapTop.TopMapListener listener){
        this.topListener = listener;
    }

    public void setBottomListener(CustomViewGroupDirectMapBottom.BottomMapListener listener){
        this.bottomListener = listener;
    }

    public void showDrivingModeButton(){
        this.bottomView.showDrivingModeButton();

    }
    public void hideDrivingModeButton(){
        this.bottomView.hideDrivingModeButton();
    }

    public void updateTop(String key, String place) {
        this.topView.setPlaceTexts(key, place);
    }

    public void updateBottom(String key, String duration, String distance) {
        this.bottomView.setRouteInfo(key, duration, distance);
    }

    @Override
    public void onPlaceSearch(String result) {
        // Forwarded as is; setTopListener must have been called first, since a null topListener
        // throws here and in the other top callbacks.
        this.topListener.onPlaceSearch(result);
    }

    @Override
    public void onModeSelected(int mode) {
        this.topListener.onModeSelected(mode);
    }

    @Override
    public void onBackClick() {
        // The views are reset before the listener hears of the back click, so the listener sees
        // them already hidden.
        this.resetViews();
        this.topListener.onBackClick();
    }

    @Override
    public void onTransportChanged() {
        this.topListener.onTransportChanged();
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent ev) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.resetViews();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Bus clicks from the top view are accepted and dropped; nothing is forwarded.
     */
    @Override
    public void onBusClick() {

    }

    public String getDistanceText(){
        return bottomView.getDistance();
    }

    public String getDurationText(){
        return bottomView.getDuration();
    }

    @Override
    public void onExpandClick() {
        // Bottom-view clicks are forwarded to bottomListener, which must be set through
        // setBottomListener before the first click.
        this.bottomListener.onExpandClick();
    }

    @Override
    public void onCollapseClick() {
        this.bottomListener.onCollapseClick();
    }

    public String getOriginText() {
        return topView.getTextOrigin();
    }

    @Override
    public void onFavouriteClick() {
        this.bottomListener.onFavouriteClick();
    }

    @Override
    public void onPrivateClick() {
        this.bottomListener.onPrivateClick();
    }

    @Override
    public void onDrivingModeClick() {
        this.bottomListener.onDrivingModeClick();
    }

    public void startAnimations() {
        this.topView.startAnimation(topAnimation);
        this.bottomView.startAnimation(bottomAnimation);
    }
    public void hideBottomInfo(){
        this.bottomView.hideDrivingButtonAndDetails();
    }
    public void showBottomInfo(){
        this.bottomView.showDetails();
    }


    public void setDirections(ArrayList<String> instructions) {
        this.bottomView.setTextLayoutDirections(instructions);
    }

    /**
     * Swaps the bottom view to its summary and hides the step details; showBottomSteps does the
     * opposite swap.
     */
    public void hideBottomSteps(){
        this.bottomView.showSummaryHideDetails();
    }

    public void showBottomSteps(){
        this.bottomView.showDetailsHideSummary();
    }

    /**
     * Toggles only the summary part and leaves the details as they are.
     */
    public void hideBottomRoute(){
        this.bottomView.hideSummary();
    }

    public void showBottomRoute(){
        this.bottomView.showSummary();
    }

    public void setSteps( ArrayList<NamedValue> stepBuses) {
        this.bottomView.setTextLayoutStepBus(stepBuses);
    }
}
