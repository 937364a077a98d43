/*
 * Keeps a float position in items and derives everything from it: setPosition clamps it, steps
 * passed one item at a time while telling change listeners, then layoutItems places views so
 * position sits on the centre mark. scroll() drives it through a decelerating ValueAnimator and
 * touch drives it directly; both end in an animation whose end reports scrolling finished. Views
 * stay in shown while on screen and go to spare once removed. itemSize turns pixels into items and
 * stays 0 until the first item is measured.
 */
package com.welnotix.ezskins2016.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.welnotix.ezskins2016.wheel.adapter.WheelAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A strip of adapter items moving past a centre mark, horizontally when the view is wider than
 * high, else vertically; the item nearest the centre is the current one. scroll() moves it; while
 * enabled it can also be dragged, and then settles on the nearest item. Item views off screen are
 * handed back to the adapter as convertViews.
 */
public class WheelView extends ViewGroup {

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * item views on screen by position (unbounded when cyclic), and off-screen views the adapter
     * made
     */
    private final SparseArray<View> shown = new SparseArray<>();
    private final ArrayDeque<View> spare = new ArrayDeque<>();
    private WheelAdapter adapter;
    private boolean cyclic;
    /**
     * scroll position in items: position p is centred when position == p
     */
    private float position;
    /**
     * position of the current item, Math.round(position)
     */
    private int passed;
    /**
     * Pixels per item along the scroll axis, taken from the first item measured; 0 means unknown,
     * and setViewAdapter and size changes reset it.
     */
    private int itemSize;
    private int shownCount;
    private ValueAnimator animator;
    private float touchAt;
    private final Paint marker = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setColor(0xFFFFC107);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        recycleAll();
        // Emptied after recycling so the new adapter never gets an old adapter's views as
        // convertView.
        spare.clear();
        this.adapter = adapter;
        position = 0;
        passed = 0;
        itemSize = 0;
        requestLayout();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * a cyclic wheel follows its last item with the first again
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        requestLayout();
    }

    /**
     * adapter index of the item at the centre
     */
    public int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return 0;
        }
        // When cyclic, the modulo is shifted to stay non-negative, e.g. passed -1 with 5 items
        // gives 4; otherwise the position is clamped to the first or last index.
        return cyclic ? (passed % count + count) % count : Math.max(0, Math.min(count - 1, passed));
    }

    /**
     * Moves itemsToScroll items on from the current item in time ms, slowing down to a stop on
     * it: scrolling started, a change for each item passed, then scrolling finished.
     */
    public void scroll(int itemsToScroll, int time) {
        if (animator != null) {
            // Cancelling ends the running animation, whose end listener reports scrolling finished
            // before the new start is reported.
            animator.cancel();
        }
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        // The target is counted from passed, a whole item, so the wheel ends centred even from
        // between items: passed 3 at position 3.2 with scroll(10, t) animates 3.2 to 13.
        animateTo(passed + itemsToScroll, time);
    }

    private void animateTo(float target, int time) {
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPosition((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        animator.start();
    }

    private void setPosition(float newPosition) {
        int count = adapter == null ? 0 : adapter.getCount();
        // A non-cyclic wheel is kept between its first and last item; with no items this gives 0.
        position = cyclic ? newPosition : Math.max(0, Math.min(count - 1, newPosition));
        // One step per loop, so listeners hear every item passed even when a frame jumps several:
        // passed 2 and position 4.6 give three calls, 2 to 3, 3 to 4 and 4 to 5.
        while (passed != Math.round(position)) {
            int old = getCurrentItem();
            passed += passed < Math.round(position) ? 1 : -1;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onWheelChanged(this, old, getCurrentItem());
            }
        }
        layoutItems();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // itemSize is 0 until the first layout, and without it a drag can't be turned into items,
        // so the event is not consumed.
        if (!isEnabled() || itemSize == 0) {
            return false;
        }
        float at = getWidth() >= getHeight() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger travel over itemSize gives items; moving toward lower coordinates raises
                // the position, which moves the items the same way, so the strip follows the
                // finger.
                setPosition(position + (touchAt - at) / itemSize);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the nearest item in 200 ms; the end of this animation reports
                // scrolling finished.
                animateTo(Math.round(position), 200);
                break;
        }
        // Stored after every event, the down included, so each move is measured from the event
        // before it.
        touchAt = at;
        return true;
    }

    /**
     * A wheel taken off the window (its screen is closing) stops without telling its listeners.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Listeners are removed before cancel because cancel itself calls the end listener.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * draws the centre mark over the items
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // One dp on each side of the centre, so the mark is 2 dp thick.
        float half = getResources().getDisplayMetrics().density;
        if (getWidth() >= getHeight()) {
            canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), marker);
        } else {
            canvas.drawRect(0, getHeight() / 2f - half, getWidth(), getHeight() / 2f + half, marker);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Items are measured against the cross side, so a size change drops them all and measures
        // again.
        if (changed) {
            recycleAll();
            itemSize = 0;
        }
        layoutItems();
    }

    /**
     * Places the items around position, taking views for the items coming on screen and giving up
     * those going off it. A change of the adapter's count rebuilds them all, since the position of
     * an index may have moved.
     */
    private void layoutItems() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count != shownCount) {
            recycleAll();
            shownCount = count;
        }
        boolean horizontal = getWidth() >= getHeight();
        int length = horizontal ? getWidth() : getHeight();
        int side = horizontal ? getHeight() : getWidth();
        if (count == 0 || side == 0) {
            return;
        }
        if (itemSize == 0) {
            View view = obtain(passed, side);
            itemSize = Math.max(1, horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight());
        }
        // Items from the centre to one edge, plus one; e.g. length 1000 and itemSize 200 give 3.5,
        // and at position 7.2 positions 3 to 11 are kept.
        float half = length / 2f / itemSize + 1;
        int first = (int) Math.floor(position - half);
        int last = (int) Math.ceil(position + half);
        // Walks backwards because recycle removes index i, which shifts the entries after it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.keyAt(i) < first || shown.keyAt(i) > last) {
                recycle(i);
            }
        }
        for (int at = first; at <= last; at++) {
            if (!cyclic && (at < 0 || at >= count)) {
                continue;
            }
            View view = obtain(at, side);
            // The -0.5 centres the item on the mark when at equals position: length 1000 and
            // itemSize 200 give start 400, so the item spans 400 to 600.
            int start = Math.round(length / 2f + (at - position - 0.5f) * itemSize);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            if (horizontal) {
                view.layout(start, (side - height) / 2, start + width, (side + height) / 2);
            } else {
                view.layout((side - width) / 2, start, (side + width) / 2, start + height);
            }
        }
    }

    /**
     * the view at a position, from the adapter if it isn't on screen; an unsized item is square
     */
    private View obtain(int at, int side) {
        View view = shown.get(at);
        if (view == null) {
            int count = adapter.getCount();
            // Cyclic positions wrap to an index as in getCurrentItem; poll gives null when spare
            // is empty, and the adapter then makes a new view.
            view = adapter.getView(cyclic ? (at % count + count) % count : at, spare.poll(), this);
            LayoutParams params = view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams();
            // Measured exactly: a positive layout width or height is used, otherwise the cross
            // side, so an item without a size becomes a side-by-side square.
            view.measure(MeasureSpec.makeMeasureSpec(params.width > 0 ? params.width : side, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(params.height > 0 ? params.height : side, MeasureSpec.EXACTLY));
            // Added without requesting another layout, since this runs during layout or an
            // animation frame.
            addViewInLayout(view, -1, params, true);
            shown.put(at, view);
        }
        return view;
    }

    private void recycleAll() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            recycle(i);
        }
    }

    private void recycle(int i) {
        View view = shown.valueAt(i);
        shown.removeAt(i);
        removeViewInLayout(view);
        spare.add(view);
    }
}
