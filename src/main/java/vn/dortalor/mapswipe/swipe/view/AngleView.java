/*
 * Lays out the item views of three tabs on rings around a bottom corner and turns them by angle,
 * in degrees. onTouchDown and onTouchMove turn the fan by how far the finger's bearing from the
 * corner has changed. fling runs the fan on and hands the end to AngleSnapListener. snapTo
 * animates to a target and, when it ends, stores index and posts ItemSelectRunnable and
 * IndexSelectRunnable. Every angle change goes through redraw, which asks for a new layout and
 * reports progress to the change listener. The data setters must be followed by refresh before any
 * views exist.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.AngleRotationUpdater;
import unnamed.AngleScaleUpdater;
import unnamed.AngleSnapListener;
import unnamed.IndexSelectRunnable;
import unnamed.ItemSelectRunnable;
import unnamed.ScreenUtils;
import unnamed.SearchItemHandler;
import unnamed.SwipeHost;
import unnamed.SwipeRecentsIconUpdater;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;

/**
 * The fan: a quarter circle anchored in a bottom corner (position state 1 = left, 2 = right) that
 * holds three tabs of items, 0 = Recents, 1 = Search maps, 2 = Tools. Each tab fills the quarter
 * when the angle is its index times 90; turning the fan moves the tabs through the quarter.
 * Items sit on rings around the corner and report taps to the click listener.
 */
public class AngleView extends PositionStateViewGroup {

    private static final int TABS = 3;
    /**
     * Items per ring, from the inner ring out.
     */
    private static final int[] RING_CAPACITY = {4, 5};

    /**
     * Unbounded: it runs past 360 or below 0 as the user turns, and every reader folds it with
     * floorMod. The same tab returns every 270 degrees.
     */
    public float angle;
    /**
     * Tab at rest, written only when a snap animation ends.
     */
    public int index;
    public OnItemSelectListener itemListener;

    private AngleViewClickListener clickListener;
    /**
     * Same listener type as the click listener, but used only for onAngleProgress from redraw.
     */
    private AngleViewClickListener changeListener;
    private OnBindListener bindListener;

    private ArrayList<ItemSwipeTools> toolsData;
    private ArrayList<ItemSwipeSearchMaps> searchMapsData;
    private ArrayList<ItemSwipeRecents> recentsData;
    private ArrayList<AngleItemCommon> commonItems;
    private ArrayList<AngleItemSearch> searchItems;
    /**
     * One list of views per tab, in tab order, rebuilt by refresh and placed by onLayout.
     */
    private ArrayList<ArrayList<View>> tabViews = new ArrayList<>();

    /**
     * Finger bearing and fan angle at touch down; each move turns the fan relative to these, so
     * the fan does not jump to the finger.
     */
    private float downTouchAngle;
    private float downAngle;
    /**
     * -1 after a turn toward smaller angles (left), 1 toward larger ones (right), 0 before any.
     */
    private int direction;
    /**
     * The running fling or snap, kept so a new touch or setViewsIndex can cancel it.
     */
    private ValueAnimator animator;

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setAngle(AngleView view, float angle) {
        // Changes angle only; nothing is laid out or reported until redraw runs.
        view.angle = angle;
    }

    public static float getAngle(AngleView view) {
        return view.angle;
    }

    /**
     * Lays the items out for the current angle and reports the turn progress.
     */
    public static void redraw(AngleView view) {
        view.requestLayout();
        // Example: angle 135 gives quarters 1.5, base 1 and progress 0.5, so tab 1 is being left
        // halfway. Angle -45 gives base -1, which floorMod turns into tab 2, with progress 0.5.
        float quarters = view.angle / 90f;
        int base = (int) Math.floor(quarters);
        if (view.changeListener != null) {
            view.changeListener.onAngleProgress(Math.floorMod(base, TABS), quarters - base);
        }
    }

    public static void snapLeft(AngleView view, int from) {
        // Snaps to the multiple of 90 at or below angle: 130 goes to 90.
        view.snapTo((float) Math.floor(view.angle / 90f) * 90f);
    }

    public static void snapRight(AngleView view, int from) {
        // Snaps to the multiple of 90 at or above angle: 130 goes to 180.
        view.snapTo((float) Math.ceil(view.angle / 90f) * 90f);
    }

    public void setOnAngleClickListener(AngleViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnAngleChangeListener(AngleViewClickListener listener) {
        this.changeListener = listener;
    }

    public void setOnBindListener(OnBindListener listener) {
        this.bindListener = listener;
    }

    public void setToolsData(ArrayList<ItemSwipeTools> tools) {
        this.toolsData = tools;
    }

    public void setSearchMapsData(ArrayList<ItemSwipeSearchMaps> searchMaps) {
        this.searchMapsData = searchMaps;
    }

    public void setRecentsData(ArrayList<ItemSwipeRecents> recents) {
        this.recentsData = recents;
    }

    public ArrayList<AngleItemCommon> getCommonItems() {
        return commonItems;
    }

    public ArrayList<AngleItemSearch> getSearchItems() {
        return searchItems;
    }

    /**
     * Builds the item views of the three tabs from the data, then binds their icons; the items
     * grow into place.
     */
    public void refresh() {
        // Old views and lists are dropped first, so calling refresh again does not duplicate
        // items.
        removeAllViews();
        tabViews.clear();
        commonItems = new ArrayList<>();
        searchItems = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList<View> recents = new ArrayList<>();
        // A null list leaves that tab empty but still present, so the tab numbers stay 0 =
        // recents, 1 = search, 2 = tools.
        if (recentsData != null) {
            for (ItemSwipeRecents item : recentsData) {
                // Inflated with this view as the parent for its layout params but not attached;
                // addItem attaches it.
                AngleItemCommon view = (AngleItemCommon) inflater.inflate(R.layout.layout_angle_item, this, false);
                view.setTitle(item.getName());
                // Recents and tools share commonItems, recents first.
                commonItems.add(view);
                recents.add(addItem(view, item));
            }
        }
        ArrayList<View> searches = new ArrayList<>();
        if (searchMapsData != null) {
            for (ItemSwipeSearchMaps item : searchMapsData) {
                AngleItemSearch view = (AngleItemSearch) inflater.inflate(R.layout.layout_angle_item2, this, false);
                view.setTitle(item.mTitle);
                searchItems.add(view);
                searches.add(addItem(view, item));
            }
        }
        ArrayList<View> tools = new ArrayList<>();
        if (toolsData != null) {
            for (ItemSwipeTools item : toolsData) {
                AngleItemCommon view = (AngleItemCommon) inflater.inflate(R.layout.layout_angle_item, this, false);
                view.setTitle(item.mTitle);
                commonItems.add(view);
                tools.add(addItem(view, item));
            }
        }
        // Added in this fixed order; onLayout, redraw and getCurrentIndex all treat a list's
        // position as its tab number.
        tabViews.add(recents);
        tabViews.add(searches);
        tabViews.add(tools);
        // Icons are bound only after every view is attached, because reloadItems walks the
        // children.
        reloadItems();
        requestLayout();
    }

    private View addItem(View view, Object item) {
        // The data item rides on the view's tag; reloadItems picks an updater by the tag's type,
        // and click listeners can read the item from the clicked view.
        view.setTag(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after refresh still gets the taps.
                if (clickListener != null) {
                    clickListener.onAngleClick(v);
                }
            }
        });
        addView(view);
        // Each item gets its own 300 ms animation from 0 to 1, started as it is added.
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
        grow.setDuration(300);
        grow.addUpdateListener(new AngleScaleUpdater(this, view));
        grow.start();
        return view;
    }

    /**
     * Gives every item the icon (and, for tools, the title) of its current state.
     */
    public void reloadItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Object tag = view.getTag();
            // Children with any other tag are skipped.
            if (tag instanceof ItemSwipeTools) {
                SwipeHost.getInstance().scheduleUpdate(getContext(), (AngleItemCommon) view, (ItemSwipeTools) tag);
            } else if (tag instanceof ItemSwipeSearchMaps) {
                SearchItemHandler.getInstance().updateIcon(getContext(), (AngleItemSearch) view, (ItemSwipeSearchMaps) tag);
            } else if (tag instanceof ItemSwipeRecents) {
                SwipeRecentsIconUpdater.getInstance().updateItemIcon(getContext(), (AngleItemCommon) view, (ItemSwipeRecents) tag);
            }
        }
    }

    public boolean isLeftPosition() {
        return getPositionState() == 1;
    }

    public boolean isRightPosition() {
        return getPositionState() == 2;
    }

    public boolean isLeftDirection() {
        return direction < 0;
    }

    public boolean isRightDirection() {
        return direction > 0;
    }

    public int getCurrentIndex() {
        // Nearest quarter folded into 0 to 2: angle 200 gives round(2.22) = 2, tab 2; angle 280
        // gives round(3.11) = 3, which folds to tab 0.
        return Math.floorMod(Math.round(angle / 90f), TABS);
    }

    public void setBaseAngle(float baseAngle) {
        // Jumps without animation, but still reports progress through redraw.
        angle = baseAngle;
        redraw(this);
    }

    /**
     * x and y are measured from the anchored corner, y upward.
     */
    public void onTouchDown(float x, float y) {
        // A new touch clears the last direction and stops a running fling or snap, so the finger
        // takes over from wherever the fan is.
        direction = 0;
        if (animator != null) {
            animator.cancel();
        }
        // atan2(y, x) is the finger's bearing from the corner: 0 along the bottom edge, 90 up the
        // side.
        downTouchAngle = (float) Math.toDegrees(Math.atan2(y, x));
        downAngle = angle;
    }

    public void onTouchMove(float x, float y) {
        float touchAngle = (float) Math.toDegrees(Math.atan2(y, x));
        // The bearing change is subtracted: with a down angle of 90, moving from bearing 30 to 50
        // gives 70.
        float newAngle = downAngle - (touchAngle - downTouchAngle);
        // Direction only changes on real movement, so a move event at the same bearing keeps the
        // previous one.
        if (newAngle != angle) {
            direction = newAngle < angle ? -1 : 1;
        }
        angle = newAngle;
        redraw(this);
    }

    /**
     * After a turn the fan runs on a little with the release speed, then settles on a tab: the
     * next one in the direction of the turn, or back on the nearest one after a short slow turn.
     */
    public void fling(float vx, float vy) {
        // A touch that never moved does not fling.
        if (direction == 0) {
            return;
        }
        float speed = (float) Math.hypot(vx, vy);
        float nearest = Math.round(angle / 90f) * 90f;
        // A short, slow turn (speed under 1000 and under 20 degrees) aims back at the nearest tab:
        // turning from down angle 90 to 100 gives nearest 90, so direction becomes -1.
        if (speed < 1000 && Math.abs(angle - downAngle) < 20) {
            direction = nearest < angle ? -1 : 1;
        }
        // The run-on is speed / 100 degrees, capped at 20 and signed by direction: speed 1500
        // gives 15, speed 5000 gives 20.
        float run = direction * Math.min(speed / 100f, 20f);
        animator = ValueAnimator.ofFloat(angle, angle + run);
        animator.setDuration(150);
        animator.addUpdateListener(new AngleRotationUpdater(this));
        animator.addListener(new AngleSnapListener(this));
        animator.start();
    }

    /**
     * Turns the fan to the given tab.
     */
    public void setViewsIndex(int tab) {
        // The nearest quarter is left unfolded, so the target stays next to the present angle.
        int quarter = Math.round(angle / 90f);
        // diff counts tabs forward, 0 to 2; two forward is the same tab as one back, so the fan
        // never turns more than 90 degrees. At angle 0, asking for tab 2 gives diff 2, then -1, so
        // the target is -90.
        int diff = Math.floorMod(tab - quarter, TABS);
        if (diff == 2) {
            diff = -1;
        }
        // Reset so isLeftDirection and isRightDirection report no user turn.
        direction = 0;
        if (animator != null) {
            animator.cancel();
        }
        snapTo((quarter + diff) * 90f);
    }

    private void snapTo(float target) {
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(300);
        animator.addUpdateListener(new AngleRotationUpdater(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after cancel, so index is updated to
                // wherever the fan stopped, even when a new touch interrupts the snap.
                index = getCurrentIndex();
                // Posted to the view's queue, so they run after this animator callback has
                // returned.
                post(new ItemSelectRunnable(AngleView.this));
                post(new IndexSelectRunnable(AngleView.this));
            }
        });
        animator.start();
    }

    /**
     * The fan takes the touches that land on it, so AngleLayout turns it with them; touches that
     * nothing takes reach SwipeLayout, which closes the fan.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Mirrored for the right corner, as in onLayout.
        float x = isLeftPosition() ? event.getX() : getWidth() - event.getX();
        float y = getHeight() - event.getY();
        // Only the down is tested. It is taken when it lands within a quarter circle whose radius
        // is the smaller side, and every later event of that gesture returns true.
        return event.getAction() != MotionEvent.ACTION_DOWN || Math.hypot(x, y) <= Math.min(getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fan is a square of 90% of the screen width, and each item a sixth of that: a 1080 px
        // screen gives 972 px and 162 px items.
        int size = ScreenUtils.getScreenWidth(getContext()) * 90 / 100;
        int itemSpec = MeasureSpec.makeMeasureSpec(size / 6, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
        // resolveSize lets a tighter parent limit shrink the size.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * Tab t is turned by t * 90 - angle degrees, folded into [-135, 135) so the tabs follow each
     * other round; only the tab near 0 falls inside the quarter.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int size = Math.min(width, height);
        for (int tab = 0; tab < tabViews.size(); tab++) {
            // Computed in hundredths so floorMod can work on ints. At angle 0, tab 0 gets 0, tab 1
            // gets 90 and tab 2 gets 180, which folds to -90.
            float offset = Math.floorMod(Math.round((tab * 90 - angle) * 100) + 13500, 27000) / 100f - 135f;
            ArrayList<View> views = tabViews.get(tab);
            int ring = 0;
            int first = 0;
            while (first < views.size()) {
                // Rings past the listed ones reuse the last capacity, 5.
                int capacity = ring < RING_CAPACITY.length ? RING_CAPACITY[ring] : RING_CAPACITY[RING_CAPACITY.length - 1];
                // The last ring may hold fewer: 7 items make rings of 4 and 3.
                int count = Math.min(capacity, views.size() - first);
                // Radii start at 0.52 of the size and grow by 0.28 per ring: 0.52, 0.80, 1.08.
                float radius = size * (0.52f + 0.28f * ring);
                for (int j = 0; j < count; j++) {
                    // Items share the ring's 90 degrees evenly, each in the middle of its slice: 4
                    // items sit at 11.25, 33.75, 56.25 and 78.75 degrees, plus the offset.
                    double degrees = 90.0 * (j + 0.5) / count + offset;
                    float dx = (float) (radius * Math.cos(Math.toRadians(degrees)));
                    float cx = isLeftPosition() ? dx : width - dx;
                    float cy = height - (float) (radius * Math.sin(Math.toRadians(degrees)));
                    View child = views.get(first + j);
                    int w = child.getMeasuredWidth();
                    int h = child.getMeasuredHeight();
                    // Each child is centred on its point; tabs turned to an offset of 90 or -90
                    // get points outside the view's bounds.
                    child.layout((int) cx - w / 2, (int) cy - h / 2, (int) cx - w / 2 + w, (int) cy - h / 2 + h);
                }
                first += count;
                ring++;
            }
        }
    }

    /**
     * Taps on items (onAngleClick) and the turn progress (onAngleProgress: the tab being left and
     * how far toward the next one) go to listeners of this type.
     */
    public interface AngleViewClickListener {
        default void onAngleClick(View view) {
        }

        default void onAngleProgress(int index, float progress) {
        }
    }

    public interface AngleItemListener extends AngleLayout.DragItemListener {
        void onAngleChanged(int count, float angle);

        void onDragEnd();
    }

    public interface OnBindListener {
    }

    public interface OnItemSelectListener {
        void onAngleSelected(float angle);

        void onIndexSelected(int index);
    }
}
