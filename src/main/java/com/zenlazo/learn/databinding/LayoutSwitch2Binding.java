/*
 * Binds a two-button switch layout, left and right ColorButtons under a RelativeLayout root. The
 * inflate overloads inflate the layout, optionally add it to the parent, and pass the root to
 * bind. bind requires both buttons and throws naming the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import util.AppUtils;

public final class LayoutSwitch2Binding implements ViewBinding {
  public final ColorButton switchLeft;

  public final ColorButton switchRight;

  private final RelativeLayout rootView;

  private LayoutSwitch2Binding(RelativeLayout rootView, ColorButton switchLeft,
      ColorButton switchRight) {
    this.rootView = rootView;
    this.switchLeft = switchLeft;
    this.switchRight = switchRight;
  }

  /**
   * Looks up switch_left before switch_right. If both are missing, only switch_left is named in
   * the exception.
   */
  public static LayoutSwitch2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.switch_left;
      ColorButton switchLeft = AppUtils.findViewByIdRecursive(id, rootView);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_right;
      ColorButton switchRight = AppUtils.findViewByIdRecursive(id, rootView);
      if (switchRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both buttons are found. Any other root type
      // throws ClassCastException here.
      return new LayoutSwitch2Binding((RelativeLayout) rootView, switchLeft, switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSwitch2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens through
   * addView, which requires a non-null parent when attachToParent is true.
   */
  public static LayoutSwitch2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
