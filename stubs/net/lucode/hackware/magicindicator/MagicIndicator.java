// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a frame
// that holds one navigator (a tab strip) and passes page events to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) { this(context, null); }

    public MagicIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    public IPagerNavigator getNavigator() { return navigator; }

    public void setNavigator(IPagerNavigator value) {
        if (navigator == value) return;
        removeAllViews();
        navigator = value;
        if (value instanceof View) {
            addView((View) value, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            value.onAttachToMagicIndicator();
        }
    }
}
