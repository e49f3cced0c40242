/*
 * Shows only the adapter's item 0 as a full-size child, rebuilt on every layout, and turns a
 * mostly horizontal fling into an exit. The listener gets the item and its direction, is asked to
 * remove it, then gets the remaining count. Removal is the listener's job; the next card appears
 * when the adapter reports the change and the observer requests a new layout.
 */
package com.selverel.cookbook.common.utils.view.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

/**
 * A stack of cards of which the top one (the adapter's first item) is shown; flung left or right it leaves,
 * and the listener is told which way, to remove it, and how many are left.
 */
public class SwipeAdapterView extends BaseFlingAdapterView {
    private Adapter adapter;
    private OnFlingListener flingListener;
    private View topCard;
    private final GestureDetector gestures;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector see the rest of the gesture
                // and report a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Equal speeds count as vertical and are ignored, and a negative x speed means a
                // leftward fling.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                exit(velocityX < 0);
                return true;
            }
        });
    }

    private void exit(boolean left) {
        if (topCard == null || flingListener == null) {
            return;
        }
        Object item = adapter.getItem(0);
        if (left) {
            flingListener.onLeftCardExit(item);
        } else {
            flingListener.onRightCardExit(item);
        }
        // onItemsLeft reads the count after onRemoveFirst, so if the listener removed the first of
        // 3 items, it receives 2.
        flingListener.onRemoveFirst();
        flingListener.onItemsLeft(adapter.getCount());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout throws away the previous card and asks the adapter for a fresh view,
        // passing no view to reuse.
        removeAllViewsInLayout();
        topCard = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        topCard = adapter.getView(0, null, this);
        LayoutParams params = topCard.getLayoutParams();
        // With preventRequestLayout set to true, the child is added without requesting another
        // layout from inside this one. A card with no layout params fills the view.
        addViewInLayout(topCard, 0, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        topCard.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        topCard.layout(0, 0, right - left, bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles an event only when the detector does not consume it.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered, so its later changes no longer trigger a layout of this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
    }

    public interface OnFlingListener {
        void onRemoveFirst();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onItemsLeft(int itemsInAdapter);

        void onScroll(float scrollProgressPercent, float scrollXProgress);
    }
}
