/*
 * Inflates or wraps the item_recommend layout, a CardView root with an ImageView and two
 * TextViews. inflate builds the tree and delegates to bind, which finds image_avatar, text_source
 * and text_title in that order. The first ID not found is named in a NullPointerException. The
 * text_source lookup is the only one ItemReadingHistory2Binding, which has the same root type,
 * does not make.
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

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  private ItemRecommendBinding(@NonNull CardView rootView, @NonNull ImageView imageAvatar,
      @NonNull TextView textSource, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out with id set to that lookup's ID; a tree built from
    // item_reading_history2 would pass image_avatar and fail at text_source.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_avatar, rootView);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) AppUtils.findViewByIdRecursive(R.id.text_source, rootView);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemRecommendBinding((CardView) rootView, imageAvatar, textSource, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
