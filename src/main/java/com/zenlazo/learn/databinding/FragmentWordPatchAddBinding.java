/*
 * Wraps the fragment_word_patch_add layout, a RelativeLayout root holding buttonAdd, the
 * AppCompatCheckBox chkAll, the KanaEditText editWord, a SwipeRecyclerView, textStep, a toolbar
 * and the plain View viewInput. bind is the one place that finds these seven children and calls
 * the private constructor. The two inflate overloads create the tree and forward its root to bind.
 * A binding exists only if every lookup succeeded.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentWordPatchAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAdd;

  @NonNull
  public final AppCompatCheckBox chkAll;

  @NonNull
  public final KanaEditText editWord;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textStep;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Typed only as View, so callers get no subclass API for viewInput without a cast.
   */
  @NonNull
  public final View viewInput;

  private FragmentWordPatchAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAdd, @NonNull AppCompatCheckBox chkAll,
      @NonNull KanaEditText editWord, @NonNull SwipeRecyclerView recycler,
      @NonNull TextView textStep, @NonNull MyToolbar toolbar, @NonNull View viewInput) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.chkAll = chkAll;
    this.editWord = editWord;
    this.recycler = recycler;
    this.textStep = textStep;
    this.toolbar = toolbar;
    this.viewInput = viewInput;
  }

  /**
   * Returns the very root reference passed to bind, not a copy and not a fresh lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordPatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch below is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordPatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here without attaching lets LayoutInflater build the root's layout params
    // for that container; attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_word_patch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordPatchAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Seven checks run in field order. If chkAll and textStep are both absent, id is R.id.chkAll
    // when the break happens, and the later lookups are skipped.
    missingId: {
      id = R.id.buttonAdd;
      ColorButton buttonAdd = AppUtils.findViewByIdRecursive(R.id.buttonAdd, rootView);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.chkAll;
      AppCompatCheckBox chkAll = AppUtils.findViewByIdRecursive(R.id.chkAll, rootView);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.editWord;
      KanaEditText editWord = AppUtils.findViewByIdRecursive(R.id.editWord, rootView);
      if (editWord == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textStep;
      TextView textStep = AppUtils.findViewByIdRecursive(R.id.textStep, rootView);
      if (textStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewInput;
      View viewInput = AppUtils.findViewByIdRecursive(R.id.viewInput, rootView);
      if (viewInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast still requires the root to
      // be a RelativeLayout.
      return new FragmentWordPatchAddBinding((RelativeLayout) rootView, buttonAdd, chkAll, editWord,
          recycler, textStep, toolbar, viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
