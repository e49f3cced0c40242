/*
 * Wraps the fragment_background_setting layout as final fields on a LinearLayout root. It exposes
 * twelve numbered ImageViews, twelve numbered TextViews, a title and a footer TextView, a
 * NestedScrollView, a RecyclerView and a MyToolbar. Both inflate overloads hand the new tree to
 * bind, which looks up all twenty-nine children in a fixed order. bind builds the wrapper through
 * the private constructor only if every child is present. Each binding refers only to the one tree
 * it was bound from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentBackgroundSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout to
   * match the cast in bind.
   */
  private final LinearLayout rootView;

  /**
   * The image fields background1 to background12 each map to the id background_N with the same
   * number.
   */
  public final ImageView background1;

  public final ImageView background10;

  public final ImageView background11;

  public final ImageView background12;

  public final ImageView background2;

  public final ImageView background3;

  public final ImageView background4;

  public final ImageView background5;

  public final ImageView background6;

  public final ImageView background7;

  public final ImageView background8;

  public final ImageView background9;

  public final TextView backgroundFooter;

  /**
   * Held as NestedScrollView, so bind requires the view under background_scroll_container to be
   * that class or a subclass.
   */
  public final NestedScrollView backgroundScrollContainer;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  public final RecyclerView backgroundStyleContainer;

  public final TextView backgroundTitle;

  /**
   * Typed as MyToolbar, so the setting_toolbar lookup in bind requires that class.
   */
  public final MyToolbar settingToolbar;

  /**
   * textCurrent1 to textCurrent12 share numbering with the background fields, and each maps to the
   * id text_current_N.
   */
  public final TextView textCurrent1;

  public final TextView textCurrent10;

  public final TextView textCurrent11;

  public final TextView textCurrent12;

  public final TextView textCurrent2;

  public final TextView textCurrent3;

  public final TextView textCurrent4;

  public final TextView textCurrent5;

  public final TextView textCurrent6;

  public final TextView textCurrent7;

  public final TextView textCurrent8;

  public final TextView textCurrent9;

  /**
   * The parameters follow bind's lookup order, where ids sort as text, so 10, 11 and 12 come
   * before 2. Swapping two arguments of the same type here or at the call site would still compile
   * but would cross-wire the fields.
   */
  private FragmentBackgroundSettingBinding(LinearLayout rootView,
      ImageView background1, ImageView background10,
      ImageView background11, ImageView background12,
      ImageView background2, ImageView background3,
      ImageView background4, ImageView background5,
      ImageView background6, ImageView background7,
      ImageView background8, ImageView background9,
      TextView backgroundFooter, NestedScrollView backgroundScrollContainer,
      RecyclerView backgroundStyleContainer, TextView backgroundTitle,
      MyToolbar settingToolbar, TextView textCurrent1,
      TextView textCurrent10, TextView textCurrent11,
      TextView textCurrent12, TextView textCurrent2,
      TextView textCurrent3, TextView textCurrent4, TextView textCurrent5,
      TextView textCurrent6, TextView textCurrent7, TextView textCurrent8,
      TextView textCurrent9) {
    this.rootView = rootView;
    this.background1 = background1;
    this.background10 = background10;
    this.background11 = background11;
    this.background12 = background12;
    this.background2 = background2;
    this.background3 = background3;
    this.background4 = background4;
    this.background5 = background5;
    this.background6 = background6;
    this.background7 = background7;
    this.background8 = background8;
    this.background9 = background9;
    this.backgroundFooter = backgroundFooter;
    this.backgroundScrollContainer = backgroundScrollContainer;
    this.backgroundStyleContainer = backgroundStyleContainer;
    this.backgroundTitle = backgroundTitle;
    this.settingToolbar = settingToolbar;
    this.textCurrent1 = textCurrent1;
    this.textCurrent10 = textCurrent10;
    this.textCurrent11 = textCurrent11;
    this.textCurrent12 = textCurrent12;
    this.textCurrent2 = textCurrent2;
    this.textCurrent3 = textCurrent3;
    this.textCurrent4 = textCurrent4;
    this.textCurrent5 = textCurrent5;
    this.textCurrent6 = textCurrent6;
    this.textCurrent7 = textCurrent7;
    this.textCurrent8 = textCurrent8;
    // Every field is assigned exactly once here and, being final, never changes afterwards.
    this.textCurrent9 = textCurrent9;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same root that bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  public static FragmentBackgroundSettingBinding inflate(LayoutInflater inflater) {
    // Inflates the layout detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentBackgroundSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind expects,
    // not the parent. The parent only lends layout params, and attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBackgroundSettingBinding bind(View rootView) {
    // id is overwritten before every lookup, so it always names the view being searched for when a
    // break leaves the block.
    int id;
    // All twenty-nine lookups run inside this labelled block, and any null result jumps past the
    // return to the exception below.
    missingId: {
      id = R.id.background_1;
      // Lookups go through AppUtils.findViewByIdRecursive on rootView, and a null result counts as
      // absent. The cast then assumes the view is an ImageView.
      ImageView background1 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_1, rootView);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.background_10;
      ImageView background10 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_10, rootView);
      if (background10 == null) {
        break missingId;
      }

      id = R.id.background_11;
      ImageView background11 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_11, rootView);
      if (background11 == null) {
        break missingId;
      }

      id = R.id.background_12;
      ImageView background12 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_12, rootView);
      if (background12 == null) {
        break missingId;
      }

      id = R.id.background_2;
      ImageView background2 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_2, rootView);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background_3;
      ImageView background3 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_3, rootView);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.background_4;
      ImageView background4 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_4, rootView);
      if (background4 == null) {
        break missingId;
      }

      id = R.id.background_5;
      ImageView background5 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_5, rootView);
      if (background5 == null) {
        break missingId;
      }

      id = R.id.background_6;
      ImageView background6 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_6, rootView);
      if (background6 == null) {
        break missingId;
      }

      id = R.id.background_7;
      ImageView background7 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_7, rootView);
      if (background7 == null) {
        break missingId;
      }

      id = R.id.background_8;
      ImageView background8 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_8, rootView);
      if (background8 == null) {
        break missingId;
      }

      id = R.id.background_9;
      ImageView background9 = (ImageView) AppUtils.findViewByIdRecursive(R.id.background_9, rootView);
      if (background9 == null) {
        break missingId;
      }

      id = R.id.background_footer;
      TextView backgroundFooter = (TextView) AppUtils.findViewByIdRecursive(R.id.background_footer, rootView);
      if (backgroundFooter == null) {
        break missingId;
      }

      id = R.id.background_scroll_container;
      // A view of another class under this id makes the cast throw ClassCastException, which bind
      // does not turn into the missing-view message.
      NestedScrollView backgroundScrollContainer = (NestedScrollView) AppUtils.findViewByIdRecursive(R.id.background_scroll_container, rootView);
      if (backgroundScrollContainer == null) {
        break missingId;
      }

      id = R.id.background_style_container;
      RecyclerView backgroundStyleContainer = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.background_style_container, rootView);
      if (backgroundStyleContainer == null) {
        break missingId;
      }

      id = R.id.background_title;
      TextView backgroundTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.background_title, rootView);
      if (backgroundTitle == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      MyToolbar settingToolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.setting_toolbar, rootView);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.text_current_1;
      // The text_current group starts only after the image, footer, scroll, list, title and
      // toolbar lookups have passed, so text_current_1 is the eighteenth of twenty-nine lookups.
      TextView textCurrent1 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_1, rootView);
      if (textCurrent1 == null) {
        break missingId;
      }

      id = R.id.text_current_10;
      TextView textCurrent10 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_10, rootView);
      if (textCurrent10 == null) {
        break missingId;
      }

      id = R.id.text_current_11;
      TextView textCurrent11 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_11, rootView);
      if (textCurrent11 == null) {
        break missingId;
      }

      id = R.id.text_current_12;
      TextView textCurrent12 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_12, rootView);
      if (textCurrent12 == null) {
        break missingId;
      }

      id = R.id.text_current_2;
      TextView textCurrent2 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_2, rootView);
      if (textCurrent2 == null) {
        break missingId;
      }

      id = R.id.text_current_3;
      TextView textCurrent3 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_3, rootView);
      if (textCurrent3 == null) {
        break missingId;
      }

      id = R.id.text_current_4;
      TextView textCurrent4 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_4, rootView);
      if (textCurrent4 == null) {
        break missingId;
      }

      id = R.id.text_current_5;
      TextView textCurrent5 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_5, rootView);
      if (textCurrent5 == null) {
        break missingId;
      }

      id = R.id.text_current_6;
      TextView textCurrent6 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_6, rootView);
      if (textCurrent6 == null) {
        break missingId;
      }

      id = R.id.text_current_7;
      TextView textCurrent7 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_7, rootView);
      if (textCurrent7 == null) {
        break missingId;
      }

      id = R.id.text_current_8;
      TextView textCurrent8 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_8, rootView);
      if (textCurrent8 == null) {
        break missingId;
      }

      id = R.id.text_current_9;
      TextView textCurrent9 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_current_9, rootView);
      if (textCurrent9 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found, so a missing
      // child is reported ahead of a wrong root type.
      return new FragmentBackgroundSettingBinding((LinearLayout) rootView, background1, background10,
          background11, background12, background2, background3, background4, background5, background6,
          background7, background8, background9, backgroundFooter, backgroundScrollContainer,
          backgroundStyleContainer, backgroundTitle, settingToolbar, textCurrent1, textCurrent10,
          textCurrent11, textCurrent12, textCurrent2, textCurrent3, textCurrent4, textCurrent5,
          textCurrent6, textCurrent7, textCurrent8, textCurrent9);
    }
    // For example, if background_2 and text_current_5 are both absent, the lookups for
    // background_1, 10, 11 and 12 pass and the fifth stops with id equal to R.id.background_2. The
    // message names only background_2, as package:id/background_2, and text_current_5 is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the failure propagates through inflate to its caller without
    // any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
