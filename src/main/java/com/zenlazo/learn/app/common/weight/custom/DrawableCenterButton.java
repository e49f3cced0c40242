/*
 * ColorButton that, when a left compound drawable is set, shifts the canvas so text and icon are
 * centered as one block before the normal draw.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class DrawableCenterButton extends ColorButton {
	public DrawableCenterButton(Context context) {
		super(context);
	}

	public DrawableCenterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();

		if (drawables.length > 0) {
			Drawable drawableLeft = drawables[0];
			if (drawableLeft != null) {
				float textWidth = getPaint().measureText(getText().toString());
				float drawablePadding = getCompoundDrawablePadding();
				float drawableWidth = drawableLeft.getIntrinsicWidth();
				float bodyWidth = textWidth + drawableWidth + drawablePadding;
				// E.g. width 300, text 100, icon 24, padding 8: body 132, so drawing moves right
				// by 84.
				canvas.translate((getWidth() - bodyWidth) / 2, 0);
			}
		}

		super.onDraw(canvas);
	}
}
