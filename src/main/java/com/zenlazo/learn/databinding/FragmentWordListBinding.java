/*
 * Wraps the fragment_word_list layout: a ConstraintLayout root with a plain View divider, two
 * ImageViews, a MagicIndicator, a toolbar and a ViewPager2. Either inflate overload builds the
 * tree and hands it to bind. bind fetches the six children in declaration order and either returns
 * a fully populated binding or throws, naming the first absent id. All fields are final and set
 * only by the private constructor.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a bare View, so callers get no subclass API for divider without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWordListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageDownload, @NonNull ImageView imageSetting,
      @NonNull MagicIndicator magicIndicator, @NonNull MyToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageDownload = imageDownload;
    this.imageSetting = imageSetting;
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
  public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root still comes back as a plain View here; bind does the narrowing cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order matters only for reporting: if both imageDownload and viewPager are missing, the
    // message names imageDownload because its lookup runs first.
    missingId: {
      id = R.id.divider;
      View divider = AppUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageDownload;
      ImageView imageDownload = AppUtils.findViewByIdRecursive(R.id.imageDownload, rootView);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = AppUtils.findViewByIdRecursive(R.id.imageSetting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = AppUtils.findViewByIdRecursive(R.id.magicIndicator, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = AppUtils.findViewByIdRecursive(R.id.viewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Requires rootView to be the ConstraintLayout itself; all six children have already been
      // checked non-null at this point.
      return new FragmentWordListBinding((ConstraintLayout) rootView, divider, imageDownload,
          imageSetting, magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name rather than a raw integer id, so the
    // failing view is readable in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
