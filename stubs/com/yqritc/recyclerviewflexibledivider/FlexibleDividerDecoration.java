// Stand-in for FlexibleDivider (com.yqritc.recyclerviewflexibledivider, not on Maven Central): the base of its
// dividers, a line of one colour and size inset by a margin, and the builder they share.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;
    protected final int margin;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        margin = builder.margin;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        private final Context context;
        private int color = 0xFFDDDDDD;
        private int size = 1;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T marginResId(int resId) {
            this.margin = context.getResources().getDimensionPixelSize(resId);
            return (T) this;
        }
    }
}
