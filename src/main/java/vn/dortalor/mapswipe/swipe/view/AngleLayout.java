/*
 * Hosts a fan-shaped swipe menu anchored at a bottom corner, built from an angle view, an index
 * indicator and a corner button, each with a theme backdrop behind it. onLayout pins all six
 * children to the bottom-left or bottom-right corner, whichever side the angle view reports, and
 * setPositionState keeps them in the same state. dispatchTouchEvent sees every touch before the
 * children do. It feeds the angle view corner-relative coordinates, classifies a drag as rotation
 * or close swipe, and flings or closes on release. Opening and closing scale the whole layout
 * between 0 and 1 with a 500 ms animator, gated by canAnimate.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.VelocityTracker;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import unnamed.AngleAnimatorListener;
import unnamed.AngleLayoutClickListener;
import unnamed.AngleLayoutScaleListener;
import unnamed.FirebaseTracker;
import unnamed.GoogleAnalyticsTracker;
import unnamed.MetalkPrefs;
import unnamed.ProgressListener;
import unnamed.ScreenUtils;
import vn.dortalor.mapswipe.R;

/**
 * Acts as the listener for its own children: progress from the angle view, index changes from the
 * indicator, and corner events from the corner view.
 */
public class AngleLayout extends FrameLayout implements
        AngleIndicatorView.OnChangeListener, AngleView.AngleViewClickListener, AngleView.OnBindListener, CornerView.OnCornerListener {

    /**
     * Set to 1 once a move passes the touch slop while swipe is enabled, and cleared on down and
     * up; rotation and close-swipe detection run only while it is 1.
     */
    private int touchMoved = 0;
    /**
     * The touch-down point in layout coordinates is the origin for the slop, diagonal and distance
     * tests during a move and for the tap test on release.
     */
    private float downX;
    private float downY;
    private AngleViewTheme angleViewTheme;
    private AngleView angleView;

    private AngleIndicatorView angleIndicatorView;
    private AngleIndicatorViewTheme angleIndicatorViewTheme;

    private CornerView cornerView;
    private CornerThemeView cornerThemeView;

    /**
     * Wall-clock time of the last down, used for the 200 ms tap limit and the 400 ms close-swipe
     * limit.
     */
    private long downTime;
    private int layoutWidth;
    private int layoutHeight;
    /**
     * Pixel sizes set once in the constructor; onLayout uses them to place each child as a square
     * at the anchored corner.
     */
    private int angleViewSize;
    private int indicatorSize;
    private int themeSize;
    private int cornerSize;

    public OnOffListener onOffListener;
    public DragItemListener dragItemListener;

    private boolean swipeEnabled = true;
    private ValueAnimator animator;
    /**
     * 0 while opening and 1 while closing; animateTo uses it to pick the interpolator.
     */
    private int animDirection = 1;
    /**
     * Touch handling, index changes and corner clicks act only while this is 0.
     */
    private int editState = 0;
    private int touchSlop;
    private VelocityTracker velocityTracker;
    private boolean gestureLocked;
    /**
     * Stays -1 until a move picks a type; once gestureLocked is true, no later move of the same
     * touch changes it. Each down clears both.
     */
    private int gestureType = -1; //1 = velocity, move angle, 2 = swipe

    /**
     * Current scale of the whole layout, from 0 (closed) to 1 (open); it is the start value for
     * the open and close animations.
     */
    private float angleLayoutScale;

    public static int getAnimDirection(AngleLayout layout) {
        return layout.animDirection;
    }

    /**
     * Returns the value just assigned, and lets outside code re-enable the animations that
     * animateTo disables.
     */
    public static boolean setCanAnimate(AngleLayout layout, boolean canAnimate) {
        return layout.canAnimate = canAnimate;
    }

    /**
     * Cleared when an animation starts; while it is false, animateOpen and animateClose skip the
     * animation and only log.
     */
    private boolean canAnimate = true;

    public interface OnOffListener extends ProgressListener {
        void onSwitch();
    }

    public interface DragItemListener {

    }

    private Context context;

    public AngleLayout(Context context) {
       this(context,null);
    }

    public AngleLayout(Context context, AttributeSet attrs) {
       this(context, attrs,0);
    }

    /**
     * Sizes derive from the screen width. On a 1080 px screen the angle view gets 972, the
     * indicator 410 (from 410.4) and the corner 129. The theme backdrop stays at 200 px and is
     * scaled up in onLayout, and touchSlop is the platform's scaled minimum drag distance.
     */
    public AngleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        minDimen = getResources().getDimensionPixelSize(R.dimen.dimen_small);
        angleViewSize = ScreenUtils.getScreenWidth(context) * 90 / 100;
        indicatorSize = ScreenUtils.getScreenWidth(context) * 38 / 100;
        themeSize = 200;
        cornerSize = ScreenUtils.getScreenWidth(context) * 12 / 100;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public void setOnListenner(final OnListener onListenner) {
        this.listener = onListenner;
    }

    @Override
    protected void onFinishInflate() {
        // Looks up the children by id after inflation and registers this layout as their listener;
        // later methods call these fields directly, so all six views must exist in the inflated
        // layout.
        super.onFinishInflate();
        //angle view
        angleView = findViewById(R.id.angleView);
        angleViewTheme = findViewById(R.id.angleViewTheme);
        angleView.setOnAngleChangeListener(this);
        //indicator view
        angleIndicatorView = findViewById(R.id.angleIndicatorView);
        angleIndicatorViewTheme = findViewById(R.id.angleIndicatorViewTheme);
        angleIndicatorView.setOnChangeListener(this);
        angleIndicatorView.setCurrent(0);
        //corner view
        cornerView = findViewById(R.id.cornerView);
        cornerView.setOnClickListener(new AngleLayoutClickListener(this));
        cornerView.setOnCornerListener(AngleLayout.this);
        cornerThemeView = findViewById(R.id.cornerThemeView);
        angleView.setOnBindListener(this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured size for onLayout and for the coordinate flips in the touch
        // handlers.
        layoutWidth = getMeasuredWidth();
        layoutHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Each child is laid out as a square with one corner on the layout's bottom-left corner;
        // pivots on that corner make the backdrop scaling grow out of it.
        if (angleView.isLeftPosition()) {
            angleView.layout(0, layoutHeight - angleViewSize, angleViewSize, layoutHeight);
            angleViewTheme.layout(0, layoutHeight - angleViewSize, angleViewSize, layoutHeight);
            angleIndicatorView.layout(0, layoutHeight - indicatorSize, indicatorSize, layoutHeight);
            angleIndicatorViewTheme.layout(0, layoutHeight - themeSize, themeSize, layoutHeight);
            angleIndicatorViewTheme.setPivotX(0);
            angleIndicatorViewTheme.setPivotY(themeSize);
            cornerView.layout(0, layoutHeight - cornerSize, cornerSize, layoutHeight);
            cornerThemeView.layout(0, layoutHeight - cornerSize, cornerSize, layoutHeight);
            cornerThemeView.setPivotX(0);
            cornerThemeView.setPivotY(cornerSize);
        } else if (angleView.isRightPosition()) {
            angleView.layout(layoutWidth - angleViewSize, layoutHeight - angleViewSize, layoutWidth, layoutHeight);
            angleViewTheme.layout(layoutWidth - angleViewSize, layoutHeight - angleViewSize, layoutWidth, layoutHeight);
            angleIndicatorView.layout(layoutWidth - indicatorSize, layoutHeight - indicatorSize, layoutWidth, layoutHeight);
            angleIndicatorViewTheme.layout(layoutWidth - themeSize, layoutHeight - themeSize, layoutWidth, layoutHeight);
            angleIndicatorViewTheme.setPivotX(themeSize);
            angleIndicatorViewTheme.setPivotY(themeSize);
            this.cornerView.layout(layoutWidth - cornerSize, layoutHeight - cornerSize, layoutWidth, layoutHeight);
            cornerThemeView.layout(layoutWidth - cornerSize, layoutHeight - cornerSize, layoutWidth, layoutHeight);
            cornerThemeView.setPivotX(cornerSize);
            cornerThemeView.setPivotY(cornerSize);
        }

        // The 200 px theme backdrop is scaled to match the indicator; with indicatorSize 410 the
        // factor is 2.05. The scale is set even when neither side branch ran.
        float scale = (float) indicatorSize / themeSize;
        angleIndicatorViewTheme.setScaleX(scale);
        angleIndicatorViewTheme.setScaleY(scale);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Repeats the down bookkeeping from dispatchTouchEvent; every path here returns the
        // FrameLayout default result.
        if (getChildCount() <= 0) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = 0;
                downX = ev.getX();
                downY = ev.getY();

                // The angle view works in coordinates measured from its anchored corner with y
                // pointing up. On the left it gets (x, height - y), and on the right x is mirrored
                // too. With a height of 1920, a touch at y 1800 becomes 120.
                if (editState == 0) {
                    if (angleView.isLeftPosition()) {
                        angleView.onTouchDown(downX, layoutHeight - downY);
                    } else if (angleView.isRightPosition()) {
                        angleView.onTouchDown(layoutWidth - downX, layoutHeight - downY);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("AngleLayout", "onInterceptTouchEvent: ACTION_MOVE");
                float tmpX = ev.getX();
                float tmpY = ev.getY();
                float dx = (tmpX - downX);
                float dy = (tmpY - downY);
                if (editState == 0) {
                    if ((Math.abs(dx) > touchSlop) || (Math.abs(dy) > touchSlop)) {
                        if (swipeEnabled) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                touchMoved = 0;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (getChildCount() <= 0) {
            return super.dispatchTouchEvent(event);
        }

        // Every event, the down included, goes into the velocity tracker so a fling on release has
        // the full path.
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = 0;
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                // A new touch unlocks the gesture choice, so the first qualifying move decides it
                // afresh.
                gestureLocked = false;
                gestureType = -1;
                if (editState == 0) {
                    if (angleView.isLeftPosition()) {
                        angleView.onTouchDown(downX, layoutHeight - downY);
                    } else if (angleView.isRightPosition()) {
                        angleView.onTouchDown(layoutWidth - downX, layoutHeight - downY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchMoved = 0;
                // Velocity is computed in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velX = velocityTracker.getXVelocity();
                float velY = velocityTracker.getYVelocity();

                // Only a rotation gesture ends in a fling; the tracker is released on every up.
                if (editState == 0 && gestureType == 1) {
                    angleView.fling(velX, velY);
                }
               releaseVelocityTracker();

                float upX = event.getX();
                float upY = event.getY();
                long upTime = System.currentTimeMillis();
                // A tap closes the menu when it moves under 8 px on each axis, lasts under 200 ms
                // and lands farther from the anchored corner than the angle view's height, that
                // is, outside the fan. For example, on the left with a height of 1920 and a view
                // measuring 972, a tap at (900, 600) is about 1598 px from (0, 1920), so it
                // closes.
                if (angleView.isLeftPosition()) {
                    float d = (float) Math.sqrt(Math.pow((upX - 0), 2) + Math.pow((upY - layoutHeight), 2));
                    if ((Math.abs(upX - downX) < 8) && (Math.abs(upY - downY) < 8) && (upTime - downTime < 200) && (d > this.angleView.getMeasuredHeight())) {
                        close();
                    }
                } else if (angleView.isRightPosition()) {
                    float d = (float) Math.sqrt(Math.pow((upX - layoutWidth), 2) + Math.pow((upY - layoutHeight), 2));
                    if ((Math.abs(upX - downX) < 8) && (Math.abs(upY - downY) < 8) && (upTime - downTime < 200) && (d > this.angleView.getMeasuredHeight())) {
                        close();
                    }
                }

                // A close swipe closes the menu only when the whole touch lasted under 400 ms; a
                // slower swipe does nothing on release.
                if (gestureType == 2) {
                    if (upTime - downTime < 400) {
                        close();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("AngleLayout", "Touch: ACTION_MOVE");

                float tmpX = event.getX();
                float tmpY = event.getY();
                float dx = (tmpX - downX);
                float dy = (tmpY - downY);
                // Once past the slop, touchMoved stays set for the rest of the touch, even if the
                // finger comes back.
                if ((Math.abs(dx) > touchSlop) || (Math.abs(dy) > touchSlop)) {
                    if (swipeEnabled) {
                        touchMoved = 1;
                    }
                }
                if (editState == 0 && touchMoved == 1) {
                    // Moves at or below the layout's bottom edge are ignored.
                    if (tmpY < layoutHeight) {
                        if (angleView.isLeftPosition()) {
                            // Screen y grows downward. On the left, moving down-right or up-left
                            // rotates; moving down-left past half the angle view size marks a close
                            // swipe.
                            if ((tmpX > downX && tmpY > downY) || (tmpX < downX && tmpY < downY)) {
                                if (!gestureLocked) {
                                    gestureLocked = true;
                                    gestureType = 1;
                                }
                            } else if (tmpX < downX && tmpY > downY) {
                                // For example, a drag from (500, 900) to (100, 1300) is about 566
                                // px long, past 486 (half of 972 by integer division), so it locks
                                // as a close swipe. A move along one axis only matches neither
                                // branch and locks nothing.
                                float distance = (float) Math.sqrt(Math.pow(tmpX - downX, 2) + Math.pow(tmpY - downY, 2));
                                if (distance > (this.angleViewSize / 2)) {
                                    if (!gestureLocked) {
                                        gestureLocked = true;
                                        gestureType = 2;
                                    }
                                }
                            }
                            // Once rotation is chosen, every later move goes to the angle view in
                            // corner coordinates; a close swipe sends none.
                            if (gestureType == 1) {
                                angleView.onTouchMove(tmpX, layoutHeight - tmpY);
                            }
                        } else if (angleView.isRightPosition()) {
                            // Mirrored on the right: moving down-left or up-right rotates, and
                            // moving down-right past half the view size marks a close swipe.
                            if ((tmpX < downX && tmpY > downY) || (tmpX > downX && tmpY < downY)) {
                                if (!gestureLocked) {
                                    gestureLocked = true;
                                    gestureType = 1;
                                }
                            } else if ((tmpX > downX && tmpY > downY)) {
                                float distance = (float) Math.sqrt(Math.pow(tmpX - downX, 2) + Math.pow(tmpY - downY, 2));
                                if (distance > (this.angleViewSize / 2)) {
                                    if (!gestureLocked) {
                                        gestureLocked = true;
                                        gestureType = 2;
                                    }
                                }
                            }
                            if (gestureType == 1) {
                                angleView.onTouchMove(layoutWidth - tmpX, layoutHeight - tmpY);

                            }

                        }
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the tracker without a fling or a close.
                releaseVelocityTracker();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onAngleProgress(int position, float proggress) {
        // Forwards the angle view's progress to its backdrop, which scales it to 0–255 to pick a
        // background.
        angleViewTheme.setPositionAlpha(position, proggress);
    }


    @Override
    public void onIndexChanged(int position) {
        // A selection on the indicator moves the angle view only while the edit state is 0.
        if (editState == 0) {
            angleView.setViewsIndex(position);
        }
    }

    public int getEditState() {
        return editState;
    }

    @Override
    public void onCornerClick() {

        if (editState == 0) {
            close();

        }

    }

    public void resetLayout() {
        // Puts the pivot at the display's full width and height, so scaling shrinks toward the
        // bottom-right of the screen, then switches every child to state 2 and lays them out
        // again. The base angle is set to 90 degrees per index, so index 2 gives 180; at index 0
        // the base angle is left as it was.
        setPivotX(getContext().getResources().getDisplayMetrics().widthPixels);
        setPivotY(getContext().getResources().getDisplayMetrics().heightPixels);
        setPositionState(2);
        if (angleView.getCurrentIndex() != 0)
            angleView.setBaseAngle(angleView.getCurrentIndex() * 90);
        this.requestLayout();
    }

    private int minDimen;

    public void setPositionState(int position) {
        // Pushes one state to all six children so the views and their backdrops agree; onLayout
        // then reads the side from the angle view.
        angleIndicatorView.setPositionState(position);
        angleIndicatorViewTheme.setPositionState(position);

        angleView.setPositionState(position);
        angleViewTheme.setPositionState(position);

        cornerView.setPositionState(position);
        cornerThemeView.setPositionState(position);
    }

    public void setOnOffListener(OnOffListener listener) {
        this.onOffListener = listener;
    }

    public void setOnDragItemListener(DragItemListener dragItemListener) {
        this.dragItemListener = dragItemListener;
    }

    private void trackVelocity(MotionEvent event) {
        // Obtains a tracker lazily on the first event after each release.
        if (velocityTracker == null) {
            velocityTracker = velocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }


    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public AngleView getAngleView() {
        return angleView;
    }

    public void setAngleLayoutScale(float angleLayoutScale) {
        // Applies the same factor on both axes and stores it as the start point for the next open
        // or close animation.
        this.angleLayoutScale = angleLayoutScale;
        this.setScaleX(this.angleLayoutScale);
        this.setScaleY(this.angleLayoutScale);
    }

    public void toggleState(){
        // Below 0.1 it animates toward 0, otherwise toward 1, starting from the stored scale.
        if (angleLayoutScale < 0.1) {
            animateClose(angleLayoutScale);

        } else if (angleLayoutScale >= 0.1) {
            animateOpen(angleLayoutScale);
        }
    }

    public void recordSwipeAndOpen(){
        // The swipe count is kept as a decimal string. An empty value means no swipes yet and
        // becomes 1; otherwise it is incremented, for example from 4 to 5. The count is then
        // logged to analytics and the layout opens.
        String totalSwipeStr = MetalkPrefs.getString(getContext(), "total_swipe");
        if(totalSwipeStr.equals("")) {
            MetalkPrefs.putString(getContext(), "total_swipe", "1");
        } else {
            int totalSwipe = Integer.parseInt(totalSwipeStr);
            totalSwipe++;
            MetalkPrefs.putString(getContext(), "total_swipe", "" + totalSwipe);
        }
        FirebaseTracker.getInstance(getContext()).logEventWithValue("total_swipe", MetalkPrefs.getString(getContext(), "total_swipe"));
        animateOpen(angleLayoutScale);
    }

    public void animateOpen(float thisScale) {
        // Opening runs from the given scale to 1 with an overshoot, and the log line is written
        // even when the animation is blocked.
        if (canAnimate) {
            animDirection = 0;
            animateTo(thisScale, 1f);
        }
        Log.e("AngleLayout", "start on: " + thisScale);
    }

    public void close() {
        animateClose(angleLayoutScale);
    }

    private void animateClose(float thisScale) {

        // The analytics event is sent on every call, even when canAnimate blocks the animation.
        GoogleAnalyticsTracker.getInstance(getContext()).sendEvent(getContext(), "Swipe Screen", "Search Swipe Screen", "Click Close Swipe");
        if (canAnimate) {
            animDirection = 1;
            animateTo(thisScale, 0f);
        }
        Log.e("AngleLayout", "start off: " + thisScale);
    }

    public void animateTo(float from, float to) {
        // Clears canAnimate so no second animation starts until it is re-enabled. Over 500 ms the
        // value runs from 'from' to 'to' and reaches the scale listener on each frame. Opening
        // uses an overshoot and closing an anticipate-overshoot; any other animDirection keeps the
        // default interpolator.
        canAnimate = false;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(500);
        if (animDirection == 0) {
            animator.setInterpolator(new OvershootInterpolator(1.2f));
        } else if (animDirection == 1) {
            animator.setInterpolator(new AnticipateOvershootInterpolator(.9f));
        }
        animator.addUpdateListener(new AngleLayoutScaleListener(this));
        animator.addListener(new AngleAnimatorListener(this));
        animator.start();
    }

    private OnListener listener = null;
    public interface OnListener {
    }
}
