/*
 * Recomputes the span count at the start of each layout pass from the inner width and columnWidth,
 * then lays out as a normal GridLayoutManager. It also listens to its RecyclerView's attach state:
 * on detach it saves its scroll state and clears itself from the view, and on re-attach it
 * installs itself again and restores that state.
 */
package com.welnotix.ezskins2016.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Grid layout manager whose column count follows a column width: as many columns of at least that
 * width as the RecyclerView holds, at least one. Screens keep a manager across page rebuilds, and
 * RecyclerView refuses a manager that another RecyclerView still holds: so a RecyclerView taken
 * off the window lets go of this manager, and takes it back when it returns while it is free.
 */
public class AutoFitGridLayoutManager extends GridLayoutManager implements View.OnAttachStateChangeListener {

    /**
     * column width in pixels; 0 keeps the span count given
     */
    private int columnWidth;
    private Parcelable detachedState;

    public AutoFitGridLayoutManager(Context context, int span) {
        super(context, span);
    }

    public void setColumnWidth(int dp, Context context) {
        // Stored in pixels, rounded; requestLayout makes the next pass apply it.
        columnWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Width inside the padding, e.g. 1080 with 300-pixel columns gives 3 columns, and 250
        // gives 1 through Math.max.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the view is measured the width is 0, and the span count stays as it was.
        if (columnWidth > 0 && width > 0) {
            setSpanCount(Math.max(1, width / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removed first so a manager attached again to the same view registers only once.
        view.removeOnAttachStateChangeListener(this);
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        if (recyclerView.getLayoutManager() == this) {
            // Acts only while this manager is still the view's, and saves the scroll state before
            // letting go.
            detachedState = onSaveInstanceState();
            recyclerView.setLayoutManager(null);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        // isAttachedToWindow stays false while no other attached RecyclerView holds the manager,
        // so it is not taken from one that claimed it meanwhile.
        if (recyclerView.getLayoutManager() == null && !isAttachedToWindow()) {
            recyclerView.setLayoutManager(this);
            onRestoreInstanceState(detachedState);
        }
    }
}
