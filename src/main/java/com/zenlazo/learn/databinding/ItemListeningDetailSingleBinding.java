/*
 * Binds the item_listening_detail_single layout: a KoreanSentenceView, a translation TextView and
 * a placeholder view inside a LinearLayout root. inflate creates the view tree and hands it to
 * bind. bind looks up the three views by id and builds the binding only if all are present;
 * otherwise it throws a NullPointerException with the missing view's resource name.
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
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView;

import util.AppUtils;

public final class ItemListeningDetailSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KoreanSentenceView exampleSent;

  @NonNull
  public final TextView textTranslation;

  /**
   * Typed as plain View, so the layout can use any view class for view_place_holder.
   */
  @NonNull
  public final View viewPlaceHolder;

  private ItemListeningDetailSingleBinding(@NonNull LinearLayout rootView,
      @NonNull KoreanSentenceView exampleSent, @NonNull TextView textTranslation,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.exampleSent = exampleSent;
    this.textTranslation = textTranslation;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_listening_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningDetailSingleBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.example_sent;
      KoreanSentenceView exampleSent = (KoreanSentenceView) AppUtils.findViewByIdRecursive(R.id.example_sent, rootView);
      if (exampleSent == null) {
        break missingId;
      }

      id = R.id.text_translation;
      TextView textTranslation = (TextView) AppUtils.findViewByIdRecursive(R.id.text_translation, rootView);
      if (textTranslation == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      // No cast here, since the field is a plain View; only the null check applies.
      View viewPlaceHolder = AppUtils.findViewByIdRecursive(R.id.view_place_holder, rootView);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemListeningDetailSingleBinding((LinearLayout) rootView, exampleSent,
          textTranslation, viewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
