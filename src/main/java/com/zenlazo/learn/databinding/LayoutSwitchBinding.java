/*
 * Wraps layout_switch in one object with a field per view: a FrameLayout root holding a
 * SegmentedButtonGroup and three SegmentedButton views. Either inflate overload builds the tree
 * and delegates to bind. bind resolves segmented_ground_round first, then the left, middle and
 * right switches, and throws on the first one that comes back null. Callers read the public fields
 * or getRoot after a successful bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedButtonGroup segmentedGroundRound;

  @NonNull
  public final SegmentedButton switchLeft;

  @NonNull
  public final SegmentedButton switchMiddle;

  @NonNull
  public final SegmentedButton switchRight;

  private LayoutSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedButtonGroup segmentedGroundRound, @NonNull SegmentedButton switchLeft,
      @NonNull SegmentedButton switchMiddle, @NonNull SegmentedButton switchRight) {
    this.rootView = rootView;
    this.segmentedGroundRound = segmentedGroundRound;
    this.switchLeft = switchLeft;
    this.switchMiddle = switchMiddle;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root stays detached, and the caller must add it to a container
   * later. With true, parent must not be null.
   */
  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed check jump straight to the error path, with id still
    // holding the ID that failed. For example, if the group and switch_left are found but
    // switch_middle is not, id equals R.id.switch_middle when the break runs.
    missingId: {
      id = R.id.segmented_ground_round;
      SegmentedButtonGroup segmentedGroundRound =
          (SegmentedButtonGroup) AppUtils.findViewByIdRecursive(id, rootView);
      if (segmentedGroundRound == null) {
        break missingId;
      }

      id = R.id.switch_left;
      SegmentedButton switchLeft = (SegmentedButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_middle;
      SegmentedButton switchMiddle = (SegmentedButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchMiddle == null) {
        break missingId;
      }

      id = R.id.switch_right;
      SegmentedButton switchRight = (SegmentedButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchRight == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field of the new binding is null.
      return new LayoutSwitchBinding((FrameLayout) rootView, segmentedGroundRound, switchLeft,
          switchMiddle, switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
