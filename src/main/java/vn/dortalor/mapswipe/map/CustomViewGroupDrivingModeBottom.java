/*
 * A bottom bar for driving mode that shows a title built from time and distance, the current
 * speed, and an exit button. create() records the parent in a static container shared by every
 * instance and then inflates the layout, whose onFinishInflate() loads the slide-in animation and
 * finds the views. show() adds the bar to that container with a slide from the bottom, and hide()
 * removes it without animation. The exit tap restores the status bar before calling the listener.
 */
package vn.dortalor.mapswipe.map;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import unnamed.GoogleAnalyticsTracker;
import vn.dortalor.mapswipe.R;

public class CustomViewGroupDrivingModeBottom extends RelativeLayout implements View.OnClickListener {
    /**
     * Static, so each create() call replaces it for all instances; show() and hide() act on
     * whichever container was set last.
     */
    public static ViewGroup container;

    Animation slideInAnim;

    Button exitButton;

    TextView titleText;
    TextView speedText;
    private Context context;

    public DrivingModeBottomListener listener;

    public CustomViewGroupDrivingModeBottom(Context context) {
        super(context);
        this.context = context;
    }

    public CustomViewGroupDrivingModeBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomViewGroupDrivingModeBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public static CustomViewGroupDrivingModeBottom create(Context context, ViewGroup parent) {
        container = parent;

        //. Using our layout
        CustomViewGroupDrivingModeBottom bottom = (CustomViewGroupDrivingModeBottom) LayoutInflater.from(context).inflate(R.layout.custom_view_group_driving_mode_bottom, null);
        bottom.setTag(parent);
        return bottom;
    }

    public void show() {
        if (this.getParent() == null && container != null) {
            container.addView(this);
            container.startAnimation(slideInAnim);
        }
    }

    public void hide() {
        if (this.getParent() != null && container != null) {
            container.removeView(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);

        exitButton = (Button) findViewById(R.id.exit_button);
        exitButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titleText);
        speedText = (TextView) findViewById(R.id.speed);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit_button) {
            // context must be an Activity for this cast; the status bar gets its theme colour back
            // on API 21 and above before the listener is told to exit.
            Window window = ((Activity) context).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.colorTheme));
            }
            //GA
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Driving Mode Screen", "Click Exit");

            //GA
            this.listener.onExitClick();
        }
    }

    public interface DrivingModeBottomListener {
        void onExitClick();
    }


    public void setOnCLickForCustomViewDrivingModeBottomListerner(DrivingModeBottomListener listener) {
        this.listener = listener;
    }

    /**
     * For example, time "12 min" and distance "5 km" give "12 min (5 km)".
     */
    public void setTitle(String distance, String time) {
        titleText.setText(time + " (" + distance + ")");
    }

    public void setTextNumberDriving(String num) {
    }

    /**
     * Prints at most two fraction digits with no trailing zeros and no forced leading zero, for
     * example 3.14159 as "3.14", 5.0 as "5" and 0.5 as ".5"; speed must be non-null.
     */
    public void setTextSpeed(Double speed) {
        speedText.setText(new DecimalFormat("#.##").format(speed));
    }
}
