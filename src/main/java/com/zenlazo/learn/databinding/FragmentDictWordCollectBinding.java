/*
 * Binds the fragment_dict_word_collect layout to typed references for its save button, default
 * checkbox and its row, progress bar, recycler, scroll container, two text views and toolbar.
 * inflate creates the view tree, and bind finds the nine children and wraps them with the root.
 * Callers that already hold an inflated root can skip inflate and call bind directly. The toolbar
 * here is the androidx Toolbar, not the project's MyToolbar used by some sibling bindings.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentDictWordCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton btnSave;

  @NonNull
  public final AppCompatCheckBox checkboxDefault;

  @NonNull
  public final RelativeLayout layoutDefault;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final AppCompatTextView textDefault;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDictWordCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton btnSave, @NonNull AppCompatCheckBox checkboxDefault,
      @NonNull RelativeLayout layoutDefault, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollContent,
      @NonNull TextView textAdd, @NonNull AppCompatTextView textDefault, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkboxDefault = checkboxDefault;
    this.layoutDefault = layoutDefault;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.scrollContent = scrollContent;
    this.textAdd = textAdd;
    this.textDefault = textDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictWordCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictWordCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it. Adding is done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dict_word_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictWordCollectBinding bind(@NonNull View rootView) {
    // The lookup order below is the order in which missing views are reported; only the first
    // missing one appears in the exception.
    int id;
    missingId: {
      // Lookups go by the R.id constant, not the field name: btnSave uses R.id.btn_save, while
      // textAdd uses R.id.textAdd, so the ids in the layout keep these exact spellings.
      id = R.id.btn_save;
      ColorButton btnSave = AppUtils.findViewByIdRecursive(id, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox_default;
      AppCompatCheckBox checkboxDefault = AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.layout_default;
      RelativeLayout layoutDefault = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = AppUtils.findViewByIdRecursive(id, rootView);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textAdd;
      // If every view up to scrollContent is found and R.id.textAdd is not, id stays R.id.textAdd.
      // The exception then names it, and text_default and toolbar are never looked up.
      TextView textAdd = AppUtils.findViewByIdRecursive(id, rootView);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_default;
      AppCompatTextView textDefault = AppUtils.findViewByIdRecursive(id, rootView);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentDictWordCollectBinding((LinearLayout) rootView, btnSave, checkboxDefault,
          layoutDefault, progressBar, recycler, scrollContent, textAdd, textDefault, toolbar);
    }
    // getResourceName turns the integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
