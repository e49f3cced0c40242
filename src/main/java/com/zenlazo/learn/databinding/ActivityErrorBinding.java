/*
 * Binds the activity_error layout to typed fields. inflate creates the view tree, and bind finds
 * each required child by id through AppUtils.findViewByIdRecursive, then wraps them in an
 * ActivityErrorBinding. The root ConstraintLayout also serves as llError, so only the other three
 * views are looked up. If any of them is missing, binding stops with a NullPointerException that
 * names that id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * ErrorActivity 的 ViewBinding 类。
 * <p>
 * 其中存在 Toolbar
 */
public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llError;

  @NonNull
  public final TextView textRestart;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llError, @NonNull TextView textRestart,
      @NonNull TextView textView7, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.llError = llError;
    this.textRestart = textRestart;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the inflated view instead of the
    // parent, and the view is added by hand. Because of this, attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root view itself is used as llError. A root of any other type fails this cast with
      // ClassCastException.
      ConstraintLayout llError = (ConstraintLayout) rootView;

      id = R.id.text_restart;
      TextView textRestart = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRestart == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityErrorBinding((ConstraintLayout) rootView, llError, textRestart, textView7,
          toolbar);
    }
    // id still holds the last id tried, which is the first one not found, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
