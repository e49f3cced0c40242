/*
 * Binds the fragment_kana_detail layout, rooted at a RelativeLayout, to four typed child views,
 * one of them a HandwritingView2. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves content, hwrView, imageSetting and toolbar in that order and throws a
 * NullPointerException naming the first one that is absent, so a binding exists only when all four
 * are present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;

import androidx.viewbinding.ViewBinding;

public final class FragmentKanaDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Declared as HandwritingView2, so the view under hwrView must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentKanaDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull HandwritingView2 hwrView, @NonNull ImageView imageSetting,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.hwrView = hwrView;
    this.imageSetting = imageSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kana_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break here reports that view. For example, if
    // content resolves but hwrView is null, the message names hwrView and imageSetting and toolbar
    // are not looked up.
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.hwrView;
      HandwritingView2 hwrView = (HandwritingView2) AppUtils.findViewByIdRecursive(R.id.hwrView, rootView);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageSetting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all four views resolved; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentKanaDetailBinding((RelativeLayout) rootView, content, hwrView, imageSetting,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
