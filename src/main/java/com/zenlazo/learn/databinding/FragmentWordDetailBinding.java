/*
 * Wraps the fragment_word_detail layout, holding its RelativeLayout root, the ColorButton
 * buttonContinue and the FrameLayout content. bind resolves both children from a root view and is
 * the only caller of the private constructor. The inflate overloads just create the tree first and
 * delegate to it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentWordDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonContinue;

  @NonNull
  public final FrameLayout content;

  private FragmentWordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonContinue, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params only; if attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With two lookups there are three outcomes: a binding, a failure naming buttonContinue, or a
    // failure naming content after buttonContinue was found.
    missingId: {
      id = R.id.buttonContinue;
      ColorButton buttonContinue = AppUtils.findViewByIdRecursive(R.id.buttonContinue, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = AppUtils.findViewByIdRecursive(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // rootView itself must be the RelativeLayout, not just contain one, or this cast fails.
      return new FragmentWordDetailBinding((RelativeLayout) rootView, buttonContinue, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
