/*
 * Wraps the fragment_phonics_chart layout: a LinearLayout root with a MagicIndicator, a
 * SwitchView2, a MyToolbar and a ViewPager2 found by id. The inflate methods create the view tree
 * and call bind. bind checks the four ids in turn and either builds the binding or throws, naming
 * the first one that is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPhonicsChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SwitchView2 switchMode;

  /**
   * Typed as MyToolbar; bind's cast fails with ClassCastException if the view under R.id.toolbar
   * is another class.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPhonicsChartBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull SwitchView2 switchMode,
      @NonNull MyToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.switchMode = switchMode;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root. parent, if any, only supplies layout
    // params, and attaching happens through addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_phonics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is magic_indicator, switch_mode, toolbar, viewPager. With switch_mode and
    // viewPager both missing, the break at switch_mode means only switch_mode is reported.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findViewByIdRecursive(R.id.magic_indicator, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      SwitchView2 switchMode = (SwitchView2) AppUtils.findViewByIdRecursive(R.id.switch_mode, rootView);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) AppUtils.findViewByIdRecursive(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout runs last, after all four views were found.
      return new FragmentPhonicsChartBinding((LinearLayout) rootView, magicIndicator, switchMode,
          toolbar, viewPager);
    }
    // id is whichever lookup returned null; getResourceName gives its full name, like
    // "com.zenlazo.learn:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
