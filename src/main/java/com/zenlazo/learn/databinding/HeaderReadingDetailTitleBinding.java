/*
 * Binds the header_reading_detail_title layout, a RelativeLayout root holding an ImageView, a
 * KanaView2 and a TextView. inflate builds the tree and passes its root to bind. bind looks up
 * imageReading, kanaTitle and text_title_translate in that order and returns the binding only when
 * all three are found. The first id whose lookup returns null is resolved to its resource name and
 * thrown in a NullPointerException.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

import util.AppUtils;

public final class HeaderReadingDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageReading;

  @NonNull
  public final KanaView2 kanaTitle;

  @NonNull
  public final TextView textTitleTranslate;

  /**
   * The constructor is private, so every instance comes from bind with all three views already
   * checked to be non-null.
   */
  private HeaderReadingDetailTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageReading, @NonNull KanaView2 kanaTitle,
      @NonNull TextView textTitleTranslate) {
    this.rootView = rootView;
    this.imageReading = imageReading;
    this.kanaTitle = kanaTitle;
    this.textTitleTranslate = textTitleTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the layout detached and returns its own root, which is what bind needs.
    // A non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.header_reading_detail_title, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // If kanaTitle is missing, for example, the break leaves id as R.id.kanaTitle, and
    // text_title_translate is never looked up.
    missingId: {
      id = R.id.imageReading;
      ImageView imageReading = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageReading == null) {
        break missingId;
      }

      id = R.id.kanaTitle;
      // The cast throws ClassCastException if the view with this id is not a KanaView2. That case
      // is reported differently from a missing view.
      KanaView2 kanaTitle = (KanaView2) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaTitle == null) {
        break missingId;
      }

      id = R.id.text_title_translate;
      TextView textTitleTranslate = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitleTranslate == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new HeaderReadingDetailTitleBinding((RelativeLayout) rootView, imageReading, kanaTitle,
          textTitleTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
