/*
 * Gives typed access to the fragment_exam_question_translation layout. inflate creates the tree
 * unattached, adds it to a parent only on request and delegates to bind, which resolves a
 * RecyclerView, a SwitchCompat and a Toolbar by id in that order. Construction succeeds only if
 * all three are found; the first one missing aborts with a NullPointerException carrying its
 * resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentExamQuestionTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchCompat switchTranslate;

  @NonNull
  public final Toolbar toolbar;

  private FragmentExamQuestionTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwitchCompat switchTranslate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.switchTranslate = switchTranslate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_question_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switchTranslate;
      // Not reached if recycler was absent, because the check order decides which single id ends
      // up in the error.
      SwitchCompat switchTranslate = (SwitchCompat) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchTranslate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type fails this cast.
      return new FragmentExamQuestionTranslationBinding((LinearLayout) rootView, recycler,
          switchTranslate, toolbar);
    }
    // getResourceName yields a package-qualified name, for instance the entry for R.id.toolbar
    // when only the toolbar lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
