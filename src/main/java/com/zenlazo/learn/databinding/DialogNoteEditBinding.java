/*
 * Binds the dialog_note_edit layout, whose root is a LinearLayout, to typed fields: a checkbox
 * with its enclosing layout, a note input and three text views. inflate builds the tree and passes
 * it to bind. bind resolves each child by id through AppUtils.findViewByIdRecursive, one after
 * another. The first id not found produces a NullPointerException naming it, and a view of the
 * wrong class produces a ClassCastException at its cast. Only a tree containing all six children
 * yields a binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

/**
 * 笔记编辑
 */
public final class DialogNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so the layout must use that class or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkboxDefault;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so callers get instances only from bind or inflate, after every child has been found.
   */
  private DialogNoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxDefault, @NonNull EditText editNote,
      @NonNull LinearLayout layoutDefault, @NonNull TextView textCancel,
      @NonNull TextView textSubmit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkboxDefault = checkboxDefault;
    this.editNote = editNote;
    this.layoutDefault = layoutDefault;
    this.textCancel = textCancel;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the inflated view. The manual addView that follows makes
    // a non-null parent necessary when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so when a lookup returns null and breaks out, id names the
    // failing view. For example, if text_cancel is missing, the message names text_cancel and
    // text_submit and text_title are not searched.
    missingId: {
      id = R.id.checkbox_default;
      AppCompatCheckBox checkboxDefault = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = (EditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new DialogNoteEditBinding((LinearLayout) rootView, checkboxDefault, editNote,
          layoutDefault, textCancel, textSubmit, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
