/*
 * Binds the fragment_main layout, whose LinearLayout root holds a BottomNavigationView and a
 * ViewPager2. Both inflate overloads inflate without attaching, add the root to the parent by hand
 * when asked, and pass it to bind. bind looks up the two ids in order and builds the binding, or
 * throws a NullPointerException naming the first id that was not found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlazo.learn.R;

import util.AppUtils;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNav;

  @NonNull
  public final ViewPager2 mainViewPager;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView mainBottomNav, @NonNull ViewPager2 mainViewPager) {
    this.rootView = rootView;
    this.mainBottomNav = mainBottomNav;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attaching happens below through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The bottom navigation is looked up first, so if both ids are absent the error names
   * main_bottom_nav.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_bottom_nav;
      BottomNavigationView mainBottomNav = (BottomNavigationView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mainBottomNav == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = (ViewPager2) AppUtils.findViewByIdRecursive(id, rootView);
      if (mainViewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for a different root type, and it
      // runs only after both children are found.
      return new FragmentMainBinding((LinearLayout) rootView, mainBottomNav, mainViewPager);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
