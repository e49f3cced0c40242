/*
 * Holds typed references to the views of layout_kana_choice_panel: four KanaColorButton options,
 * four ImageView and four TextView slots lettered A to D, and one ColorButton, all under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind, and bind can also
 * wrap a tree built elsewhere. bind resolves all thirteen ids before the constructor runs, so a
 * finished instance never holds a null field. A missing view instead ends construction with a
 * NullPointerException naming that id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

import androidx.viewbinding.ViewBinding;

public final class LayoutKanaChoicePanelBinding implements ViewBinding {
  /**
   * The same object that bind received, typed as LinearLayout because bind casts it to that class;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KanaColorButton buttonOptionA;

  @NonNull
  public final KanaColorButton buttonOptionB;

  @NonNull
  public final KanaColorButton buttonOptionC;

  @NonNull
  public final KanaColorButton buttonOptionD;

  @NonNull
  public final ColorButton buttonSubmit;

  @NonNull
  public final ImageView imageOptionA;

  @NonNull
  public final ImageView imageOptionB;

  @NonNull
  public final ImageView imageOptionC;

  @NonNull
  public final ImageView imageOptionD;

  @NonNull
  public final TextView textSoundA;

  @NonNull
  public final TextView textSoundB;

  @NonNull
  public final TextView textSoundC;

  @NonNull
  public final TextView textSoundD;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private LayoutKanaChoicePanelBinding(@NonNull LinearLayout rootView,
      @NonNull KanaColorButton buttonOptionA, @NonNull KanaColorButton buttonOptionB,
      @NonNull KanaColorButton buttonOptionC, @NonNull KanaColorButton buttonOptionD,
      @NonNull ColorButton buttonSubmit, @NonNull ImageView imageOptionA,
      @NonNull ImageView imageOptionB, @NonNull ImageView imageOptionC,
      @NonNull ImageView imageOptionD, @NonNull TextView textSoundA, @NonNull TextView textSoundB,
      @NonNull TextView textSoundC, @NonNull TextView textSoundD) {
    this.rootView = rootView;
    this.buttonOptionA = buttonOptionA;
    this.buttonOptionB = buttonOptionB;
    this.buttonOptionC = buttonOptionC;
    this.buttonOptionD = buttonOptionD;
    this.buttonSubmit = buttonSubmit;
    this.imageOptionA = imageOptionA;
    this.imageOptionB = imageOptionB;
    this.imageOptionC = imageOptionC;
    this.imageOptionD = imageOptionD;
    this.textSoundA = textSoundA;
    this.textSoundB = textSoundB;
    this.textSoundC = textSoundC;
    this.textSoundD = textSoundD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root is
   * returned without any.
   */
  @NonNull
  public static LayoutKanaChoicePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind needs, rather than the parent; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_kana_choice_panel, parent, false);
    // Attachment is done by hand afterward, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor; reaching the end
    // of the block means every view was found. Lookups run in declaration order, so only the first
    // gap is reported: if button_option_a exists but button_option_b does not, id still holds
    // R.id.button_option_b at the break.
    missingId: {
      id = R.id.button_option_a;
      // If a view with this id exists but has another class, the cast throws ClassCastException
      // instead of the missing-view exception.
      KanaColorButton buttonOptionA = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonOptionA == null) {
        break missingId;
      }

      id = R.id.button_option_b;
      KanaColorButton buttonOptionB = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonOptionB == null) {
        break missingId;
      }

      id = R.id.button_option_c;
      KanaColorButton buttonOptionC = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonOptionC == null) {
        break missingId;
      }

      id = R.id.button_option_d;
      KanaColorButton buttonOptionD = (KanaColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonOptionD == null) {
        break missingId;
      }

      id = R.id.button_submit;
      ColorButton buttonSubmit = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.image_option_a;
      ImageView imageOptionA = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageOptionA == null) {
        break missingId;
      }

      id = R.id.image_option_b;
      ImageView imageOptionB = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageOptionB == null) {
        break missingId;
      }

      id = R.id.image_option_c;
      ImageView imageOptionC = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageOptionC == null) {
        break missingId;
      }

      id = R.id.image_option_d;
      ImageView imageOptionD = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageOptionD == null) {
        break missingId;
      }

      id = R.id.text_sound_a;
      TextView textSoundA = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSoundA == null) {
        break missingId;
      }

      id = R.id.text_sound_b;
      TextView textSoundB = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSoundB == null) {
        break missingId;
      }

      id = R.id.text_sound_c;
      TextView textSoundC = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSoundC == null) {
        break missingId;
      }

      id = R.id.text_sound_d;
      TextView textSoundD = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSoundD == null) {
        break missingId;
      }

      // The root cast fails only if the layout's root is not a LinearLayout, and only after every
      // child lookup has succeeded.
      return new LayoutKanaChoicePanelBinding((LinearLayout) rootView, buttonOptionA, buttonOptionB,
          buttonOptionC, buttonOptionD, buttonSubmit, imageOptionA, imageOptionB, imageOptionC,
          imageOptionD, textSoundA, textSoundB, textSoundC, textSoundD);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
