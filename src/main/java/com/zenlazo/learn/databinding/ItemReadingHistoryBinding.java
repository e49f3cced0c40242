/*
 * Inflates or wraps the item_reading_history layout, a RelativeLayout root with an ImageView and
 * two TextViews. inflate builds the tree and passes it to bind, which finds image_avatar,
 * text_title and text_translation in that order. The first ID that is not found is named in the
 * NullPointerException thrown after the labeled block. The extra text_translation lookup and the
 * RelativeLayout root are what set this binding apart from ItemReadingHistory2Binding.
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
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class ItemReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTranslation;

  private ItemReadingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull TextView textTitle,
      @NonNull TextView textTranslation) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textTitle = textTitle;
    this.textTranslation = textTranslation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // A break leaves id set to the lookup that failed; e.g. with text_translation missing, the two
    // views already found are discarded and text_translation is reported.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_avatar, rootView);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_translation;
      TextView textTranslation = (TextView) AppUtils.findViewByIdRecursive(R.id.text_translation, rootView);
      if (textTranslation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemReadingHistoryBinding((RelativeLayout) rootView, imageAvatar, textTitle,
          textTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
