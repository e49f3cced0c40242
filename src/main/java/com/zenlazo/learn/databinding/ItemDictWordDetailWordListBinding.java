/*
 * Binds the item_dict_word_detail_word_list layout to a holder exposing a divider, a FlowLayout
 * container for word entries and a TextView tag. inflate creates the tree and calls bind. bind
 * resolves the three children in order and hands them to the private constructor. The FlowLayout
 * type comes from the com.nex3z flowlayout library, so the layout must declare that exact class
 * for the cast to succeed.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.nex3z.flowlayout.FlowLayout;

import util.AppUtils;

public final class ItemDictWordDetailWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FlowLayout layoutWords;

  @NonNull
  public final TextView textTag;

  private ItemDictWordDetailWordListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FlowLayout layoutWords, @NonNull TextView textTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutWords = layoutWords;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the container's layout params without adding
    // it. addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dict_word_detail_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailWordListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is kept as a plain View, so any view type under that id is accepted without a
      // cast.
      View divider = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_words;
      // A layout_words view of another type than FlowLayout fails this cast with
      // ClassCastException.
      FlowLayout layoutWords = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutWords == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the arguments follow the constructor's parameter
      // order.
      return new ItemDictWordDetailWordListBinding((LinearLayout) rootView, divider, layoutWords,
          textTag);
    }
    // id is the identifier whose lookup returned null. For example, if only text_tag is absent,
    // the message names text_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
