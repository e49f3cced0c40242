/*
 * Binds the item_kana_list layout, with a RelativeLayout root, to two ImageViews, a TextView and a
 * KanaTextView. The inflate overloads build the layout and call bind. bind finds the four views by
 * id in a fixed order and throws a NullPointerException naming the first one missing. It builds
 * the instance only when all four are present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final TextView textErrorNum;

  /**
   * A KanaTextView, unlike textErrorNum, so bind casts to that custom class for this id.
   */
  @NonNull
  public final KanaTextView textKana;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private ItemKanaListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageEasy, @NonNull TextView textErrorNum,
      @NonNull KanaTextView textKana) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageEasy = imageEasy;
    this.textErrorNum = textErrorNum;
    this.textKana = textKana;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; adding to it is the separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kana_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookup order is image_collect, image_easy, text_error_num and text_kana. If image_easy is
    // absent, image_collect has been found but the two text views are never searched, and the
    // error names image_easy.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_easy;
      ImageView imageEasy = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_kana;
      KanaTextView textKana = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKana == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type gets past the
      // lookups and then throws ClassCastException.
      return new ItemKanaListBinding((RelativeLayout) rootView, imageCollect, imageEasy,
          textErrorNum, textKana);
    }
    // Builds the message from the resource name of the id left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
