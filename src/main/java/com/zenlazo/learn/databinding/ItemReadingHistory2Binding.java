/*
 * Inflates or wraps the item_reading_history2 layout, a CardView root holding an ImageView and a
 * TextView. bind looks up image_avatar and then text_title, and throws a NullPointerException
 * naming the first ID not found. ItemReadingHistoryBinding and ItemRecommendBinding look up these
 * same two IDs but cast their roots to other types, so a given view tree can be bound only by a
 * class whose root type it matches.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class ItemReadingHistory2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textTitle;

  private ItemReadingHistory2Binding(@NonNull CardView rootView, @NonNull ImageView imageAvatar,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_reading_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingHistory2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out here with id set to that lookup's ID; if image_avatar is missing,
    // text_title is never looked up.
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

      // The root must be a CardView; a RelativeLayout root with the same child IDs fails here with
      // ClassCastException.
      return new ItemReadingHistory2Binding((CardView) rootView, imageAvatar, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
