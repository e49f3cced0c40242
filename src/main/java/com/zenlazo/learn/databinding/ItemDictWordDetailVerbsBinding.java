/*
 * Binds the item_dict_word_detail_verbs layout to a holder exposing a LinearLayout container for
 * verb entries and a TextView title. The inflate methods create the view tree and end in bind.
 * bind finds both children under the root and passes them to the private constructor. The fields
 * refer to that tree for as long as it lives.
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

import util.AppUtils;

public final class ItemDictWordDetailVerbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVerbs;

  @NonNull
  public final TextView textVerbsTitle;

  private ItemDictWordDetailVerbsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVerbs, @NonNull TextView textVerbsTitle) {
    this.rootView = rootView;
    this.layoutVerbs = layoutVerbs;
    this.textVerbsTitle = textVerbsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the separate addView below attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dict_word_detail_verbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailVerbsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The container is resolved before the title, so a layout missing both reports layout_verbs.
      id = R.id.layout_verbs;
      // If layout_verbs exists but is not a LinearLayout, this cast throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout layoutVerbs = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutVerbs == null) {
        break missingId;
      }

      id = R.id.text_verbs_title;
      TextView textVerbsTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVerbsTitle == null) {
        break missingId;
      }

      return new ItemDictWordDetailVerbsBinding((LinearLayout) rootView, layoutVerbs,
          textVerbsTitle);
    }
    // id holds the identifier that failed, which getResourceName turns into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
