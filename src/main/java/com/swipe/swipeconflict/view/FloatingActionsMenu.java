package com.swipe.swipeconflict.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import unnamed.CollapseAnimationListener;
import unnamed.DataFileStorage;
import unnamed.EmptyMenuListener;
import unnamed.ExpandAnimationListener;
import unnamed.IndexedItemClickListener;
import unnamed.LaunchAppRunnable;
import unnamed.LayerTypeAnimatorListener;
import unnamed.MenuClickListener;
import unnamed.MenuItemListener;
import unnamed.MultiTouchDelegate;
import unnamed.RotatingAddButton;
import unnamed.SavedStateCreator;
import unnamed.ShowAllClickListener;
import unnamed.ShowAllSuggestionDialog;
import unnamed.ShowDialogRunnable;
import unnamed.StartServiceRunnable;
import unnamed.SwipeResponse;
import vn.dortalor.mapswipe.R;

/**
 * Floating menu of the other apps: a plus button that expands a column of app buttons (the list
 * saved from the index service) and a "show all" button that opens ShowAllSuggestionDialog.
 */
public class FloatingActionsMenu extends LinearLayout {
    /** The menu last refreshed; reloaded when the index service has saved a new list. */
    public static FloatingActionsMenu instance;

    private float buttonSpacing;
    private float percent;
    private int actionDelay;
    private MenuListener menuListener;
    private ArrayList<AppEntry> entries = new ArrayList<>();
    private ArrayList<View> buttons = new ArrayList<>();
    private AddFloatingActionButton addButton;
    private RotatingDrawable rotatingDrawable;
    private AnimatorSet expandAnimation;
    private AnimatorSet collapseAnimation;
    private boolean expanded;
    private ShowAllSuggestionDialog suggestionDialog;
    private MultiTouchDelegate touchDelegate;
    private int addButtonPlusColor = 0xFFFFFFFF;
    private int addButtonColorNormal = 0xFF1565C0;
    private int addButtonColorPressed = 0xFF0D47A1;
    private boolean addButtonStrokeVisible = true;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        touchDelegate = new MultiTouchDelegate(this);
        setTouchDelegate(touchDelegate);
    }

    /**
     * margin: space between the buttons; percent: an app button's size against the plus button's;
     * delayMs: wait before an app or the dialog opens; listener: told of the menu's events.
     */
    public void setup(float margin, float percent, int delayMs, MenuListener listener) {
        this.buttonSpacing = margin;
        this.percent = percent;
        this.actionDelay = delayMs;
        this.menuListener = listener;
        addButton = new RotatingAddButton(this, getContext());
        addButton.setOnClickListener(new MenuClickListener(this));
        int size = buttonSize();
        addView(addButton, new LayoutParams(size, size));
    }

    public void refresh() {
        instance = this;
        reload();
    }

    /**
     * Rebuilds the app buttons from the list last saved from the index service.
     */
    public void reload() {
        entries.clear();
        String json = DataFileStorage.loadData();
        if (json != null) {
            SwipeResponse response = new Gson().fromJson(json, SwipeResponse.class);
            if (response != null && response.getData() != null) {
                entries.addAll(response.getData());
            }
        }
        for (View button : buttons) {
            removeView(button);
        }
        buttons.clear();
        expandAnimation = new AnimatorSet();
        collapseAnimation = new AnimatorSet();
        expandAnimation.addListener(new ExpandAnimationListener(this));
        collapseAnimation.addListener(new CollapseAnimationListener(this));
        // The plus icon's rotation joins the new animations.
        addButton.updateBackground(true);
        rotatingDrawable.setRotation(expanded ? 135f : 0f);

        int size = (int) (buttonSize() * percent);
        for (int i = 0; i < entries.size(); i++) {
            ImageFloatingButton button = new ImageFloatingButton(getContext());
            button.updateBackground(false);
            Glide.with(getContext()).load(entries.get(i).getIconUrl()).into(button);
            button.setOnClickListener(new IndexedItemClickListener(this, i));
            addButton(button, size);
        }
        ImageFloatingButton showAll = new ImageFloatingButton(getContext());
        showAll.updateBackground(false);
        showAll.setImageResource(R.drawable.ic_show_all_apps);
        showAll.setOnClickListener(new ShowAllClickListener(this));
        addButton(showAll, size);
    }

    private void addButton(View button, int size) {
        LayoutParams params = new LayoutParams(size, size);
        params.bottomMargin = (int) buttonSpacing;
        addView(button, buttons.size(), params);
        buttons.add(button);
        button.setVisibility(expanded ? VISIBLE : INVISIBLE);
        new ChildAnimation(this, button);
    }

    private int buttonSize() {
        return (int) (getResources().getDisplayMetrics().density * 56);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            touchDelegate.setEnabled(true);
            collapseAnimation.cancel();
            expandAnimation.start();
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            touchDelegate.setEnabled(false);
            expandAnimation.cancel();
            collapseAnimation.start();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Each app button also takes the taps in the margin around it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        touchDelegate.clearDelegates();
        for (View button : buttons) {
            Rect area = new Rect();
            button.getHitRect(area);
            area.inset(-(int) (buttonSpacing / 2), -(int) (buttonSpacing / 2));
            touchDelegate.addDelegate(new TouchDelegate(area, button));
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.expanded = expanded;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        if (((SavedState) state).expanded != expanded) {
            toggle();
        }
    }

    public static List<? extends View> getButtons(FloatingActionsMenu menu) {
        return menu.buttons;
    }

    public static MenuListener getMenuListener(FloatingActionsMenu menu) {
        return menu.menuListener;
    }

    public static ArrayList<AppEntry> getEntries(FloatingActionsMenu menu) {
        return menu.entries;
    }

    /**
     * Collapses the menu and opens a dialog of all apps after the action delay. The dialog is new
     * each time: its content stays hidden after it closed.
     */
    public static void collapseAndShowAll(FloatingActionsMenu menu) {
        menu.collapse();
        menu.suggestionDialog = new ShowAllSuggestionDialog(menu.getContext(), 0);
        menu.suggestionDialog.setOnAppSelectedListener(new MenuItemListener(menu));
        menu.suggestionDialog.setDialogListener(new EmptyMenuListener(menu));
        // The menu lives in the swipe's overlay window, so its dialog is an overlay too.
        menu.suggestionDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        menu.suggestionDialog.setItems(menu.entries);
        new Handler().postDelayed(new ShowDialogRunnable(menu), menu.actionDelay);
    }

    public static boolean isEntryInstalled(FloatingActionsMenu menu, AppEntry entry) {
        try {
            menu.getContext().getPackageManager().getPackageInfo(entry.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * After the delay the app opens and the swipe is handed over to it (ServiceSCL).
     */
    public static void openInstalledEntry(FloatingActionsMenu menu, AppEntry entry, long delay) {
        Handler handler = new Handler();
        handler.postDelayed(new LaunchAppRunnable(menu, entry), delay);
        handler.postDelayed(new StartServiceRunnable(menu, entry), delay);
    }

    /**
     * After the delay the app's link opens (e.g. its store page).
     */
    public static void openEntryLink(final FloatingActionsMenu menu, final AppEntry entry, long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getLink()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                menu.getContext().startActivity(intent);
            }
        }, delay);
    }

    public static long getActionDelay(FloatingActionsMenu menu) {
        return menu.actionDelay;
    }

    public static ShowAllSuggestionDialog getSuggestionDialog(FloatingActionsMenu menu) {
        return menu.suggestionDialog;
    }

    public static int getAddButtonPlusColor(FloatingActionsMenu menu) {
        return menu.addButtonPlusColor;
    }

    public static int getAddButtonColorNormal(FloatingActionsMenu menu) {
        return menu.addButtonColorNormal;
    }

    public static int getAddButtonColorPressed(FloatingActionsMenu menu) {
        return menu.addButtonColorPressed;
    }

    public static boolean getAddButtonStrokeVisible(FloatingActionsMenu menu) {
        return menu.addButtonStrokeVisible;
    }

    public static void setRotatingDrawable(FloatingActionsMenu menu, RotatingDrawable drawable) {
        menu.rotatingDrawable = drawable;
    }

    public static AnimatorSet getExpandAnimation(FloatingActionsMenu menu) {
        return menu.expandAnimation;
    }

    public static AnimatorSet getCollapseAnimation(FloatingActionsMenu menu) {
        return menu.collapseAnimation;
    }

    public interface MenuListener {
        void onCollapsed();

        void onExpanded();

        void onShowAll(ArrayList<AppEntry> entries);

        void onItemClick(AppEntry entry);
    }

    /**
     * A button's part of the menu's animations: it grows and fades in on expand, the reverse on
     * collapse.
     */
    public static class ChildAnimation {
        ChildAnimation(FloatingActionsMenu menu, View view) {
            String[] properties = {"alpha", "scaleX", "scaleY"};
            for (String property : properties) {
                ObjectAnimator expand = ObjectAnimator.ofFloat(view, property, 0f, 1f);
                ObjectAnimator collapse = ObjectAnimator.ofFloat(view, property, 1f, 0f);
                expand.addListener(new LayerTypeAnimatorListener(this, view));
                collapse.addListener(new LayerTypeAnimatorListener(this, view));
                menu.expandAnimation.play(expand);
                menu.collapseAnimation.play(collapse);
            }
        }
    }

    /**
     * The plus icon, drawn turned by its rotation (degrees) about its centre.
     */
    public static class RotatingDrawable extends LayerDrawable {
        private float rotation;

        public RotatingDrawable(Drawable drawable) {
            super(new Drawable[]{drawable});
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            canvas.rotate(rotation, getBounds().centerX(), getBounds().centerY());
            super.draw(canvas);
            canvas.restore();
        }
    }

    public static class SavedState extends BaseSavedState {
        public boolean expanded;

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            expanded = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(expanded ? 1 : 0);
        }
    }
}
