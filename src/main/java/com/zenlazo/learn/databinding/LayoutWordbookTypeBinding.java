/*
 * Binds layout_wordbook_type, a LinearLayout holding three ColorButton views: button_sharebook,
 * button_userbook and button_wordbook. inflate produces the root and forwards it to bind. bind
 * looks the buttons up in that order and constructs the binding only when none is null. A missing
 * button ends in a NullPointerException carrying that button's resource name.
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

public final class LayoutWordbookTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonSharebook;

  @NonNull
  public final ColorButton buttonUserbook;

  @NonNull
  public final ColorButton buttonWordbook;

  private LayoutWordbookTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonSharebook, @NonNull ColorButton buttonUserbook,
      @NonNull ColorButton buttonWordbook) {
    this.rootView = rootView;
    this.buttonSharebook = buttonSharebook;
    this.buttonUserbook = buttonUserbook;
    this.buttonWordbook = buttonWordbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent. The returned root has no container,
   * so the caller must add it.
   */
  @NonNull
  public static LayoutWordbookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordbookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wordbook_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordbookTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because the checks run in this order, a layout missing both button_userbook and
    // button_wordbook reports only button_userbook.
    missingId: {
      id = R.id.button_sharebook;
      ColorButton buttonSharebook = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonSharebook == null) {
        break missingId;
      }

      id = R.id.button_userbook;
      ColorButton buttonUserbook = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonUserbook == null) {
        break missingId;
      }

      id = R.id.button_wordbook;
      ColorButton buttonWordbook = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonWordbook == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout for this cast to succeed.
      return new LayoutWordbookTypeBinding((LinearLayout) rootView, buttonSharebook, buttonUserbook,
          buttonWordbook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
