/*
 * Gives typed access to the three TextViews of the item_kanjibook_category_second layout (desc,
 * name and word count) under a RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind finds the views by id and builds the binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first absent one.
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

public final class ItemKanjibookCategorySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textWordNum;

  private ItemKanjibookCategorySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDesc, @NonNull TextView textName, @NonNull TextView textWordNum) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textWordNum = textWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached, so
    // the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanjibook_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjibookCategorySecondBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Order matters only for the error. If text_name and text_word_num are both missing, id is
    // R.id.text_name when the block is left, so only that one is named.
    missingId: {
      id = R.id.text_desc;
      TextView textDesc = (TextView) AppUtils.findViewByIdRecursive(R.id.text_desc, rootView);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.text_name, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_word_num, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemKanjibookCategorySecondBinding((RelativeLayout) rootView, textDesc, textName,
          textWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
