/*
 * Binds the item_background_setting layout, a CardView root holding one required ImageView.
 * inflate passes the root to bind, which returns the binding or throws a NullPointerException
 * naming image_background if that view is not found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemBackgroundSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageBackground;

  private ItemBackgroundSettingBinding(@NonNull CardView rootView,
      @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the call returns the CardView root itself. When
    // a parent is given, it still supplies that root's layout params.
    View root = inflater.inflate(R.layout.item_background_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundSettingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // Only image_background is looked up. When that lookup returns null, id keeps that value and
    // the message names it.
    missingId: {
      id = R.id.image_background;
      ImageView imageBackground = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageBackground == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after the image lookup
      // has already succeeded.
      return new ItemBackgroundSettingBinding((CardView) rootView, imageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
