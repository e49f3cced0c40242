/*
 * Connects the fragment_exam_question_error_book layout to typed view references. Either inflate
 * overload builds the view tree detached, adds it to a parent only on request, and passes the root
 * to bind. bind fetches a SwipeRecyclerView, a SwipeRefreshLayout, a SwitchView3 and a MyToolbar
 * by id, and creates the binding only when every one of them is present. Otherwise it throws,
 * naming the first absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentExamQuestionErrorBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchView3 switchPaperMode;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found all four views, and each final field
   * is never null.
   */
  private FragmentExamQuestionErrorBookBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwitchView3 switchPaperMode, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.switchPaperMode = switchPaperMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exam_question_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionErrorBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      // A view with this id but of another type fails the cast with ClassCastException instead of
      // taking the missing-view path.
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.switchPaperMode;
      SwitchView3 switchPaperMode = (SwitchView3) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentExamQuestionErrorBookBinding((LinearLayout) rootView, recycler,
          swipeRefresh, switchPaperMode, toolbar);
    }
    // Example: recycler found but swipeRefresh absent leaves id at R.id.swipeRefresh, so the
    // message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
