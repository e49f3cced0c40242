/*
 * Binds the fragment_logout layout, whose root must be a CardView, to five required children: two
 * ColorButton fields, a Guideline and two TextView fields. The inflate overloads inflate the
 * layout without attaching it, add it to a parent only if asked, and then call bind. bind looks up
 * each id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColorButton colorButtonExit;

  @NonNull
  public final ColorButton colorButtonLogin;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textView5;

  /**
   * Private and check-free; instances come only from bind, after every lookup has returned
   * non-null.
   */
  private FragmentLogoutBinding(@NonNull CardView rootView, @NonNull ColorButton colorButtonExit,
      @NonNull ColorButton colorButtonLogin, @NonNull Guideline guideline8,
      @NonNull TextView textMessage, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.colorButtonExit = colorButtonExit;
    this.colorButtonLogin = colorButtonLogin;
    this.guideline8 = guideline8;
    this.textMessage = textMessage;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the view is attached at most once, and
    // only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the view that failed.
    // For example, if text_message is absent, both buttons and guideline8 are found, id becomes
    // R.id.text_message, and the throw below names it.
    missingId: {
      id = R.id.color_button_exit;
      ColorButton colorButtonExit = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (colorButtonExit == null) {
        break missingId;
      }

      id = R.id.color_button_login;
      ColorButton colorButtonLogin = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (colorButtonLogin == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all five views are non-null; a root that is not a CardView fails this
      // cast with ClassCastException.
      return new FragmentLogoutBinding((CardView) rootView, colorButtonExit, colorButtonLogin,
          guideline8, textMessage, textView5);
    }
    // getResourceName turns the failed numeric id into its readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
