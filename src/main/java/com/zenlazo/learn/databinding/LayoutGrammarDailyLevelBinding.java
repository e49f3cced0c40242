/*
 * Binds an inflated R.layout.layout_grammar_daily_level tree, rooted in a LinearLayout, to final
 * TextView fields for the ids text_level_n1, text_level_n2 and text_level_n3. inflate produces the
 * root, and bind looks up, null-checks and casts each id in turn. The private constructor only
 * stores the results, so any binding returned has all three views set.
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

import util.AppUtils;

import com.zenlazo.learn.R;

public final class LayoutGrammarDailyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLevelN1;

  @NonNull
  public final TextView textLevelN2;

  @NonNull
  public final TextView textLevelN3;

  private LayoutGrammarDailyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLevelN1, @NonNull TextView textLevelN2, @NonNull TextView textLevelN3) {
    this.rootView = rootView;
    this.textLevelN1 = textLevelN1;
    this.textLevelN2 = textLevelN2;
    this.textLevelN3 = textLevelN3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout_* attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own root. A true attachToParent with a null
    // parent then throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_grammar_daily_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first records its id, so a break from this block leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.text_level_n1;
      TextView textLevelN1 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_level_n1, rootView);
      if (textLevelN1 == null) {
        break missingId;
      }

      id = R.id.text_level_n2;
      TextView textLevelN2 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_level_n2, rootView);
      if (textLevelN2 == null) {
        break missingId;
      }

      id = R.id.text_level_n3;
      TextView textLevelN3 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_level_n3, rootView);
      if (textLevelN3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when all three text views were found.
      return new LayoutGrammarDailyLevelBinding((LinearLayout) rootView, textLevelN1, textLevelN2,
          textLevelN3);
    }
    // If text_level_n2 is absent, id still holds R.id.text_level_n2 when the second check breaks,
    // and the message ends in id/text_level_n2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
