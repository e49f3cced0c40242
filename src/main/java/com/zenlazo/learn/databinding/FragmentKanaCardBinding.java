/*
 * Provides typed references to the fragment_kana_card layout, whose root is a LinearLayout, for
 * ten child views. Inflation leads to bind. bind resolves each ID in declaration order, casts the
 * result to the field's class, and builds the binding once every view is found. A missing view
 * ends the lookup at once with a NullPointerException that names its resource ID, and the views
 * after it are not looked up.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;

public final class FragmentKanaCardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind obtains it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material FloatingActionButton, so the view under buttonNext must be of that class
   * or bind throws ClassCastException; the same holds for buttonPrevious.
   */
  @NonNull
  public final FloatingActionButton buttonNext;

  @NonNull
  public final FloatingActionButton buttonPrevious;

  /**
   * Declared as TextView, so any view extending TextView passes the cast in bind.
   */
  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Kept as a plain View, the only field here that bind does not cast, so any view type under
   * viewCenter is accepted.
   */
  @NonNull
  public final View viewCenter;

  private FragmentKanaCardBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton buttonNext, @NonNull FloatingActionButton buttonPrevious,
      @NonNull TextView buttonReset, @NonNull CardStackView cardStackView,
      @NonNull ImageView imageSetting, @NonNull RelativeLayout layoutAction,
      @NonNull LinearLayout layoutSuccess, @NonNull TextView textReviewNum,
      @NonNull MyToolbar toolbar, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonReset = buttonReset;
    this.cardStackView = cardStackView;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.layoutSuccess = layoutSuccess;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the next step adds the root to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kana_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so breaking out of the block leaves id naming the
    // first view not found. For example, if the first three views resolve but cardStackView is
    // null, the message names cardStackView and the six later lookups are skipped.
    missingId: {
      id = R.id.buttonNext;
      FloatingActionButton buttonNext = (FloatingActionButton) AppUtils.findViewByIdRecursive(R.id.buttonNext, rootView);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      FloatingActionButton buttonPrevious = (FloatingActionButton) AppUtils.findViewByIdRecursive(R.id.buttonPrevious, rootView);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = (TextView) AppUtils.findViewByIdRecursive(R.id.buttonReset, rootView);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = (CardStackView) AppUtils.findViewByIdRecursive(R.id.cardStackView, rootView);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageSetting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      RelativeLayout layoutAction = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layoutAction, rootView);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layoutSuccess, rootView);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.textReviewNum;
      TextView textReviewNum = (TextView) AppUtils.findViewByIdRecursive(R.id.textReviewNum, rootView);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      // No cast here, since the field is declared as View; only a null result leads to the error
      // path.
      View viewCenter = AppUtils.findViewByIdRecursive(R.id.viewCenter, rootView);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the given view is not a LinearLayout.
      return new FragmentKanaCardBinding((LinearLayout) rootView, buttonNext, buttonPrevious,
          buttonReset, cardStackView, imageSetting, layoutAction, layoutSuccess, textReviewNum,
          toolbar, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
