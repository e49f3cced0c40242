/*
 * Gives typed access to the views of the fragment_grammar_study layout, whose root is a
 * RelativeLayout. Inflation always flows into bind. bind resolves seven views by ID, in the order
 * they are declared, and either returns a fully populated binding or throws a NullPointerException
 * for the first ID it cannot find. None of the fields can be reassigned after construction, so
 * callers can rely on every one of them being non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentGrammarStudyBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot returns it typed as RelativeLayout, so callers need
   * no cast of their own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonNext;

  @NonNull
  public final ColorButton buttonPrevious;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentGrammarStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonNext, @NonNull ColorButton buttonPrevious,
      @NonNull FrameLayout content, @NonNull ImageView imageSearch, @NonNull ImageView imageSetting,
      @NonNull LinearLayout layoutAction, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.content = content;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added to parent in
    // the next step, and a null parent gives the root no parent-derived layout params.
    View root = inflater.inflate(R.layout.fragment_grammar_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarStudyBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump past the constructor call to the error path, with id
    // already set to the ID just tried. For example, if buttonNext, buttonPrevious and content
    // resolve but imageSearch does not, the message names imageSearch and the last three views are
    // never looked up.
    missingId: {
      id = R.id.buttonNext;
      // Each result is cast to the class the field declares, so a view of a different class under
      // this ID throws ClassCastException rather than taking the missing-view path.
      ColorButton buttonNext = (ColorButton) AppUtils.findViewByIdRecursive(R.id.buttonNext, rootView);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      ColorButton buttonPrevious = (ColorButton) AppUtils.findViewByIdRecursive(R.id.buttonPrevious, rootView);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageSearch, rootView);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageSetting, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layoutAction, rootView);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all seven lookups are non-null; a root that is not a RelativeLayout
      // makes the cast throw ClassCastException.
      return new FragmentGrammarStudyBinding((RelativeLayout) rootView, buttonNext, buttonPrevious,
          content, imageSearch, imageSetting, layoutAction, toolbar);
    }
    // getResourceName turns the int ID into its full name for the message, for example
    // "com.zenlazo.learn:id/imageSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
