/*
 * An abstract AdapterView base that records the width and height measure specs from the most
 * recent onMeasure and exposes them through getters for subclasses. Any call to setSelection
 * throws.
 */
package com.selverel.cookbook.common.utils.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

/**
 * Base flingable stack class
 *
 */
abstract class BaseFlingAdapterView extends AdapterView {
    /**
     * Raw specs from the last measure pass; both are 0 until onMeasure first runs.
     */
    private int heightMeasureSpec;
    private int widthMeasureSpec;

    public BaseFlingAdapterView(Context context) {
        super(context);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored after super.onMeasure as raw specs, with mode and size packed together, not as
        // measured pixels. Read them with MeasureSpec.getMode and getSize.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    @Override
    public void setSelection(int i) {
        // Every call throws UnsupportedOperationException, so selecting a position is not
        // available on this view.
        throw new UnsupportedOperationException("Not supported");
    }
}
