/*
 * Binds the fragment_kana_quick_voice layout to eight typed fields: buttons, images, two
 * KanaTextView labels, a review counter and a toolbar. Inflation feeds the root to bind, which
 * looks the views up one at a time and stops at the first that comes back null. The binding keeps
 * no other state, and getRoot returns the RelativeLayout that was bound.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentKanaQuickVoiceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to that class; any other root type
   * throws a ClassCastException there.
   */
  private final RelativeLayout rootView;

  public final ColorButton buttonAction;

  public final ImageView imageSetting;

  public final ImageView imageVoice;

  public final LinearLayout layoutContent;

  public final KanaTextView textKana;

  public final TextView textReviewNum;

  public final KanaTextView textRomaji;

  public final MyToolbar toolbar;

  private FragmentKanaQuickVoiceBinding(RelativeLayout rootView,
      ColorButton buttonAction, ImageView imageSetting, ImageView imageVoice,
      LinearLayout layoutContent, KanaTextView textKana, TextView textReviewNum,
      KanaTextView textRomaji, MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageSetting = imageSetting;
    this.imageVoice = imageVoice;
    this.layoutContent = layoutContent;
    this.textKana = textKana;
    this.textReviewNum = textReviewNum;
    this.textRomaji = textRomaji;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentKanaQuickVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root itself, then adds it to
   * parent only on request. A null parent combined with attachToParent true throws at addView.
   */
  public static FragmentKanaQuickVoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kana_quick_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first null ends the search at once, so the later views are
   * never looked up.
   */
  public static FragmentKanaQuickVoiceBinding bind(View rootView) {
    // Tracks the id being searched so the error path can name it after the block is left early.
    int id;
    // Only the return below leaves this block normally; every break falls through to the
    // exception.
    missingId:
    {
      id = R.id.button_action;
      ColorButton buttonAction = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_action, rootView);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_setting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_voice, rootView);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_content, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_kana;
      // Cast to KanaTextView, so the view with this id must be that custom class, as must
      // text_romaji further down.
      KanaTextView textKana = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_kana, rootView);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_review_num, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      KanaTextView textRomaji = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_romaji, rootView);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned non-null, which guarantees each public field is
      // set.
      return new FragmentKanaQuickVoiceBinding((RelativeLayout) rootView, buttonAction,
          imageSetting, imageVoice, layoutContent, textKana, textReviewNum, textRomaji, toolbar);
    }
    // The resource name has the package:id/entry form; a missing image_voice, for example,
    // produces a message ending in "id/image_voice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
