/*
 * Binds the fragment_calendar_word_list layout. Under a LinearLayout root it exposes a
 * ColorButton, an ImageView, a RelativeLayout content area, a SwipeRecyclerView, a TextView and a
 * MyToolbar. inflate creates the layout and calls bind, which resolves the six IDs in order and
 * builds the holder only when all are present. A missing ID ends the lookups at once and raises a
 * NullPointerException carrying that ID's resource name.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * Each public field is final and set once in the private constructor, so the view references stay
 * fixed for the life of the holder.
 */
public final class FragmentCalendarWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonReview;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentCalendarWordListBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonReview, @NonNull ImageView imageSetting,
      @NonNull RelativeLayout layoutContent, @NonNull SwipeRecyclerView recycler,
      @NonNull TextView textNum, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.imageSetting = imageSetting;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.textNum = textNum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to build params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_calendar_word_list, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is button_review, image_setting, layout_content, recycler, text_num, toolbar. If
   * recycler is missing, three views are found and the fourth check breaks out with the message
   * naming recycler. text_num and toolbar are then never looked up.
   */
  @NonNull
  public static FragmentCalendarWordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_review;
      ColorButton buttonReview = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The cast assumes the view under recycler is a SwipeRecyclerView. A view of another type
      // there throws ClassCastException instead of the missing-ID error.
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all six views non-null. The root itself must be a LinearLayout for this
      // cast.
      return new FragmentCalendarWordListBinding((LinearLayout) rootView, buttonReview,
          imageSetting, layoutContent, recycler, textNum, toolbar);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
