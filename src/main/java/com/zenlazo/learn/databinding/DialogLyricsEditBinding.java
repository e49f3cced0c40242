/*
 * Binds the dialog_lyrics_edit layout, whose root is a LinearLayout, to typed fields: two buttons
 * and three AppCompatEditText inputs. inflate builds the tree and calls bind. bind looks up each
 * child by id through AppUtils.findViewByIdRecursive in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The constructor is reached only when
 * all five lookups succeed, so every public field is non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

/**
 * 歌词编辑
 */
public final class DialogLyricsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatEditText editDict;

  @NonNull
  public final AppCompatEditText editKana;

  @NonNull
  public final AppCompatEditText editWord;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private DialogLyricsEditBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull AppCompatEditText editDict,
      @NonNull AppCompatEditText editKana, @NonNull AppCompatEditText editWord) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editDict = editDict;
    this.editKana = editKana;
    this.editWord = editWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root is the inflated view rather than the parent. Adding it by
    // hand afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lyrics_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricsEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the missing view. For
    // example, if edit_kana is absent, the message names edit_kana and edit_word is never
    // searched.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = (Button) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = (Button) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_dict;
      AppCompatEditText editDict = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editDict == null) {
        break missingId;
      }

      id = R.id.edit_kana;
      AppCompatEditText editKana = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editKana == null) {
        break missingId;
      }

      id = R.id.edit_word;
      AppCompatEditText editWord = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editWord == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLyricsEditBinding((LinearLayout) rootView, buttonCancel, buttonConfirm,
          editDict, editKana, editWord);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
