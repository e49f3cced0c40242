/*
 * Binds the single PhotoView of the fragment_question_image_viewer layout to a holder rooted at a
 * RelativeLayout. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming image_question when that view is absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenlazo.learn.R;

import util.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentQuestionImageViewerBinding implements ViewBinding {
  /**
   * The same object passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageQuestion;

  private FragmentQuestionImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imageQuestion) {
    this.rootView = rootView;
    this.imageQuestion = imageQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by the next step if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionImageViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, any break means image_question was not found, so id always names it.
    missingId: {
      id = R.id.image_question;
      PhotoView imageQuestion = AppUtils.findViewByIdRecursive(R.id.image_question, rootView);
      if (imageQuestion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentQuestionImageViewerBinding((RelativeLayout) rootView, imageQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
