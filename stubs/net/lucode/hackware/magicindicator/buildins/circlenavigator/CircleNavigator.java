// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a row of
// circles, the current page's filled, a tap on one reported to the listener.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int circleCount;
    private int circleColor;
    private int current;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 3);
    }

    public void setCircleCount(int count) { circleCount = count; invalidate(); }

    public void setCircleColor(int color) { circleColor = color; invalidate(); }

    public void setCircleClickListener(OnCircleClickListener listener) { circleClickListener = listener; }

    private float spacing() { return radius * 4; }

    private float startX() { return (getWidth() - spacing() * (circleCount - 1)) / 2f; }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(circleColor);
        for (int i = 0; i < circleCount; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(startX() + i * spacing(), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP here picks the nearest circle, even at the end of a drag; the library's
        // CircleNavigator reports a click only when the finger stays within the touch slop.
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null && circleCount > 0) {
            int i = Math.round((event.getX() - startX()) / spacing());
            circleClickListener.onClick(Math.max(0, Math.min(circleCount - 1, i)));
        }
        return circleClickListener != null;
    }

    /**
     * Empty in this stub, so the filled circle jumps on onPageSelected; the library slides it
     * along with the swipe.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override public void onPageSelected(int position) { current = position; invalidate(); }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override public void onAttachToMagicIndicator() { }

    @Override public void notifyDataSetChanged() { invalidate(); }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
