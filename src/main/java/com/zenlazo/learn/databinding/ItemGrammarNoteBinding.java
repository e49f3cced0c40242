/*
 * Gives typed access to the views of the item_grammar_note layout. Both inflate overloads build
 * the layout and pass its root to bind, which can also be called on a view that is already
 * inflated. bind looks up nine child views by id under that root and hands them, with the root, to
 * the private constructor. If any lookup comes back null, binding stops with a
 * NullPointerException that names the missing id, so every built instance has all its fields set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

public final class ItemGrammarNoteBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textConnection;

  @NonNull
  public final TextView textGrammar;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textNote;

  /**
   * Typed as the custom ColorButton rather than TextView, so bind casts the view it finds to that
   * class and throws ClassCastException if the layout holds another type under this id.
   */
  @NonNull
  public final ColorButton textNoteTitle;

  @NonNull
  public final TextView textTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments reaching here
   * is null.
   */
  private ItemGrammarNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textConnection,
      @NonNull TextView textGrammar, @NonNull TextView textInter, @NonNull TextView textLevel,
      @NonNull TextView textNo, @NonNull TextView textNote, @NonNull ColorButton textNoteTitle,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textNo = textNo;
    this.textNote = textNote;
    this.textNoteTitle = textNoteTitle;
    this.textTime = textTime;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout attributes have nothing to apply to.
   */
  @NonNull
  public static ItemGrammarNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ItemGrammarNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to the
    // parent, while the actual adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_grammar_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws even though the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one that is absent. For example, if
   * image_collect and text_connection are found but text_grammar is not, id still holds
   * R.id.text_grammar when control leaves the block, and the message names that resource.
   */
  @NonNull
  public static ItemGrammarNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // A break leaves this block and skips the return, so control reaches the throw below;
    // completing the block normally always returns.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_connection;
      TextView textConnection = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.text_grammar;
      TextView textGrammar = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_title;
      ColorButton textNoteTitle = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteTitle == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException and not with the missing-view error.
      return new ItemGrammarNoteBinding((ConstraintLayout) rootView, imageCollect, textConnection,
          textGrammar, textInter, textLevel, textNo, textNote, textNoteTitle, textTime);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
