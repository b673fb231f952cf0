/*
 * A top bar for driving mode that shows the next turn instruction with a matching arrow icon and a
 * distance, and can switch to a horizontal scroll list of every step. create() stores the parent
 * in a static container and inflates the layout; show() adds the bar with a slide from the top and
 * tints the status bar. A tap on the bar asks DrivingModeController to switch views, and
 * showDirectionDetails() and showRoutesList() flip which children are visible. setTextDirect()
 * parses an HTML instruction and picks the icon by searching its text.
 */
package vn.dortalor.mapswipe.map;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

import unnamed.DrivingModeController;
import unnamed.GeoHelper;
import unnamed.Orientation;
import unnamed.StepRecyclerAdapter;
import vn.dortalor.mapswipe.R;

public class CustomViewGroupDrivingModeTop extends RelativeLayout implements View.OnClickListener {
    /**
     * Static and shared by every instance; the last create() call decides where show() and hide()
     * act.
     */
    public static ViewGroup container;
    Animation slideInAnim;
    private Context context;
    private TextView instructionText;
    private TextView distanceText;

    private ImageView turnIcon;

    private DiscreteScrollView routesScrollView;

    public CustomViewGroupDrivingModeTop(Context context) {
        super(context);
        this.context = context;
    }

    public CustomViewGroupDrivingModeTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomViewGroupDrivingModeTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public static CustomViewGroupDrivingModeTop create(Context context, ViewGroup parent) {
        container = parent;

        //. Using our layout
        CustomViewGroupDrivingModeTop top = (CustomViewGroupDrivingModeTop) LayoutInflater.from(context).inflate(R.layout.custom_view_group_driving_mode_top, null);
        top.setTag(parent);
        return top;
    }

    public void show() {
        if (this.getParent() == null && container != null) {
            container.addView(this);
            container.startAnimation(slideInAnim);

            // These window changes run only when the bar is actually added; the cast needs context
            // to be an Activity.
            Window window = ((Activity) context).getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this.context, R.color.color_theme_low));
            }

        }
    }

    public void hide() {
        if (this.getParent() != null && container != null) {
            container.removeView(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Loaded before super.onFinishInflate(), using the context the constructor set.
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        super.onFinishInflate();

        instructionText = (TextView) findViewById(R.id.information);
        distanceText = (TextView) findViewById(R.id.distance);
        distanceText.setText("");
        routesScrollView = (DiscreteScrollView) findViewById(R.id.routesScrollView);
        turnIcon = (ImageView) findViewById(R.id.cell_direction);
        // The click listener is set on the bar itself rather than on any one child.
        setOnClickListener(this);
    }

    /**
     * A tap switches between the next turn and the list of all turns.
     */
    @Override
    public void onClick(View v) {
        if (routesScrollView.getVisibility() == VISIBLE) {
            DrivingModeController.getInstance(context).showDirectionDetails();
        } else {
            DrivingModeController.getInstance(context).showRoutesList();
        }
    }

    public void setArrayChiDan(ArrayList<String> instructionList) {
        // A new StepRecyclerAdapter replaces the old one on each call, and the list is set to
        // scroll horizontally.
        routesScrollView.setAdapter(new StepRecyclerAdapter(instructionList));
        routesScrollView.setOrientation(Orientation.HORIZONTAL);
    }

    public void clearDirection() {
        instructionText.setText("");
    }

    /**
     * Keeps only the text before the first "Pass"; for example "Turn left Pass by the bank" gives
     * "Turn left ", and input without "Pass" comes back unchanged.
     */
    private String stripPassSuffix(String input) {
        String[] tokens = input.split("Pass");
        return tokens[0];
    }

    public void setTextDirect(String information) {
        String trimmed = this.stripPassSuffix(information);

        // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            instructionText.setText(Html.fromHtml(trimmed, Html.FROM_HTML_MODE_LEGACY));
        } else {
            instructionText.setText(Html.fromHtml(trimmed));
        }
        // display icon
        if (instructionText.getText().toString().contains("Turn left")) {
            // The phrases are checked in this order on the text left after HTML parsing, so tags
            // cannot split a phrase, and the first match wins; for example "Turn left, then Head
            // north" gets the left arrow.
            turnIcon.setImageResource(R.mipmap.straight_left_arrow);
        } else if (instructionText.getText().toString().contains("Turn right")) {
            turnIcon.setImageResource(R.mipmap.straight_right_arrow);
        } else if (instructionText.getText().toString().contains("Slight right")) {
            turnIcon.setImageResource(R.mipmap.right_arrow);
        } else if (instructionText.getText().toString().contains("Slight left")) {
            turnIcon.setImageResource(R.mipmap.left_arrow);
        } else if (instructionText.getText().toString().contains("Continue straight")) {
            turnIcon.setImageResource(R.mipmap.upward_arrow);
        } else if (instructionText.getText().toString().contains("At the roundabout")) {
            turnIcon.setImageResource(R.mipmap.straight_z_arrow);
        } else if (instructionText.getText().toString().contains("Head")) {
            turnIcon.setImageResource(R.mipmap.straight_line);
        } else if (instructionText.getText().toString().contains("Merge onto")) {
            turnIcon.setImageResource(R.mipmap.rigth_left_arrow);
        } else {
            // Text that matches none of the phrases gets the same upward arrow as "Continue
            // straight".
            turnIcon.setImageResource(R.mipmap.upward_arrow);
        }
    }


    /**
     * showDirectionDetails() and showRoutesList() are exact opposites: the first shows the
     * instruction, distance and icon and hides the list, and the second does the reverse.
     */
    public void showDirectionDetails() {
        routesScrollView.setVisibility(GONE);
        distanceText.setVisibility(VISIBLE);
        turnIcon.setVisibility(VISIBLE);
        instructionText.setVisibility(VISIBLE);
    }

    public void showRoutesList() {
        instructionText.setVisibility(GONE);
        distanceText.setVisibility(GONE);
        turnIcon.setVisibility(GONE);
        routesScrollView.setVisibility(VISIBLE);
    }

    /**
     * Adds a " m" suffix to whatever GeoHelper returns for the number.
     */
    public void setTextDirectDring(Double number) {
        distanceText.setText(GeoHelper.getInstance(context).formatNumber(number) + " m");
    }
}
