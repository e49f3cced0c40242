/*
 * Wraps the fragment_word_card layout: a RelativeLayout root with imageSetting, layoutBanner,
 * textReviewNum, toolbar and viewPager children. Instances come only from bind, reached directly
 * or through either inflate overload. bind checks the five children in field order and throws on
 * the first one it cannot find, so a partly filled binding is never returned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;

public final class FragmentWordCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final BannerViewPager viewPager;

  private FragmentWordCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSetting, @NonNull FrameLayout layoutBanner,
      @NonNull TextView textReviewNum, @NonNull MyToolbar toolbar,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.layoutBanner = layoutBanner;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root bind received, narrowed from ViewBinding's View to RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it; attaching happens only in the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, so if several views are absent the reported one is the first in
    // that order, e.g. imageSetting before toolbar.
    missingId: {
      id = R.id.imageSetting;
      ImageView imageSetting = AppUtils.findViewByIdRecursive(R.id.imageSetting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = AppUtils.findViewByIdRecursive(R.id.layout_banner, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.textReviewNum;
      TextView textReviewNum = AppUtils.findViewByIdRecursive(R.id.textReviewNum, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerViewPager viewPager = AppUtils.findViewByIdRecursive(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWordCardBinding((RelativeLayout) rootView, imageSetting, layoutBanner,
          textReviewNum, toolbar, viewPager);
    }
    // Only reached through a break; getResourceName throws Resources.NotFoundException instead if
    // id is not a resource of this root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
