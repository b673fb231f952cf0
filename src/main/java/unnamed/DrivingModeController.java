/*
 * Drives the turn-by-turn driving screen through a top view and a bottom view created in setup.
 * start shows both views and stop hides them, and the back key also calls stop. Setters push
 * distance, speed, time and direction text into the views. The bottom view's exit click is
 * forwarded to bottomListener. One shared instance is handed out by getInstance.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.dortalor.mapswipe.map.CustomViewGroupDrivingModeBottom;
import vn.dortalor.mapswipe.map.CustomViewGroupDrivingModeTop;

public class DrivingModeController implements KeyEventHandler,
        CustomViewGroupDrivingModeBottom.DrivingModeBottomListener{
    private Context context;
    CustomViewGroupDrivingModeTop topView;
    CustomViewGroupDrivingModeBottom bottomView;
    CustomViewGroupDrivingModeBottom.DrivingModeBottomListener bottomListener;
    private static DrivingModeController instance;
    /**
     * True between start and stop; it is written by those two methods and read nowhere in this
     * class.
     */
    boolean bottomShown;
    Callback callback;
    public interface Callback {

    }

    public void setBottomListener(CustomViewGroupDrivingModeBottom.DrivingModeBottomListener listener){
        this.bottomListener = listener;
    }

    public DrivingModeController(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is the one kept for the life of the instance.
     */
    public static DrivingModeController getInstance(Context context){
        if(instance == null){
            instance = new DrivingModeController(context);
        }
        return instance;
    }

    /**
     * Must run before start, stop or any setter, since they dereference the views created here; it
     * also makes this controller the bottom view's click listener.
     */
    public void setup(ViewGroup viewGroupTop, ViewGroup viewGroupDownView){
        this.topView = CustomViewGroupDrivingModeTop.create(context, viewGroupTop);
        this.bottomView = CustomViewGroupDrivingModeBottom.create(context, viewGroupDownView);
        this.bottomView.setOnCLickForCustomViewDrivingModeBottomListerner(this);
    }

    public void start(){
        topView.show();
        bottomShown = true;
        this.bottomView.show();
    }

    public void stop(){
        topView.hide();
        bottomShown = false;
        this.bottomView.hide();
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent ev) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.stop();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    public void setBottomInfo(String distance, String time){
        this.bottomView.setTitle(distance, time);
    }

    public void clearDirection(){
        this.topView.clearDirection();
    }

    public void setSpeed(Double value){
        this.bottomView.setTextSpeed(value);
    }

    public void setDirection(String step) {
        this.topView.setTextDirect(step);
    }

    public void setDirectionList(ArrayList<String> steps){
        this.topView.setArrayChiDan(steps);
    }

    public void showRoutesList(){
        this.topView.showRoutesList();
    }

    public void showDirectionDetails(){
        this.topView.showDirectionDetails();
    }

    public void setDistance(double distance) {
        this.topView.setTextDirectDring(distance);
    }

    @Override
    public void onExitClick() {
        // setBottomListener must be called before the exit button can be pressed, or this throws
        // on a null listener.
        this.bottomListener.onExitClick();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
