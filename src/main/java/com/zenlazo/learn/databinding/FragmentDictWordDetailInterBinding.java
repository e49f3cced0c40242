/*
 * Binds the fragment_dict_word_detail_inter layout to typed references for an inner linear layout,
 * a nested scroll container and an androidx Toolbar. inflate builds the view tree and calls bind,
 * which finds the three children and builds the binding. If any child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDictWordDetailInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDictWordDetailInterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInter, @NonNull NestedScrollView scrollContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutInter = layoutInter;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the next lines add the root only when attachToParent is
    // true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_dict_word_detail_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictWordDetailInterBinding bind(@NonNull View rootView) {
    // Each branch sets id first, so a break leaves the id of the view that was not found. If
    // layoutInter and scroll_content exist but toolbar does not, the message names R.id.toolbar.
    int id;
    missingId: {
      id = R.id.layoutInter;
      LinearLayout layoutInter = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = AppUtils.findViewByIdRecursive(id, rootView);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with all three views present; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentDictWordDetailInterBinding((LinearLayout) rootView, layoutInter,
          scrollContent, toolbar);
    }
    // Resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
