/*
 * Text button whose background, border and text color switch among normal, selected and disabled
 * looks by view state, with per-corner radii. The constructors funnel into the three-argument one,
 * which reads XML attributes into the fields, then builds a ColorStateList for text and a
 * StateListDrawable of three GradientDrawables for the background. The fields are read only at
 * construction, so changing them later has no visible effect since nothing rebuilds the text
 * colors or background.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenlazo.learn.R;

/**
 * 一个可定义背景色、文字颜色和不同状态的边框颜色、显示宽度及四角弧度的按钮
 */
public class ColorButton extends AppCompatTextView {

	/**
	 * Background fill per state; pressed and focused states reuse the selected value.
	 */
	private int normalBackgroundColor;
	private int selectedBackgroundColor;
	private int disableBackgroundColor;

	private int normalTextColor;
	private int selectedTextColor;
	private int disableTextColor;

	/**
	 * Border color per state; defaults to white.
	 */
	private int normalStrokeColor;
	private int selectedStrokeColor;
	private int disableStrokeColor;

	/**
	 * Border width in pixels per state, read from dimension attributes, default 0.
	 */
	private int normalStrokeWidth;
	private int selectedStrokeWidth;
	private int disableStrokeWidth;

	/**
	 * Shared radius used for any corner whose own attribute is 0.
	 */
	private int backgroundCorner;
	private int backgroundTopLeftCorner;
	private int backgroundTopRightCorner;
	private int backgroundBottomLeftCorner;
	private int backgroundBottomRightCorner;

	public ColorButton(Context context) {
		// Chains to the three-argument constructor with a 0 default style attribute.
		this(context, null);
	}

	public ColorButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	private void applyTextColors() {
		// ColorStateList picks the first entry whose states all match, so selected, focused and
		// pressed win over disabled, and the empty default set must stay last or it would match
		// every state.
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_selected },
				new int[] { android.R.attr.state_focused },
				new int[] { android.R.attr.state_pressed },
				new int[] { -android.R.attr.state_enabled },
				new int[] {}
		};

		// Colors line up index by index with the states above.
		int[] colors = new int[] {
				selectedTextColor,
				selectedTextColor,
				selectedTextColor,
				disableTextColor,
				normalTextColor
		};

		ColorStateList colorList = new ColorStateList(states, colors);

		setTextColor(colorList);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);

		// Both apply steps read the fields, so readAttributes must run first.
		applyTextColors();

		applyBackground();
	}

	private void applyBackground() {
		// shaper
		GradientDrawable normalDrawable = new GradientDrawable();
		GradientDrawable selectedDrawable = new GradientDrawable();
		GradientDrawable disableDrawable = new GradientDrawable();

		// get corner
		float[] cornerRadii = getCornerRadiiFloats();

		// state
		int[] statePressed = new int[] { android.R.attr.state_pressed };
		int[] stateFocused = new int[] { android.R.attr.state_focused };
		int[] stateSelected = new int[] { android.R.attr.state_selected };
		int[] stateDisable = new int[] { -android.R.attr.state_enabled };
		int[] stateDefault = new int[] {};

		// set color properties
		normalDrawable.setColor(normalBackgroundColor);
		normalDrawable.setCornerRadii(cornerRadii);
		normalDrawable.setStroke(normalStrokeWidth, normalStrokeColor);

		selectedDrawable.setColor(selectedBackgroundColor);
		selectedDrawable.setCornerRadii(cornerRadii);
		selectedDrawable.setStroke(selectedStrokeWidth, selectedStrokeColor);

		disableDrawable.setColor(disableBackgroundColor);
		disableDrawable.setCornerRadii(cornerRadii);
		disableDrawable.setStroke(disableStrokeWidth, disableStrokeColor);

		// stateList
		StateListDrawable stateListDrawable = new StateListDrawable();

		// Added in the same order as the text colors; StateListDrawable also uses the first
		// matching entry, so the empty default state goes last and a disabled but pressed button
		// draws the selected shape.
		stateListDrawable.addState(statePressed, selectedDrawable);
		stateListDrawable.addState(stateFocused, selectedDrawable);
		stateListDrawable.addState(stateSelected, selectedDrawable);
		stateListDrawable.addState(stateDisable, disableDrawable);
		stateListDrawable.addState(stateDefault, normalDrawable);

		setBackground(stateListDrawable);
	}

	/**
	 * Colors missing from XML fall back to readable defaults: dark text on light grey, white text on
	 * blue when selected or pressed, grey text on a paler grey when disabled. Widths and radii
	 * default to 0.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// Default style attribute and resource are both 0 here, so only the XML attributes and
		// theme supply values.
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.ColorButton,
				0, 0);

		try {
			normalBackgroundColor = a.getColor(R.styleable.ColorButton_normalBackgroundColor,
					Color.parseColor("#EEEEEE"));
			selectedBackgroundColor = a.getColor(R.styleable.ColorButton_selectedBackgroundColor,
					Color.parseColor("#03A9F4"));
			disableBackgroundColor = a.getColor(R.styleable.ColorButton_disableBackgroundColor,
					Color.parseColor("#F5F5F5"));

			normalTextColor = a.getColor(R.styleable.ColorButton_normalTextColor,
					Color.parseColor("#333333"));
			selectedTextColor = a.getColor(R.styleable.ColorButton_selectedTextColor,
					Color.parseColor("#ffffff"));
			disableTextColor = a.getColor(R.styleable.ColorButton_disableTextColor,
					Color.parseColor("#BDBDBD"));

			normalStrokeColor = a.getColor(R.styleable.ColorButton_normalStrokeColor,
					Color.parseColor("#ffffff"));
			selectedStrokeColor = a.getColor(R.styleable.ColorButton_selectedStrokeColor,
					Color.parseColor("#ffffff"));
			disableStrokeColor = a.getColor(R.styleable.ColorButton_disableStrokeColor,
					Color.parseColor("#ffffff"));

			normalStrokeWidth = a.getDimensionPixelSize(R.styleable.ColorButton_normalStrokeWidth, 0);
			selectedStrokeWidth = a.getDimensionPixelSize(R.styleable.ColorButton_selectedStrokeWidth, 0);
			disableStrokeWidth = a.getDimensionPixelSize(R.styleable.ColorButton_disableStrokeWidth, 0);

			backgroundCorner = a.getDimensionPixelSize(R.styleable.ColorButton_backgroundCorner, 0);
			backgroundTopLeftCorner = a.getDimensionPixelSize(R.styleable.ColorButton_backgroundTopLeftCorner, 0);
			backgroundTopRightCorner = a.getDimensionPixelSize(R.styleable.ColorButton_backgroundTopRightCorner, 0);
			backgroundBottomLeftCorner = a.getDimensionPixelSize(R.styleable.ColorButton_backgroundBottomLeftCorner, 0);
			backgroundBottomRightCorner = a.getDimensionPixelSize(R.styleable.ColorButton_backgroundBottomRightCorner, 0);
		} finally {
			// Recycled in finally so the TypedArray is returned even if a lookup throws.
			a.recycle();
		}
	}

	/**
	 * Builds the eight-value radii array GradientDrawable expects: an x and y pair per corner, in
	 * order top-left, top-right, bottom-right, bottom-left. A corner attribute of 0 falls back to
	 * backgroundCorner, e.g. backgroundCorner 8 px and backgroundTopRightCorner 4 px give
	 * [8,8,4,4,8,8,8,8]; a single corner therefore cannot be made square while backgroundCorner is
	 * nonzero.
	 */
	private float[] getCornerRadiiFloats() {
		float[] cornerRadii = new float[8];

		float topLeft = (backgroundTopLeftCorner == 0 ? backgroundCorner : backgroundTopLeftCorner);
		cornerRadii[0] = topLeft;
		cornerRadii[1] = topLeft;

		float topRight = (backgroundTopRightCorner == 0 ? backgroundCorner : backgroundTopRightCorner);
		cornerRadii[2] = topRight;
		cornerRadii[3] = topRight;

		float bottomRight = (backgroundBottomRightCorner == 0 ? backgroundCorner : backgroundBottomRightCorner);
		cornerRadii[4] = bottomRight;
		cornerRadii[5] = bottomRight;

		float bottomLeft = (backgroundBottomLeftCorner == 0 ? backgroundCorner : backgroundBottomLeftCorner);
		cornerRadii[6] = bottomLeft;
		cornerRadii[7] = bottomLeft;

		return cornerRadii;
	}
}
