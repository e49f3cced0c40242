/*
 * Wraps the fragment_word_learned_list layout, whose root is a LinearLayout rather than a
 * RelativeLayout, holding buttonReview, layoutContent, recycler and textNum. bind is the single
 * place that resolves these four children and constructs the object. inflate only builds the tree
 * and optionally attaches it before delegating to bind.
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

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentWordLearnedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonReview;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textNum;

  private FragmentWordLearnedListBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonReview, @NonNull RelativeLayout layoutContent,
      @NonNull SwipeRecyclerView recycler, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonReview = buttonReview;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.textNum = textNum;
  }

  /**
   * Declared as LinearLayout, so changing this return type also means changing the constructor's
   * parameter and bind's cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordLearnedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordLearnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching leaves the decision to add the root to the
    // caller's attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_word_learned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordLearnedListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup searches from rootView for one id. A null result for any of the four ends the
    // block with id left at that view, e.g. at recycler when the list is absent.
    missingId: {
      id = R.id.buttonReview;
      ColorButton buttonReview = AppUtils.findViewByIdRecursive(R.id.buttonReview, rootView);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = AppUtils.findViewByIdRecursive(R.id.layout_content, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = AppUtils.findViewByIdRecursive(R.id.textNum, rootView);
      if (textNum == null) {
        break missingId;
      }

      // The cast matches getRoot's LinearLayout type; a layout whose root is another ViewGroup
      // would fail here with ClassCastException.
      return new FragmentWordLearnedListBinding((LinearLayout) rootView, buttonReview,
          layoutContent, recycler, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
