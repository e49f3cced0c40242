/*
 * Gives typed access to the fragment_kana_learned_list layout, whose root is a LinearLayout, for
 * four child views. The inflate overloads end in bind. bind resolves buttonReview, layoutContent,
 * recycler and textNum in that order. The binding is built only when all four are found, and
 * otherwise a NullPointerException names the first absent ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentKanaLearnedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonReview;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A plain androidx RecyclerView, so the cast in bind accepts that class and any subclass of it
   * under this ID.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textNum;

  private FragmentKanaLearnedListBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonReview, @NonNull RelativeLayout layoutContent,
      @NonNull RecyclerView recycler, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaLearnedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container if it needs
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaLearnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the following step adds the root to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kana_learned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaLearnedListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated just before each lookup, a break leaves it pointing at the failing
    // view. For example, if buttonReview resolves but layoutContent is null, the message names
    // layoutContent and the remaining two lookups are skipped.
    missingId: {
      id = R.id.buttonReview;
      ColorButton buttonReview = (ColorButton) AppUtils.findViewByIdRecursive(R.id.buttonReview, rootView);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layoutContent, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(R.id.textNum, rootView);
      if (textNum == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null; the root cast throws ClassCastException
      // if the given view is not a LinearLayout.
      return new FragmentKanaLearnedListBinding((LinearLayout) rootView, buttonReview, layoutContent,
          recycler, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
