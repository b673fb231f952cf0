/*
 * Full-width hint dialog whose content area is sized from the screen. Its close button calls the
 * dismiss callback and then closes the dialog. A static accessor hands out one shared instance,
 * bound to the context of its first call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import vn.dortalor.mapswipe.R;

public class SwipeHintDialog extends Dialog {
    /**
     * Package-visible so HintClickListener can call it; null means no callback.
     */
    DismissListener dismissCallback;
    private static SwipeHintDialog swipeHintDialog;
    private Button  closeButton;
    private RelativeLayout container;
    /**
     * Lazy and unsynchronized; the public constructor can still create other, separate instances.
     */
    public static  SwipeHintDialog getInstance(Context context){
        if(swipeHintDialog==null)
        {  swipeHintDialog=new SwipeHintDialog(context);        }
        return swipeHintDialog;
    }
    public SwipeHintDialog(@NonNull Context context) {
        super(context, R.style.hint_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_swipe);
        initViews();
    }

    private void initViews() {
        container=(RelativeLayout) findViewById(R.id.layoutContainer);
        ViewGroup.LayoutParams params=container.getLayoutParams();
        params.width= ScreenUtils.getScreenWidth(getContext());
        // Division binds first: a 1920-pixel screen with a 60-pixel offset gives 640 - 60 = 580
        // pixels.
        params.height=ScreenUtils.getScreenHeight(getContext())/ 3-getContext().getResources().getDimensionPixelSize(R.dimen.hint_dialog_offset);
        container.setLayoutParams(params);
        closeButton=(Button)findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new HintClickListener(this));
    }
   public interface DismissListener{
        void onDismiss();
    }
    public void setDismissCallback( DismissListener dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
