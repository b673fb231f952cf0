// Stand-in for DiscreteScrollView (not served): a RecyclerView in a line that stops on one item at a time.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Snapping comes from PagerSnapHelper on a LinearLayoutManager, without the library's own
        // layout manager and item transformers.
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setOrientation(unnamed.Orientation orientation) {
        layoutManager.setOrientation(orientation.getValue());
    }
}
