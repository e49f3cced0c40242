/*
 * Holds typed references to the views of layout_kana_detail, whose root is a NestedScrollView:
 * kanaAnimHira, the KanaTextViews textHiraSource and textKataSource, textRomaji, the flowExample
 * FlowLayout, the note controls, several ImageViews and a Guideline. inflate builds the tree and
 * passes its root to bind, and bind can also wrap a tree built elsewhere. bind resolves twenty-two
 * ids through AppUtils.findViewByIdRecursive in a fixed order and throws at the first null result,
 * so no field of a finished instance is null. The scrollView field is never looked up; it is the
 * root itself.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.FlowLayout;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.kana.detail.KanaAnimView;

import androidx.viewbinding.ViewBinding;

public final class LayoutKanaDetailBinding implements ViewBinding {
  /**
   * Same object as scrollView, since bind fills both from the root it was given; getRoot and
   * scrollView return identical references.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so bind applies no cast and accepts a view of any class under
   * divider_note; view3 is treated the same way.
   */
  @NonNull
  public final View dividerNote;

  @NonNull
  public final FlowLayout flowExample;

  /**
   * Required like every other field: bind throws if guideline18 is absent from the tree, even
   * though it is a layout helper.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageHwr;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final KanaAnimView kanaAnimHira;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutExample;

  @NonNull
  public final LinearLayout layoutKanaSource;

  @NonNull
  public final RelativeLayout layoutNote;

  /**
   * Not found by id: bind assigns the root cast to NestedScrollView here, so it always equals
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textExampleTag;

  @NonNull
  public final KanaTextView textHiraSource;

  @NonNull
  public final KanaTextView textKataSource;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textRomaji;

  @NonNull
  public final TextView textSourceTag;

  @NonNull
  public final View view3;

  /**
   * Private so that instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private LayoutKanaDetailBinding(@NonNull NestedScrollView rootView, @NonNull View dividerNote,
      @NonNull FlowLayout flowExample, @NonNull Guideline guideline18,
      @NonNull ImageView imageCollect, @NonNull ImageView imageHwr,
      @NonNull ImageView imageNoteDelete, @NonNull ImageView imageNoteEdit,
      @NonNull ImageView imageVoice, @NonNull KanaAnimView kanaAnimHira,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutExample,
      @NonNull LinearLayout layoutKanaSource, @NonNull RelativeLayout layoutNote,
      @NonNull NestedScrollView scrollView, @NonNull TextView textExampleTag,
      @NonNull KanaTextView textHiraSource, @NonNull KanaTextView textKataSource,
      @NonNull TextView textNote, @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag,
      @NonNull TextView textRomaji, @NonNull TextView textSourceTag, @NonNull View view3) {
    this.rootView = rootView;
    this.dividerNote = dividerNote;
    this.flowExample = flowExample;
    this.guideline18 = guideline18;
    this.imageCollect = imageCollect;
    this.imageHwr = imageHwr;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageVoice = imageVoice;
    this.kanaAnimHira = kanaAnimHira;
    this.layoutContent = layoutContent;
    this.layoutExample = layoutExample;
    this.layoutKanaSource = layoutKanaSource;
    this.layoutNote = layoutNote;
    this.scrollView = scrollView;
    this.textExampleTag = textExampleTag;
    this.textHiraSource = textHiraSource;
    this.textKataSource = textKataSource;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textRomaji = textRomaji;
    this.textSourceTag = textSourceTag;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the NestedScrollView root rather than the
    // parent; bind depends on receiving that root because it casts it.
    View root = inflater.inflate(R.layout.layout_kana_detail, parent, false);
    // Attachment is done by hand; a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaDetailBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor. The order below
    // decides which view gets reported when several are absent: with text_note and view3 both
    // missing, the break happens at text_note and only that id appears in the message.
    missingId: {
      id = R.id.divider_note;
      // No cast here, so any view class carrying divider_note satisfies this check.
      View dividerNote = AppUtils.findViewByIdRecursive(id, rootView);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.flow_example;
      // A view found under this id that is not a FlowLayout throws ClassCastException rather than
      // the missing-view exception.
      FlowLayout flowExample = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (flowExample == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_hwr;
      ImageView imageHwr = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageHwr == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.kana_anim_hira;
      KanaAnimView kanaAnimHira = (KanaAnimView) AppUtils.findViewByIdRecursive(id, rootView);
      if (kanaAnimHira == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_example;
      LinearLayout layoutExample = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.layout_kana_source;
      LinearLayout layoutKanaSource = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutKanaSource == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      // id is not changed for this step, so it can never trigger the missing-view path; if the
      // root is not a NestedScrollView, the cast throws ClassCastException before the text lookups
      // below run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_example_tag;
      TextView textExampleTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textExampleTag == null) {
        break missingId;
      }

      id = R.id.text_hira_source;
      KanaTextView textHiraSource = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHiraSource == null) {
        break missingId;
      }

      id = R.id.text_kata_source;
      KanaTextView textKataSource = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKataSource == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      TextView textRomaji = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.text_source_tag;
      TextView textSourceTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSourceTag == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = AppUtils.findViewByIdRecursive(id, rootView);
      if (view3 == null) {
        break missingId;
      }

      // Repeats the root cast; it cannot fail here because the same cast already succeeded for
      // scrollView.
      return new LayoutKanaDetailBinding((NestedScrollView) rootView, dividerNote, flowExample,
          guideline18, imageCollect, imageHwr, imageNoteDelete, imageNoteEdit, imageVoice,
          kanaAnimHira, layoutContent, layoutExample, layoutKanaSource, layoutNote, scrollView,
          textExampleTag, textHiraSource, textKataSource, textNote, textNoteAdd, textNoteTag,
          textRomaji, textSourceTag, view3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; the message is
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
