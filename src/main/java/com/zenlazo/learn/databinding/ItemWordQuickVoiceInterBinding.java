/*
 * Binds item_word_quick_voice_inter, a LinearLayout holding two required TextViews. inflate
 * creates the layout, and bind resolves text_inter and then text_pos, returning the binding or
 * throwing a NullPointerException naming the first one not found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordQuickVoiceInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textPos;

  private ItemWordQuickVoiceInterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInter, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as the layout's own root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_word_quick_voice_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordQuickVoiceInterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView textInter = AppUtils.findViewByIdRecursive(R.id.text_inter, rootView);
      if (textInter == null) {
        id = R.id.text_inter;
        break missingId;
      }
      TextView textPos = AppUtils.findViewByIdRecursive(R.id.text_pos, rootView);
      if (textPos == null) {
        id = R.id.text_pos;
        break missingId;
      }
      // The cast requires the root passed to bind to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemWordQuickVoiceInterBinding((LinearLayout) rootView, textInter, textPos);
    }
    // Reached only via a break, so id always holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
