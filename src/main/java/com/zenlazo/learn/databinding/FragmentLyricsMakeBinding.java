/*
 * Binds the fragment_lyrics_make layout: its RelativeLayout root plus six required views, among
 * them a custom button, a custom edit text, a SwipeRecyclerView and a toolbar. The inflate
 * overloads create the tree and delegate to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first one that comes back null. Fields are final and set only
 * through the private constructor that bind calls.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import util.AppUtils;

public final class FragmentLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonSubmit;

  @NonNull
  public final KanaEditText editLyrics;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textStep;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final View viewInput;

  private FragmentLyricsMakeBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonSubmit, @NonNull KanaEditText editLyrics,
      @NonNull SwipeRecyclerView recycler, @NonNull TextView textStep, @NonNull MyToolbar toolbar,
      @NonNull View viewInput) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editLyrics = editLyrics;
    this.recycler = recycler;
    this.textStep = textStep;
    this.toolbar = toolbar;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent still supplies layout params, and a requested
    // attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lyrics_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order. The first null result stops the process, and the later
   * ids are never looked up.
   */
  @NonNull
  public static FragmentLyricsMakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_submit;
      ColorButton buttonSubmit = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_lyrics;
      KanaEditText editLyrics = (KanaEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editLyrics == null) {
        break missingId;
      }

      // Same recycler id as other layouts, but cast here to SwipeRecyclerView. A plain
      // RecyclerView under this id would throw ClassCastException.
      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_step;
      TextView textStep = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_input;
      // No cast is applied, so any view type under view_input is accepted. Only its absence fails.
      View viewInput = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewInput == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the cast is checked only after all six children
      // were found.
      return new FragmentLyricsMakeBinding((RelativeLayout) rootView, buttonSubmit, editLyrics,
          recycler, textStep, toolbar, viewInput);
    }
    // The id left by the last lookup is the missing one. Its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
