/*
 * Binds the fragment_dict_word_detail layout to typed references for a content frame, search and
 * settings images, and a MyToolbar. The inflate overloads create the view tree and hand the root
 * to bind. bind looks up the four children in turn and either builds the binding or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentDictWordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentDictWordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView imageSearch, @NonNull ImageView imageSetting,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dict_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictWordDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view. For example,
    // if content is found but imageSearch is not, the message names R.id.imageSearch.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = AppUtils.findViewByIdRecursive(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout for this cast to succeed.
      return new FragmentDictWordDetailBinding((LinearLayout) rootView, content, imageSearch,
          imageSetting, toolbar);
    }
    // Reports the missing view by resource name instead of by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
