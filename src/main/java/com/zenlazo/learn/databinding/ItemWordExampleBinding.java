/*
 * Binds the item_word_example layout: a RelativeLayout root plus seven required children, namely a
 * divider, four image buttons, a KoreanSentenceView and a text view. Callers either inflate, which
 * creates the hierarchy and then delegates to bind, or call bind directly on a view they already
 * inflated. bind looks the children up in a fixed order and fails on the first one absent, so a
 * binding object exists only when all seven were found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordExampleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton imageCollect;

  @NonNull
  public final AppCompatImageButton imageCopy;

  @NonNull
  public final AppCompatImageButton imagePlay;

  @NonNull
  public final AppCompatImageButton imageShare;

  @NonNull
  public final KoreanSentenceView koreanSentenceView;

  @NonNull
  public final TextView textInter;

  private ItemWordExampleBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageButton imageCollect, @NonNull AppCompatImageButton imageCopy,
      @NonNull AppCompatImageButton imagePlay, @NonNull AppCompatImageButton imageShare,
      @NonNull KoreanSentenceView koreanSentenceView, @NonNull TextView textInter) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCollect = imageCollect;
    this.imageCopy = imageCopy;
    this.imagePlay = imagePlay;
    this.imageShare = imageShare;
    this.koreanSentenceView = koreanSentenceView;
    this.textInter = textInter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches; attaching happens
    // below only on request, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_word_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordExampleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // On a missing child, break leaves the block with id set to that child's resource ID and skips
    // the return; e.g. if image_copy is absent, divider and image_collect were found and the
    // thrown message names image_copy, never a later view.
    missingId: {
      View divider = AppUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      AppCompatImageButton imageCollect = AppUtils.findViewByIdRecursive(R.id.image_collect, rootView);
      if (imageCollect == null) {
        id = R.id.image_collect;
        break missingId;
      }
      AppCompatImageButton imageCopy = AppUtils.findViewByIdRecursive(R.id.image_copy, rootView);
      if (imageCopy == null) {
        id = R.id.image_copy;
        break missingId;
      }
      AppCompatImageButton imagePlay = AppUtils.findViewByIdRecursive(R.id.image_play, rootView);
      if (imagePlay == null) {
        id = R.id.image_play;
        break missingId;
      }
      AppCompatImageButton imageShare = AppUtils.findViewByIdRecursive(R.id.image_share, rootView);
      if (imageShare == null) {
        id = R.id.image_share;
        break missingId;
      }
      KoreanSentenceView koreanSentenceView = AppUtils.findViewByIdRecursive(R.id.korean_sentence_view, rootView);
      if (koreanSentenceView == null) {
        id = R.id.korean_sentence_view;
        break missingId;
      }
      TextView textInter = AppUtils.findViewByIdRecursive(R.id.text_inter, rootView);
      if (textInter == null) {
        id = R.id.text_inter;
        break missingId;
      }
      return new ItemWordExampleBinding((RelativeLayout) rootView, divider, imageCollect,
          imageCopy, imagePlay, imageShare, koreanSentenceView, textInter);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/text_inter rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
