/*
 * Binds the fragment_dict_word_detail_sheet layout to typed references for a content container and
 * an androidx Toolbar. inflate creates the view tree and passes it to bind, which looks up both
 * children and builds the binding, or throws a NullPointerException naming whichever was missing
 * first.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDictWordDetailSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDictWordDetailSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictWordDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictWordDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attaching happens by hand below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dict_word_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictWordDetailSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; content is checked first, so if both views are missing
    // only R.id.content is reported.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = AppUtils.findViewByIdRecursive(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for the cast.
      return new FragmentDictWordDetailSheetBinding((LinearLayout) rootView, content, toolbar);
    }
    // Names the missing view by resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
