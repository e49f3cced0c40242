/*
 * Binds the fragment_logoff layout, whose root must be a ScrollView, to eight required children.
 * bind finds each child by id and throws a NullPointerException naming the first id it cannot
 * find; otherwise it builds an instance whose final fields hold the found views. The inflate
 * overloads inflate the layout detached, add it to a parent only on request, and then go through
 * bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentLogoffBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewNotice;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final ColorButton colorButtonLogoff;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * Private and check-free; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentLogoffBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull CardView cardViewNotice, @NonNull AppCompatCheckBox checkboxPrivacy,
      @NonNull ColorButton colorButtonLogoff, @NonNull MyToolbar myToolbar,
      @NonNull AppCompatTextView textPrivacy, @NonNull TextView textView4,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewNotice = cardViewNotice;
    this.checkboxPrivacy = checkboxPrivacy;
    this.colorButtonLogoff = colorButtonLogoff;
    this.myToolbar = myToolbar;
    this.textPrivacy = textPrivacy;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logoff, parent, false);
    // parent must be non-null when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // The first miss wins: id is set before each lookup, so a break leaves it naming the view that
    // failed, and later ids are never checked. For instance, if card_view is present but
    // card_view_notice is absent, id ends as R.id.card_view_notice.
    missingId: {
      id = R.id.card_view;
      // A view of another class under this id throws ClassCastException here instead of the
      // missing-view error.
      CardView cardView = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_notice;
      CardView cardViewNotice = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardViewNotice == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.color_button_logoff;
      ColorButton colorButtonLogoff = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (colorButtonLogoff == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy = (AppCompatTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast to ScrollView only now, after the children.
      return new FragmentLogoffBinding((ScrollView) rootView, cardView, cardViewNotice,
          checkboxPrivacy, colorButtonLogoff, myToolbar, textPrivacy, textView4, textView6);
    }
    // The message carries the resource name of the failed id, for example one ending in
    // id/my_toolbar when that lookup was the miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
