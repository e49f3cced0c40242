/*
 * Gives typed access to the word-list sheet layout, a NestedScrollView whose one required view is
 * a LinearLayout. Both inflate methods inflate the layout and then call bind, which finds that
 * view by ID and either builds the binding or throws an exception that names it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDictWordDetailSheetWordListBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout layoutList;

  private LayoutDictWordDetailSheetWordListBinding(NestedScrollView rootView,
      LinearLayout layoutList) {
    this.rootView = rootView;
    this.layoutList = layoutList;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LayoutDictWordDetailSheetWordListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDictWordDetailSheetWordListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dict_word_detail_sheet_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDictWordDetailSheetWordListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_list;
      LinearLayout layoutList = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_list, rootView);
      if (layoutList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a NestedScrollView
      // throws ClassCastException even when layout_list exists.
      return new LayoutDictWordDetailSheetWordListBinding((NestedScrollView) rootView, layoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
