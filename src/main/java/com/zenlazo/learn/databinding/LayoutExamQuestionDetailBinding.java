/*
 * Wraps an inflated R.layout.layout_exam_question_detail view tree in an object whose public final
 * fields hold typed references to the layout's named child views, along with its RelativeLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each id under that root, null-checks the result, casts it to its declared class and hands
 * everything to the private constructor. There are no static fields and no setters, so a binding
 * either comes back from bind with every reference set, or bind throws.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.viewpager.WrapContentViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, because the constructor is private; the binding holds no state
 * beyond the view references it receives.
 */
public final class LayoutExamQuestionDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. getRoot returns it with that narrowed type, which
   * holds only because bind casts the root to RelativeLayout before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonErrorReport;

  @NonNull
  public final View dividerCollect;

  @NonNull
  public final View dividerImage;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final FrameLayout layoutAudioPlayer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutErrorTimes;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final FrameLayout layoutQuestionItem;

  @NonNull
  public final FrameLayout layoutQuestionWriting;

  @NonNull
  public final LinearLayout layoutSource;

  @NonNull
  public final LinearLayout layoutSubject;

  @NonNull
  public final RelativeLayout layoutTranslate;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textErrorTimes;

  @NonNull
  public final TextView textListeningScriptTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  /**
   * Declared as KanaTextView rather than TextView, as are textSubject and textTitle. bind casts
   * the found view to this class, so a plain TextView at text_s_type makes the cast throw
   * ClassCastException instead of binding.
   */
  @NonNull
  public final KanaTextView textSType;

  @NonNull
  public final TextView textShowTranslate;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final KanaTextView textSubject;

  @NonNull
  public final KanaTextView textTitle;

  /**
   * bind casts the view at view_pager to WrapContentViewPager, so the layout must declare that
   * class or a subclass at this id.
   */
  @NonNull
  public final WrapContentViewPager viewPager;

  /**
   * Only assigns and does no null checks of its own. It relies on bind, its sole caller, to have
   * rejected missing views first.
   */
  private LayoutExamQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonErrorReport, @NonNull View dividerCollect,
      @NonNull View dividerImage, @NonNull View dividerNote, @NonNull View dividerTitle,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull ImageView imageQuestion,
      @NonNull FrameLayout layoutAudioPlayer, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutErrorTimes, @NonNull RelativeLayout layoutNote,
      @NonNull FrameLayout layoutQuestionItem, @NonNull FrameLayout layoutQuestionWriting,
      @NonNull LinearLayout layoutSource, @NonNull LinearLayout layoutSubject,
      @NonNull RelativeLayout layoutTranslate, @NonNull MagicIndicator magicIndicator,
      @NonNull NestedScrollView scrollView, @NonNull TextView textErrorTimes,
      @NonNull TextView textListeningScriptTag, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag,
      @NonNull KanaTextView textSType, @NonNull TextView textShowTranslate,
      @NonNull TextView textSource, @NonNull KanaTextView textSubject,
      @NonNull KanaTextView textTitle, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.dividerCollect = dividerCollect;
    this.dividerImage = dividerImage;
    this.dividerNote = dividerNote;
    this.dividerTitle = dividerTitle;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageQuestion = imageQuestion;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutContent = layoutContent;
    this.layoutErrorTimes = layoutErrorTimes;
    this.layoutNote = layoutNote;
    this.layoutQuestionItem = layoutQuestionItem;
    this.layoutQuestionWriting = layoutQuestionWriting;
    this.layoutSource = layoutSource;
    this.layoutSubject = layoutSubject;
    this.layoutTranslate = layoutTranslate;
    this.magicIndicator = magicIndicator;
    this.scrollView = scrollView;
    this.textErrorTimes = textErrorTimes;
    this.textListeningScriptTag = textListeningScriptTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textSType = textSType;
    this.textShowTranslate = textShowTranslate;
    this.textSource = textSource;
    this.textSubject = textSubject;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view passed to bind, narrowed to RelativeLayout through a covariant override
   * of the ViewBinding getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater cannot build layout params, so
   * layout_* attributes on the XML root are not applied at this point.
   */
  @NonNull
  public static LayoutExamQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, its type decides which layout params the inflated root receives, even
   * when attachToParent is false.
   */
  @NonNull
  public static LayoutExamQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is done separately below, which keeps root as the view bind receives.
    View root = inflater.inflate(R.layout.layout_exam_question_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, and rootView itself becomes the binding's root. The
   * lookups run in a fixed order, so when several ids are absent the exception names the earliest
   * one in that order.
   */
  @NonNull
  public static LayoutExamQuestionDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed null check breaks out of this labeled block, skipping the return and falling
    // through to the throw below. Leaving the block without a break is impossible, because it ends
    // in a return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the resource id that
      // failed. Moving the assignment after the lookup would report the previous view instead.
      id = R.id.button_error_report;
      // The cast runs before the null check. A null passes the cast, but a view of another class
      // at this id throws ClassCastException rather than reaching the missing-view path.
      ImageView buttonErrorReport = (ImageView) AppUtils.findViewByIdRecursive(R.id.button_error_report, rootView);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_collect;
      // The divider fields are typed as plain View, so these lookups need no cast and accept a
      // view of any class.
      View dividerCollect = AppUtils.findViewByIdRecursive(R.id.divider_collect, rootView);
      if (dividerCollect == null) {
        break missingId;
      }

      id = R.id.divider_image;
      View dividerImage = AppUtils.findViewByIdRecursive(R.id.divider_image, rootView);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = AppUtils.findViewByIdRecursive(R.id.divider_note, rootView);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = AppUtils.findViewByIdRecursive(R.id.divider_title, rootView);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_collect, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_note_delete, rootView);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_note_edit, rootView);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.image_question;
      ImageView imageQuestion = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_question, rootView);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.layout_audio_player;
      FrameLayout layoutAudioPlayer = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_audio_player, rootView);
      if (layoutAudioPlayer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_content, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_error_times;
      LinearLayout layoutErrorTimes = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_error_times, rootView);
      if (layoutErrorTimes == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_note, rootView);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_question_item;
      FrameLayout layoutQuestionItem = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_question_item, rootView);
      if (layoutQuestionItem == null) {
        break missingId;
      }

      id = R.id.layout_question_writing;
      FrameLayout layoutQuestionWriting = (FrameLayout) AppUtils.findViewByIdRecursive(R.id.layout_question_writing, rootView);
      if (layoutQuestionWriting == null) {
        break missingId;
      }

      id = R.id.layout_source;
      LinearLayout layoutSource = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_source, rootView);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      LinearLayout layoutSubject = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layout_subject, rootView);
      if (layoutSubject == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      RelativeLayout layoutTranslate = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layout_translate, rootView);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) AppUtils.findViewByIdRecursive(R.id.magic_indicator, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The found view is cast to NestedScrollView, so a platform ScrollView at scroll_view fails
      // with ClassCastException, even though it would scroll the same content.
      NestedScrollView scrollView = (NestedScrollView) AppUtils.findViewByIdRecursive(R.id.scroll_view, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_error_times;
      TextView textErrorTimes = (TextView) AppUtils.findViewByIdRecursive(R.id.text_error_times, rootView);
      if (textErrorTimes == null) {
        break missingId;
      }

      id = R.id.text_listening_script_tag;
      TextView textListeningScriptTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_listening_script_tag, rootView);
      if (textListeningScriptTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note, rootView);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note_add, rootView);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = (TextView) AppUtils.findViewByIdRecursive(R.id.text_note_tag, rootView);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_s_type;
      KanaTextView textSType = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_s_type, rootView);
      if (textSType == null) {
        break missingId;
      }

      id = R.id.text_show_translate;
      TextView textShowTranslate = (TextView) AppUtils.findViewByIdRecursive(R.id.text_show_translate, rootView);
      if (textShowTranslate == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) AppUtils.findViewByIdRecursive(R.id.text_source, rootView);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_subject;
      KanaTextView textSubject = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_subject, rootView);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.text_title;
      KanaTextView textTitle = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentViewPager viewPager = (WrapContentViewPager) AppUtils.findViewByIdRecursive(R.id.view_pager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root itself to RelativeLayout. A layout whose root element is another class
      // makes bind throw ClassCastException here, after all the child lookups have already
      // succeeded.
      return new LayoutExamQuestionDetailBinding((RelativeLayout) rootView, buttonErrorReport,
          dividerCollect, dividerImage, dividerNote, dividerTitle, imageCollect, imageNoteDelete,
          imageNoteEdit, imageQuestion, layoutAudioPlayer, layoutContent, layoutErrorTimes,
          layoutNote, layoutQuestionItem, layoutQuestionWriting, layoutSource, layoutSubject,
          layoutTranslate, magicIndicator, scrollView, textErrorTimes, textListeningScriptTag,
          textNote, textNoteAdd, textNoteTag, textSType, textShowTranslate, textSource, textSubject,
          textTitle, viewPager);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing text_title, for example, yields a name ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate have no checked
    // exception to declare. A layout missing any required id fails at bind time, not on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
