/*
 * Shows app entries in two four-column grids, split by whether an entry's active time is zero, and
 * animates itself in and out. onStart plays modal_in on the content view. cancel, close, the back
 * key and background clicks start modal_out2 instead, and its listener hides the view and posts a
 * runnable that calls the base cancel or dismiss according to cancelRequested. Taps in either grid
 * are forwarded to the caller's OnAppSelectedListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.dortalor.mapswipe.R;

public class ShowAllSuggestionDialog extends Dialog implements AppAdapter.OnItemSelectedListener
{
    private String tag = "ShowAllSuggestionDialog";
    private Context context;
    private int mode;


    private boolean dismissed = false;
    private float downY = -1, downX = 0;

    private ArrayList<AppEntry> installApps = new ArrayList<>();
    private ArrayList<AppEntry> suggestApps = new ArrayList<>();

    private AppAdapter installAdapter;
    private AppAdapter suggestAdapter;

    private Date openTime;
    /**
     * Time in milliseconds of the last tap accepted by the 500 ms gate in onAppSelected. The
     * starting 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    private RecyclerView installRecyclerView;
    private RecyclerView suggestRecyclerView;

    private AnimationSet animationSet;

    private Animation dimAnimation;
    private DialogListener dialogListener;
    /**
     * Set by animateOut and read by DismissRunnable when the hide animation ends. True leads to a
     * cancel and false to a dismiss.
     */
    boolean cancelRequested;
    /**
     * Package-visible so both selection forwarders can read it at tap time. It may be null, and
     * the forwarders check for that.
     */
    OnAppSelectedListener selectListener;
    /**
     * The window's android.R.id.content view. It runs the show and hide animations, takes
     * background clicks, and is hidden when the hide animation ends.
     */
    View contentView;
    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;

    public ShowAllSuggestionDialog(Context context, int mode)
    {
        super(context, R.style.my_dialog);
        this.context = context;
        setCancelable(true);
        this.mode = mode;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            // Remove the first alpha animation below API 11
            List<Animation> animations = animationSet.getAnimations();
            for (int i = 0; i < animations.size(); i++)
            {
                if (animations.get(i) instanceof AlphaAnimation)
                {
                    animations.remove(i);
                    break;
                }
            }
        }
        showAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        hideAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out2);
        // Only the hide animation gets a listener, because its end is what actually closes the
        // dialog. Every animated close path depends on it.
        hideAnimation.setAnimationListener(new DialogAnimationListener(this));
        dimAnimation = new DimAnimation(this);
        // Gives the DimAnimation window fade a length of 120 ms.
        dimAnimation.setDuration(120L);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        // The layout must be installed before initViews, which finds the grids and the content
        // view inside it.
        setContentView(view);
        initViews(view);
    }

    @Override
    public void onAppSelected(AppEntry appEntry)
    {
        // Only records taps that come more than 500 ms apart. For example, taps at 1000 and 1300
        // leave lastClickTime at 1000, and a tap at 1600 moves it to 1600. Selection reaches
        // selectListener through the forwarders, not through this method.
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) > 500)
        {
            lastClickTime = now;
        }
    }


    private void initViews(View view)
    {
        openTime = Calendar.getInstance().getTime();

        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        installRecyclerView = findViewById(R.id.rcv_custom_dialog__all_app_install);
        suggestRecyclerView = findViewById(R.id.rcv_custom_dialog__all_app_suggest);

        // Lets each RecyclerView skip measuring itself again when its adapter's contents change.
        installRecyclerView.setHasFixedSize(true);
        suggestRecyclerView.setHasFixedSize(true);

        // Both grids use four columns laid out vertically and not reversed.
        GridLayoutManager installLayoutManager = new GridLayoutManager(context, 4,
                                                                      GridLayoutManager.VERTICAL, false
        );
        installRecyclerView.setLayoutManager(installLayoutManager);

        GridLayoutManager suggestLayoutManager = new GridLayoutManager(context, 4,
                                                                       GridLayoutManager.VERTICAL, false
        );
        suggestRecyclerView.setLayoutManager(suggestLayoutManager);

        installAdapter = new AppAdapter(getContext(), installApps);
        // Each grid gets its own forwarder. Because the forwarders read selectListener at tap
        // time, a listener set after construction still takes effect.
        installAdapter.setOnItemSelectedListener(new InstallSelectionForwarder(this));

        suggestAdapter = new AppAdapter(getContext(), suggestApps);
        suggestAdapter.setOnItemSelectedListener(new SuggestSelectionForwarder(this));

        installRecyclerView.setAdapter(installAdapter);
        suggestRecyclerView.setAdapter(suggestAdapter);

        // Clicks on the content view go through close(), so the dialog animates out as a dismiss.
        contentView.setOnClickListener(new BackgroundClickListener(this));
    }

    public void setOnAppSelectedListener(OnAppSelectedListener listener)
    {
        selectListener = listener;
    }

    @Override
    public void show()
    {
        super.show();
    }

    @Override
    protected void onStart()
    {
        // Plays the modal_in animation on the content view each time the dialog starts.
        contentView.startAnimation(showAnimation);
    }

    @Override
    public void cancel()
    {
        // Cancelling first animates out. The base cancel comes later, from DismissRunnable through
        // cancelImmediately.
        animateOut(true);
    }

    public void close()
    {
        animateOut(false);
    }

    private void animateOut(boolean requestedCancel)
    {
        // The flag must be set before the animation starts, because DismissRunnable reads it when
        // the animation ends.
        cancelRequested = requestedCancel;
        contentView.startAnimation(hideAnimation);
    }

    @Override
    public void onBackPressed()
    {
        // The back press animates out as a dismiss, not a cancel, because close passes false.
        close();
    }


    public void setItems(ArrayList<AppEntry> items)
    {
        // Clearing first makes each call replace the earlier contents instead of adding to them.
        suggestApps.clear();
        installApps.clear();

        for (int i = 0; i < items.size(); i++)
        {
            // Entries with an active time of 0 go to the suggest grid and any other value goes to
            // the install grid. For example, times 0, 5, 0 give two suggestions and one install
            // entry, in their original order.
            if (items.get(i).getTimeActive() == 0)
                suggestApps.add(items.get(i));
            else
                installApps.add(items.get(i));
        }
        // Both adapters get their lists after the loop, so each one sees the finished split.
        installAdapter.setApps(installApps);
        suggestAdapter.setApps(suggestApps);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ShowAllSuggestionDialog setDialogListener(DialogListener dialogListener)
    {
        this.dialogListener = dialogListener;
        return this;
    }

    /**
     * Optional callbacks for outside touches and back key presses; a null listener skips them.
     */
    public interface DialogListener
    {
        void onOutsideTouch();

        void onBackKey();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            Rect dialogBounds = new Rect();
            getWindow().getDecorView().getHitRect(dialogBounds);
            // A down event outside the decor view's hit rectangle counts as an outside touch.
            if (!dialogBounds.contains((int) event.getX(), (int) event.getY()))
            {
                // Without a dialog listener, the outside down returns false and the dialog stays
                // open. With one, the listener runs and dismiss, which is not overridden here,
                // closes the dialog at once without the hide animation.
                if (dialogListener != null)
                {
                    dialogListener.onOutsideTouch();
                    dismiss();
                }
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
    {
        // The back key is reported to the listener and still passed to the base handler, which
        // goes on to onBackPressed and so to close().
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogListener != null)
        {
            dialogListener.onBackKey();
        }
        return super.onKeyDown(keyCode, event);
    }


    public interface OnAppSelectedListener
    {
        void onAppSelected(AppEntry appEntry);
    }

    // Closes the dialog directly, bypassing the hide animation
    void cancelImmediately()
    {
        super.cancel();
    }

    /**
     * Calls the base dismiss and skips the hide animation. DismissRunnable calls it after the
     * animation ends when no cancel was requested.
     */
    void dismissImmediately()
    {
        super.dismiss();
    }
}
