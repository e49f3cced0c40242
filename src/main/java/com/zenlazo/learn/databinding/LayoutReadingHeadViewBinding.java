/*
 * Binds the reading header layout, a LinearLayout root holding one BannerViewPager. The inflate
 * overloads inflate the layout, optionally add it to the parent, then call bind, which checks for
 * the banner before building the binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zhpan.bannerview.BannerViewPager;

import util.AppUtils;

public final class LayoutReadingHeadViewBinding implements ViewBinding {
  public final BannerViewPager bannerView;

  private final LinearLayout rootView;

  private LayoutReadingHeadViewBinding(LinearLayout rootView, BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  /**
   * With a single required view the check is inline. A missing banner_view throws a
   * NullPointerException carrying its resource name.
   */
  public static LayoutReadingHeadViewBinding bind(View rootView) {
    int id = R.id.banner_view;
    BannerViewPager bannerView = AppUtils.findViewByIdRecursive(id, rootView);
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after the banner is found, so a wrong root type fails
    // with ClassCastException here.
    return new LayoutReadingHeadViewBinding((LinearLayout) rootView, bannerView);
  }

  public static LayoutReadingHeadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutReadingHeadViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reading_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
