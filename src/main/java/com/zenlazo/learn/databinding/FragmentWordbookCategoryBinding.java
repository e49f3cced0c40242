/*
 * Binds the fragment_wordbook_category layout to typed fields: a ConstraintLayout root plus five
 * required views, among them a ViewPager2 and a MagicIndicator. inflate builds the view tree and
 * passes its root to bind. bind looks up buttonRefresh, divider, magic_indicator, toolbar and
 * view_pager in that order and builds the binding only if all five are found. The first id whose
 * lookup returns null is turned into its resource name and reported in a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.AppUtils;

public final class FragmentWordbookCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonRefresh;

  /**
   * This field is typed as plain View, so any view class carrying the divider id is accepted
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWordbookCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonRefresh, @NonNull View divider,
      @NonNull MagicIndicator magicIndicator, @NonNull MyToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.divider = divider;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordbookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordbookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind requires.
    // When a parent is given, it still provides that root's layout params.
    View root = inflater.inflate(R.layout.fragment_wordbook_category, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordbookCategoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call. For example, if magic_indicator is
    // absent, id equals R.id.magic_indicator when control reaches getResourceName, and toolbar and
    // view_pager are never looked up.
    missingId: {
      id = R.id.buttonRefresh;
      AppCompatImageButton buttonRefresh = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findViewByIdRecursive(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) AppUtils.findViewByIdRecursive(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentWordbookCategoryBinding((ConstraintLayout) rootView, buttonRefresh, divider,
          magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
