/*
 * Builds a typed holder for the three ColorButton views of layout_switch3, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads create the view tree and hand
 * its root to bind. bind finds switch_left, switch_middle and switch_right in that order, casts
 * them, and passes them with the LinearLayout root to the private constructor. If any lookup
 * returns null, bind throws instead of building a half-filled binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class LayoutSwitch3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton switchLeft;

  @NonNull
  public final ColorButton switchMiddle;

  @NonNull
  public final ColorButton switchRight;

  /**
   * Private, so bind is the only way to get an instance, and each field is set once from a lookup
   * that succeeded.
   */
  private LayoutSwitch3Binding(@NonNull LinearLayout rootView, @NonNull ColorButton switchLeft,
      @NonNull ColorButton switchMiddle, @NonNull ColorButton switchRight) {
    this.rootView = rootView;
    this.switchLeft = switchLeft;
    this.switchMiddle = switchMiddle;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and attaching is done by hand below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_switch3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitch3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.switch_left;
      ColorButton switchLeft = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_middle;
      ColorButton switchMiddle = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchMiddle == null) {
        break missingId;
      }

      id = R.id.switch_right;
      ColorButton switchRight = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchRight == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout; any other type raises
      // ClassCastException.
      return new LayoutSwitch3Binding((LinearLayout) rootView, switchLeft, switchMiddle,
          switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
