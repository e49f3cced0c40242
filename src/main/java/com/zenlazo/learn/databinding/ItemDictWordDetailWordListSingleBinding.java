/*
 * Binds the item_dict_word_detail_word_list_single layout to a holder exposing three TextViews for
 * a number, a source and a word under a RelativeLayout root. Both inflate methods end in bind.
 * bind finds the three children in a fixed order and passes them to the private constructor. No
 * other state is held.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemDictWordDetailWordListSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textWord;

  /**
   * All three parameters are TextViews, so the order must match the call in bind. A swap compiles
   * silently but binds fields to the wrong views.
   */
  private ItemDictWordDetailWordListSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textNum, @NonNull TextView textSource, @NonNull TextView textWord) {
    this.rootView = rootView;
    this.textNum = textNum;
    this.textSource = textSource;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_word_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailWordListSingleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run as text_num, text_source, text_word. The first null stops the search, so a
      // layout lacking text_source and text_word reports text_source.
      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWord == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemDictWordDetailWordListSingleBinding((RelativeLayout) rootView, textNum,
          textSource, textWord);
    }
    // id holds the identifier of the lookup that failed, which getResourceName converts for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
