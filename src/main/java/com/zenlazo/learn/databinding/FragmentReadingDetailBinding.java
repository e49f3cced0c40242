/*
 * Binds the four views of the fragment_reading_detail layout to typed fields on a holder rooted at
 * a RelativeLayout. Both inflate overloads build the view tree, attach it only on request, and
 * pass the root to bind. bind finds two image views, a RecyclerView and a toolbar in a fixed
 * order. It constructs the holder only after all four are non-null and otherwise throws a
 * NullPointerException naming the first id that is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentReadingDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageWordList;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Called only from bind. imageSetting and imageWordList share a type, so their order here must
   * match the call in bind.
   */
  private FragmentReadingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSetting, @NonNull ImageView imageWordList,
      @NonNull RecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.imageWordList = imageWordList;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result breaks out of this block to the throw, skipping the constructor.
    missingId: {
      // id tracks the current lookup. If image_setting is found but image_word_list is not, the
      // message names image_word_list and recycler is never looked up.
      id = R.id.image_setting;
      ImageView imageSetting = AppUtils.findViewByIdRecursive(R.id.image_setting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_word_list;
      ImageView imageWordList = AppUtils.findViewByIdRecursive(R.id.image_word_list, rootView);
      if (imageWordList == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentReadingDetailBinding((RelativeLayout) rootView, imageSetting, imageWordList,
          recycler, toolbar);
    }
    // Converts the failed numeric id to its resource name, such as one ending in id/recycler, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
