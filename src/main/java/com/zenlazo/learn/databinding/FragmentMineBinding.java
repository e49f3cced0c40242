/*
 * Wraps the fragment_mine layout in typed, final references to its RelativeLayout root and 46
 * child views, so code using it reads fields instead of repeating ID lookups. Both inflate
 * overloads lead into the three-argument one, which inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind is the only caller of the private constructor. It
 * looks up every view in a fixed order and either builds a binding whose fields are all non-null
 * or throws for the first view it cannot find. No state is shared, and each call creates a new,
 * independent binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;

import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the view it is given to
   * that class, so a layout with a different root class cannot produce a binding.
   */
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is non-null in any
   * instance, because bind throws instead of constructing when a view is missing. final fixes the
   * reference, not the state of the view it points to.
   */
  public final ColorButton buttonDownload;

  public final CardView cardDownload;

  public final ImageView imageCloseKorean;

  public final ImageView imageDownload;

  public final ImageView mineImgCalendar;

  public final ImageView mineImgCollect;

  public final ImageView mineImgExampleCollect;

  public final ImageView mineImgNightMode;

  public final ImageView mineImgUserIcon;

  public final ImageView mineImgUserInfo;

  public final ImageView mineImgWordNote;

  public final RelativeLayout mineLayoutCalendar;

  /**
   * Typed TextView despite the layout-style name; bind casts the view with ID
   * mine_layout_calendar_punch to TextView.
   */
  public final TextView mineLayoutCalendarPunch;

  public final RelativeLayout mineLayoutCollect;

  public final RelativeLayout mineLayoutExampleCollect;

  public final RelativeLayout mineLayoutNightMode;

  public final CardView mineLayoutOpenVip;

  /**
   * This cannot be the root itself: bind requires the root to be a RelativeLayout, and a
   * SwipeRefreshLayout is not one.
   */
  public final SwipeRefreshLayout mineLayoutRefresh;

  public final RelativeLayout mineLayoutUserInfo;

  public final RelativeLayout mineLayoutUserInfo2;

  public final RelativeLayout mineLayoutWordNote;

  public final Toolbar mineToolbar;

  public final TextView mineTxtAbout;

  public final TextView mineTxtBackground;

  public final TextView mineTxtBookShare;

  public final TextView mineTxtExampleCollect;

  public final TextView mineTxtFeedback;

  public final TextView mineTxtFeedbackNum;

  public final TextView mineTxtFreeVip;

  public final TextView mineTxtNightMode;

  public final TextView mineTxtOpenVip;

  public final TextView mineTxtPunchDays;

  public final TextView mineTxtRate;

  public final TextView mineTxtSetting;

  public final TextView mineTxtShare;

  public final TextView mineTxtTheme;

  public final TextView mineTxtTodayDuration;

  public final TextView mineTxtTodayStudy;

  public final TextView mineTxtTotalDuration;

  public final TextView mineTxtTotalStudy;

  public final TextView mineTxtUserInfo;

  public final TextView mineTxtUserName;

  /**
   * A ColorButton, unlike the other mineTxt fields, which are TextView. The view with ID
   * mine_txt_vip_state must be of that class, or bind fails with ClassCastException.
   */
  public final ColorButton mineTxtVipState;

  public final TextView mineTxtWordNote;

  /**
   * Custom SwitchView3 type; bind casts the view with ID switch_night_mode to it.
   */
  public final SwitchView3 switchNightMode;

  public final TextView textRateDownload;

  /**
   * Private, and called only from bind after every lookup has returned non-null. It does no checks
   * of its own, so any new caller must pass non-null, correctly typed views. The parameter order
   * must be kept, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentMineBinding(RelativeLayout rootView,
      ColorButton buttonDownload, CardView cardDownload,
      ImageView imageCloseKorean, ImageView imageDownload,
      ImageView mineImgCalendar, ImageView mineImgCollect,
      ImageView mineImgExampleCollect, ImageView mineImgNightMode,
      ImageView mineImgUserIcon, ImageView mineImgUserInfo,
      ImageView mineImgWordNote, RelativeLayout mineLayoutCalendar,
      TextView mineLayoutCalendarPunch, RelativeLayout mineLayoutCollect,
      RelativeLayout mineLayoutExampleCollect, RelativeLayout mineLayoutNightMode,
      CardView mineLayoutOpenVip, SwipeRefreshLayout mineLayoutRefresh,
      RelativeLayout mineLayoutUserInfo, RelativeLayout mineLayoutUserInfo2,
      RelativeLayout mineLayoutWordNote, Toolbar mineToolbar,
      TextView mineTxtAbout, TextView mineTxtBackground,
      TextView mineTxtBookShare, TextView mineTxtExampleCollect,
      TextView mineTxtFeedback, TextView mineTxtFeedbackNum,
      TextView mineTxtFreeVip, TextView mineTxtNightMode,
      TextView mineTxtOpenVip, TextView mineTxtPunchDays,
      TextView mineTxtRate, TextView mineTxtSetting,
      TextView mineTxtShare, TextView mineTxtTheme,
      TextView mineTxtTodayDuration, TextView mineTxtTodayStudy,
      TextView mineTxtTotalDuration, TextView mineTxtTotalStudy,
      TextView mineTxtUserInfo, TextView mineTxtUserName,
      ColorButton mineTxtVipState, TextView mineTxtWordNote,
      SwitchView3 switchNightMode, TextView textRateDownload) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.cardDownload = cardDownload;
    this.imageCloseKorean = imageCloseKorean;
    this.imageDownload = imageDownload;
    this.mineImgCalendar = mineImgCalendar;
    this.mineImgCollect = mineImgCollect;
    this.mineImgExampleCollect = mineImgExampleCollect;
    this.mineImgNightMode = mineImgNightMode;
    this.mineImgUserIcon = mineImgUserIcon;
    this.mineImgUserInfo = mineImgUserInfo;
    this.mineImgWordNote = mineImgWordNote;
    this.mineLayoutCalendar = mineLayoutCalendar;
    this.mineLayoutCalendarPunch = mineLayoutCalendarPunch;
    this.mineLayoutCollect = mineLayoutCollect;
    this.mineLayoutExampleCollect = mineLayoutExampleCollect;
    this.mineLayoutNightMode = mineLayoutNightMode;
    this.mineLayoutOpenVip = mineLayoutOpenVip;
    this.mineLayoutRefresh = mineLayoutRefresh;
    this.mineLayoutUserInfo = mineLayoutUserInfo;
    this.mineLayoutUserInfo2 = mineLayoutUserInfo2;
    this.mineLayoutWordNote = mineLayoutWordNote;
    this.mineToolbar = mineToolbar;
    this.mineTxtAbout = mineTxtAbout;
    this.mineTxtBackground = mineTxtBackground;
    this.mineTxtBookShare = mineTxtBookShare;
    this.mineTxtExampleCollect = mineTxtExampleCollect;
    this.mineTxtFeedback = mineTxtFeedback;
    this.mineTxtFeedbackNum = mineTxtFeedbackNum;
    this.mineTxtFreeVip = mineTxtFreeVip;
    this.mineTxtNightMode = mineTxtNightMode;
    this.mineTxtOpenVip = mineTxtOpenVip;
    this.mineTxtPunchDays = mineTxtPunchDays;
    this.mineTxtRate = mineTxtRate;
    this.mineTxtSetting = mineTxtSetting;
    this.mineTxtShare = mineTxtShare;
    this.mineTxtTheme = mineTxtTheme;
    this.mineTxtTodayDuration = mineTxtTodayDuration;
    this.mineTxtTodayStudy = mineTxtTodayStudy;
    this.mineTxtTotalDuration = mineTxtTotalDuration;
    this.mineTxtTotalStudy = mineTxtTotalStudy;
    this.mineTxtUserInfo = mineTxtUserInfo;
    this.mineTxtUserName = mineTxtUserName;
    this.mineTxtVipState = mineTxtVipState;
    this.mineTxtWordNote = mineTxtWordNote;
    this.switchNightMode = switchNightMode;
    this.textRateDownload = textRateDownload;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the stored root, the same view object
   * bind received.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached binding. The null parent and false mean the root gets no layout
   * params from a parent and is added to no ViewGroup, so the caller attaches it later.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. A non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attachment happens here instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or an existing view tree with the same IDs. Each view
   * is fetched through AppUtils.findViewByIdRecursive with rootView as argument, cast to its field
   * type, and null-checked before the next lookup runs.
   */
  public static FragmentMineBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, and the code after the block turns it into the exception message.
    int id;
    // Labelled block: each break skips the return and falls through to the throw, so the failure
    // path runs only when a lookup returned null. The String local missingId below does not clash
    // with this label, since Java keeps labels in a separate namespace.
    missingId: {
      // Lookups stop at the first null, so the order decides what is reported. If button_download
      // and card_download were both missing, only button_download would appear in the message.
      id = R.id.button_download;
      // The cast runs before the null check. A null result passes the cast, but a view of another
      // class with this ID throws ClassCastException here instead of the missing-view error.
      ColorButton buttonDownload = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.card_download;
      CardView cardDownload = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.image_close_korean;
      ImageView imageCloseKorean = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCloseKorean == null) {
        break missingId;
      }

      id = R.id.image_download;
      ImageView imageDownload = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.mine_img_calendar;
      ImageView mineImgCalendar = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgCalendar == null) {
        break missingId;
      }

      id = R.id.mine_img_collect;
      ImageView mineImgCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgCollect == null) {
        break missingId;
      }

      id = R.id.mine_img_example_collect;
      ImageView mineImgExampleCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgExampleCollect == null) {
        break missingId;
      }

      id = R.id.mine_img_night_mode;
      ImageView mineImgNightMode = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgNightMode == null) {
        break missingId;
      }

      id = R.id.mine_img_user_icon;
      ImageView mineImgUserIcon = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgUserIcon == null) {
        break missingId;
      }

      id = R.id.mine_img_user_info;
      ImageView mineImgUserInfo = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_img_word_note;
      ImageView mineImgWordNote = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineImgWordNote == null) {
        break missingId;
      }

      id = R.id.mine_layout_calendar;
      RelativeLayout mineLayoutCalendar = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutCalendar == null) {
        break missingId;
      }

      // Cast to TextView, so this ID must name a text view in the layout.
      id = R.id.mine_layout_calendar_punch;
      TextView mineLayoutCalendarPunch = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutCalendarPunch == null) {
        break missingId;
      }

      id = R.id.mine_layout_collect;
      RelativeLayout mineLayoutCollect = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_example_collect;
      RelativeLayout mineLayoutExampleCollect = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutExampleCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_night_mode;
      RelativeLayout mineLayoutNightMode = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutNightMode == null) {
        break missingId;
      }

      // Cast to CardView. Most mine_layout_* lookups cast to RelativeLayout; the exceptions are
      // this one, calendar_punch and refresh.
      id = R.id.mine_layout_open_vip;
      CardView mineLayoutOpenVip = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutOpenVip == null) {
        break missingId;
      }

      id = R.id.mine_layout_refresh;
      SwipeRefreshLayout mineLayoutRefresh = (SwipeRefreshLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutRefresh == null) {
        break missingId;
      }

      // mine_layout_user_info and mine_layout_user_info2 are separate IDs, and each is required on
      // its own.
      id = R.id.mine_layout_user_info;
      RelativeLayout mineLayoutUserInfo = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_layout_user_info2;
      RelativeLayout mineLayoutUserInfo2 = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutUserInfo2 == null) {
        break missingId;
      }

      id = R.id.mine_layout_word_note;
      RelativeLayout mineLayoutWordNote = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineLayoutWordNote == null) {
        break missingId;
      }

      // Cast to the appcompat Toolbar imported above, so the view with this ID must be that class
      // or a subclass of it.
      id = R.id.mine_toolbar;
      Toolbar mineToolbar = (Toolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineToolbar == null) {
        break missingId;
      }

      // Every mine_txt_* lookup from here on casts to TextView except mine_txt_vip_state, which
      // casts to ColorButton.
      id = R.id.mine_txt_about;
      TextView mineTxtAbout = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtAbout == null) {
        break missingId;
      }

      id = R.id.mine_txt_background;
      TextView mineTxtBackground = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtBackground == null) {
        break missingId;
      }

      id = R.id.mine_txt_book_share;
      TextView mineTxtBookShare = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtBookShare == null) {
        break missingId;
      }

      id = R.id.mine_txt_example_collect;
      TextView mineTxtExampleCollect = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtExampleCollect == null) {
        break missingId;
      }

      id = R.id.mine_txt_feedback;
      TextView mineTxtFeedback = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtFeedback == null) {
        break missingId;
      }

      id = R.id.mine_txt_feedback_num;
      TextView mineTxtFeedbackNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtFeedbackNum == null) {
        break missingId;
      }

      id = R.id.mine_txt_free_vip;
      TextView mineTxtFreeVip = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtFreeVip == null) {
        break missingId;
      }

      id = R.id.mine_txt_night_mode;
      TextView mineTxtNightMode = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtNightMode == null) {
        break missingId;
      }

      id = R.id.mine_txt_open_vip;
      TextView mineTxtOpenVip = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtOpenVip == null) {
        break missingId;
      }

      id = R.id.mine_txt_punch_days;
      TextView mineTxtPunchDays = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.mine_txt_rate;
      TextView mineTxtRate = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtRate == null) {
        break missingId;
      }

      id = R.id.mine_txt_setting;
      TextView mineTxtSetting = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtSetting == null) {
        break missingId;
      }

      id = R.id.mine_txt_share;
      TextView mineTxtShare = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtShare == null) {
        break missingId;
      }

      id = R.id.mine_txt_theme;
      TextView mineTxtTheme = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtTheme == null) {
        break missingId;
      }

      id = R.id.mine_txt_today_duration;
      TextView mineTxtTodayDuration = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtTodayDuration == null) {
        break missingId;
      }

      id = R.id.mine_txt_today_study;
      TextView mineTxtTodayStudy = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtTodayStudy == null) {
        break missingId;
      }

      id = R.id.mine_txt_total_duration;
      TextView mineTxtTotalDuration = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtTotalDuration == null) {
        break missingId;
      }

      id = R.id.mine_txt_total_study;
      TextView mineTxtTotalStudy = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtTotalStudy == null) {
        break missingId;
      }

      id = R.id.mine_txt_user_info;
      TextView mineTxtUserInfo = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtUserInfo == null) {
        break missingId;
      }

      id = R.id.mine_txt_user_name;
      TextView mineTxtUserName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtUserName == null) {
        break missingId;
      }

      // Cast to ColorButton rather than TextView, matching the field type of mineTxtVipState.
      id = R.id.mine_txt_vip_state;
      ColorButton mineTxtVipState = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtVipState == null) {
        break missingId;
      }

      id = R.id.mine_txt_word_note;
      TextView mineTxtWordNote = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (mineTxtWordNote == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      SwitchView3 switchNightMode = (SwitchView3) AppUtils.findViewByIdRecursive(id, rootView);
      if (switchNightMode == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the block ends in the return.
      id = R.id.text_rate_download;
      TextView textRateDownload = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRateDownload == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups have passed, so a root of another class
      // throws ClassCastException rather than the missing-ID exception. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentMineBinding((RelativeLayout) rootView, buttonDownload, cardDownload,
          imageCloseKorean, imageDownload, mineImgCalendar, mineImgCollect, mineImgExampleCollect,
          mineImgNightMode, mineImgUserIcon, mineImgUserInfo, mineImgWordNote, mineLayoutCalendar,
          mineLayoutCalendarPunch, mineLayoutCollect, mineLayoutExampleCollect, mineLayoutNightMode,
          mineLayoutOpenVip, mineLayoutRefresh, mineLayoutUserInfo, mineLayoutUserInfo2,
          mineLayoutWordNote, mineToolbar, mineTxtAbout, mineTxtBackground, mineTxtBookShare,
          mineTxtExampleCollect, mineTxtFeedback, mineTxtFeedbackNum, mineTxtFreeVip,
          mineTxtNightMode, mineTxtOpenVip, mineTxtPunchDays, mineTxtRate, mineTxtSetting,
          mineTxtShare, mineTxtTheme, mineTxtTodayDuration, mineTxtTodayStudy, mineTxtTotalDuration,
          mineTxtTotalStudy, mineTxtUserInfo, mineTxtUserName, mineTxtVipState, mineTxtWordNote,
          switchNightMode, textRateDownload);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name in
    // package:type/entry form, such as com.zenlazo.learn:id/button_download. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name.
    // For example, it reads Missing required view with ID: com.zenlazo.learn:id/mine_toolbar when
    // that was the first lookup to return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
