/*
 * Wraps the fragment_theme_setting layout: a LinearLayout root holding a MyToolbar, two TextViews,
 * a NestedScrollView and a RecyclerView. Inflation and binding follow a fixed path: inflate
 * delegates to bind, and bind requires each of the five ids in turn. The first id that is missing
 * becomes a NullPointerException carrying its resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentThemeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar settingToolbar;

  @NonNull
  public final TextView themeFooter;

  @NonNull
  public final NestedScrollView themeScrollContainer;

  /**
   * Only the RecyclerView reference is held here. Nothing in this class sets its adapter or layout
   * manager, so the caller has to configure both before any items can appear.
   */
  @NonNull
  public final RecyclerView themeStyleContainer;

  @NonNull
  public final TextView themeTitle;

  private FragmentThemeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar settingToolbar, @NonNull TextView themeFooter,
      @NonNull NestedScrollView themeScrollContainer,
      @NonNull RecyclerView themeStyleContainer, @NonNull TextView themeTitle) {
    this.rootView = rootView;
    this.settingToolbar = settingToolbar;
    this.themeFooter = themeFooter;
    this.themeScrollContainer = themeScrollContainer;
    this.themeStyleContainer = themeStyleContainer;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflated view is handed to that parent
   * through addView only after inflation, so the returned root is always the inflated layout.
   */
  @NonNull
  public static FragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block returns as soon as all five views are found. For instance, if
    // theme_style_container is absent, the toolbar, footer and scroll container are found first
    // and the exception names theme_style_container; theme_title is never searched.
    missingId: {
      id = R.id.setting_toolbar;
      MyToolbar settingToolbar = AppUtils.findViewByIdRecursive(R.id.setting_toolbar, rootView);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.theme_footer;
      TextView themeFooter = AppUtils.findViewByIdRecursive(R.id.theme_footer, rootView);
      if (themeFooter == null) {
        break missingId;
      }

      id = R.id.theme_scroll_container;
      NestedScrollView themeScrollContainer = AppUtils.findViewByIdRecursive(R.id.theme_scroll_container, rootView);
      if (themeScrollContainer == null) {
        break missingId;
      }

      id = R.id.theme_style_container;
      RecyclerView themeStyleContainer = AppUtils.findViewByIdRecursive(R.id.theme_style_container, rootView);
      if (themeStyleContainer == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = AppUtils.findViewByIdRecursive(R.id.theme_title, rootView);
      if (themeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of a different class fails
      // with ClassCastException here.
      return new FragmentThemeSettingBinding((LinearLayout) rootView, settingToolbar, themeFooter,
          themeScrollContainer, themeStyleContainer, themeTitle);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
