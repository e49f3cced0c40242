/*
 * Holds typed references to the views of the fragment_grammar_book_grammar_list layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind looks up the five required views
 * by ID in a fixed order and builds the binding only when all of them are found. The first missing
 * one stops the lookup with a NullPointerException that names its ID. The private constructor sets
 * every field once, so a binding carries non-null views for as long as it lives.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentGrammarBookGrammarListBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind fills it by casting the view it is given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAddPlan;

  @NonNull
  public final FrameLayout layoutAddPlan;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentGrammarBookGrammarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAddPlan, @NonNull FrameLayout layoutAddPlan,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddPlan = buttonAddPlan;
    this.layoutAddPlan = layoutAddPlan;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarBookGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarBookGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below through addView, and only
    // when attachToParent is true, while parent still supplies layout params for the root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_grammar_book_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarBookGrammarListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break out of this labelled block
    // leaves id naming the first view that came back null. For example, if buttonAddPlan and
    // layoutAddPlan are found but recycler is not, id holds R.id.recycler and the later lookups
    // never run.
    missingId: {
      id = R.id.buttonAddPlan;
      // A view found under this ID but of another class makes the cast throw ClassCastException
      // instead of reaching the break.
      ColorButton buttonAddPlan = (ColorButton) AppUtils.findViewByIdRecursive(R.id.buttonAddPlan, rootView);
      if (buttonAddPlan == null) {
        break missingId;
      }

      id = R.id.layoutAddPlan;
      FrameLayout layoutAddPlan = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layoutAddPlan, rootView);
      if (layoutAddPlan == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) AppUtils.findViewByIdRecursive(R.id.swipeRefresh, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new FragmentGrammarBookGrammarListBinding((RelativeLayout) rootView, buttonAddPlan,
          layoutAddPlan, recycler, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
