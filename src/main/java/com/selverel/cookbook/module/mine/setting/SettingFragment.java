/*
 * Builds the settings screen and keeps each control in step with a stored value, mostly read and
 * written through PrefsHelper. onCreateView inflates the layout and calls initViews, which fills
 * every label and checkbox from storage and registers the fragment as click listener for each row;
 * onClick then routes a tapped row to a choice dialog, a toggle, a link or another screen. The
 * choice dialogs write the picked index back under the same key they read and raise
 * HomeFragment.shouldRefreshData. Night mode and theme changes relaunch SettingActivity, while the
 * reminder toggle and time picker schedule or cancel a daily alarm that starts StudyRemindService.
 */
package com.selverel.cookbook.module.mine.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.link.LinkOpener;
import com.selverel.cookbook.module.home.HomeFragment;
import com.selverel.cookbook.module.mine.about.AboutActivity;
import com.selverel.cookbook.module.word.studyRemind.StudyRemindService;
import com.kakakorea.word.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.common.utils.AppVersionUtils;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.theme.ThemeHelper;
import com.alsania.base.theme.ThemePickerDialog;
import com.zenlazo.learn.common.update.UpdateManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    private TextView studyModeText;
    private TextView wordSortText;
    private TextView reviewSortText;
    private TextView studyRemindTimeText;
    private TextView speakerNameText;
    private AppCompatCheckBox voiceAutoPlayBox;
    private AppCompatCheckBox nightModeBox;
    private TextView appThemeText;
    private AppCompatCheckBox studyRemindBox;

    private TextView studyRemindTitle;
    private TextView appThemeTitle;
    /**
     * The int stored under each setting key is used directly as an index into these label arrays,
     * so their order must match values already saved; reordering them changes what existing users
     * see selected.
     */
    private String[] studyModeOptions;
    private String[] wordSortOptions;
    private String[] reviewSortOptions;
    private String[] speakerNameOptions;
    /**
     * Parallel to speakerNameOptions: picking speaker i stores speakerPrefixOptions[i] under its
     * own key, so both arrays must keep the same length and order.
     */
    private String[] speakerPrefixOptions;

    /**
     * Held from the last schedule or cancel in this fragment instance so cancelStudyRemind can
     * reuse them; both stay null on a freshly created fragment.
     */
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    public static Fragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_setting, container, false);
        initViews(view);
        return view;
    }

    /**
     * 更新学习提醒时间文本
     */
    private void updateRemindTimeText(int hour, int minute) {
        // Zero-pads each part to two digits, so hour 8 and minute 5 give "每天08:05", while 20 and
        // 30 give "每天20:30".
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
        studyRemindTimeText.setText("每天" + hourStr + ":" + minuteStr);
    }

    private void initViews(View view) {
        studyModeOptions = new String[]{"新词优先", "复习优先"};
        wordSortOptions = new String[]{"顺序排序", "乱序排序"};
        reviewSortOptions = new String[]{"顺序排序", "乱序排序"};
        speakerNameOptions = new String[]{"Ji Woo", "HA NA"};
        speakerPrefixOptions = new String[]{"", "b"};

        studyModeText = (TextView) view.findViewById(R.id.setting_txt_study_mode);
        studyModeText.setText(studyModeOptions[PrefsHelper.getInt(getContext(), "key_study_mode")]);

        wordSortText = (TextView) view.findViewById(R.id.setting_txt_word_sort_mode);
        wordSortText.setText(wordSortOptions[PrefsHelper.getInt(getContext(), "key_word_sort_mode")]);

        reviewSortText = (TextView) view.findViewById(R.id.setting_txt_review_word_sort_mode);
        // The review order falls back to index 1, the same fallback showReviewSortDialog uses; the
        // two must agree or the label and the preselected choice differ for users who never set
        // it.
        reviewSortText.setText(reviewSortOptions[PrefsHelper.getInt(getContext(), "key_review_word_sort_mode", 1)]);

        voiceAutoPlayBox = (AppCompatCheckBox) view.findViewById(R.id.setting_checkbox_voice_auto_play);
        voiceAutoPlayBox.setChecked(PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true));

        speakerNameText = (TextView) view.findViewById(R.id.setting_txt_voice_speaker_name);
        speakerNameText.setText(speakerNameOptions[PrefsHelper.getInt(getContext(), "key_voice_speaker_name")]);

        // 学习提醒
        studyRemindBox = (AppCompatCheckBox) view.findViewById(R.id.setting_checkbox_study_remind);
        boolean studyRemind = PrefsHelper.getBoolean(getContext(), "key_study_remind");
        studyRemindBox.setChecked(studyRemind);

        studyRemindTimeText = (TextView) view.findViewById(R.id.setting_txt_study_remind_time);
        studyRemindTitle = (TextView) view.findViewById(R.id.setting_txt_study_remind_time_title);
        // The 20:00 fallback is repeated in showRemindTimePicker and scheduleStudyRemind; change
        // all three together.
        updateRemindTimeText(
                PrefsHelper.getInt(getContext(), "key_study_remind_time_hour", 20),
                PrefsHelper.getInt(getContext(), "key_study_remind_time_minute", 0));
        // Must run after both reminder TextViews are found, since it colours them according to the
        // stored switch state.
        updateStudyRemindColors(studyRemind);

        nightModeBox = (AppCompatCheckBox) view.findViewById(R.id.setting_checkbox_night_mode);
        // Night mode comes from ThemeHelper rather than PrefsHelper, matching where
        // toggleNightMode stores it.
        boolean nightMode = ThemeHelper.isNightMode(getContext());
        nightModeBox.setChecked(nightMode);

        appThemeText = (TextView) view.findViewById(R.id.setting_txt_app_theme);
        appThemeTitle = (TextView) view.findViewById(R.id.setting_txt_app_theme_title);
        appThemeText.setText(ThemeHelper.getColorName(ThemeHelper.getTheme(getContext())));
        // Needs appThemeTitle and appThemeText assigned first; in night mode the theme row is
        // drawn in the muted colour.
        updateThemeTextColors(nightMode);

        TextView versionText = (TextView) view.findViewById(R.id.setting_txt_version);
        String curVersion = AppVersionUtils.getVersionName(getContext());
        versionText.setText("当前版本 " + curVersion);

        view.findViewById(R.id.setting_layout_update).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_about).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_user_agreement).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_privacy).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_voice_auto_play).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_study_mode).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_word_sort_mode).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_review_word_sort_mode).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_study_remind).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_study_remind_time).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_voice_speaker).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_night_mode).setOnClickListener(this);
        view.findViewById(R.id.setting_layout_app_theme).setOnClickListener(this);
    }

    /**
     * Night mode paints both theme labels fourth_text; day mode restores primary_text for the
     * title and secondary_text for the value. The row stays clickable either way.
     */
    private void updateThemeTextColors(boolean nightMode) {
        if (!nightMode) {
            appThemeTitle.setTextColor(getResources().getColor(R.color.primary_text));
            appThemeText.setTextColor(getResources().getColor(R.color.secondary_text));
        } else {
            appThemeText.setTextColor(getResources().getColor(R.color.fourth_text));
            appThemeTitle.setTextColor(getResources().getColor(R.color.fourth_text));
        }
    }

    /**
     * 更新学习提醒文字颜色
     */
    private void updateStudyRemindColors(boolean studyRemind) {
        // Same pattern for the reminder row: an enabled reminder gets primary and secondary text
        // colours, a disabled one gets fourth_text on both lines. Called on first display and
        // after every toggle.
        if (studyRemind) {
            studyRemindTitle.setTextColor(getResources().getColor(R.color.primary_text));
            studyRemindTimeText.setTextColor(getResources().getColor(R.color.secondary_text));
        } else {
            studyRemindTitle.setTextColor(getResources().getColor(R.color.fourth_text));
            studyRemindTimeText.setTextColor(getResources().getColor(R.color.fourth_text));
        }
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement() {
        LinkOpener.open(getActivity(), ApiUrls.getUserAgreementUrl());
    }

    /**
     * 打开隐私政策
     */
    private void openPrivacy() {
        LinkOpener.open(getActivity(), ApiUrls.getPrivacyUrl());
    }

    /**
     * 弹出主题颜色选择
     */
    private void showThemePicker() {
        ThemePickerDialog themePickerDialog = new ThemePickerDialog(getContext());
        themePickerDialog.setTitle("选择主题颜色");
        themePickerDialog.setListener(new ThemePickerDialog.ThemeChangeListener() {
            @Override
            public void onThemeChanged(String newTheme) {
                // The readable colour name is computed once and used both as the analytics value
                // and as the row label.
                String colorName = ThemeHelper.getColorName(newTheme);

                Map<String, String> map = new HashMap<>();
                map.put("color", colorName);
                ActivityTracker.trackEvent(getContext(), "id_theme_color", map);

                appThemeText.setText(colorName);
                // The relaunch discards this fragment, so the label set just above is short-lived;
                // the new instance reads the theme again through ThemeHelper.getTheme in
                // initViews.
                restartActivity();
            }
        });
        themePickerDialog.show();
    }

    /**
     * 切换夜间模式
     */
    private void toggleNightMode() {
        // The checkbox is flipped first and then read back as the single source of the new state
        // for saving, analytics and the AppCompat mode.
        nightModeBox.setChecked(!nightModeBox.isChecked());
        // The state is stored before restartActivity replaces this screen, so the new instance's
        // initViews sees it.
        ThemeHelper.setNightMode(getContext(), nightModeBox.isChecked());
        if (nightModeBox.isChecked()) {
            // The analytics event is sent only when night mode is switched on.
            ActivityTracker.trackEvent(getContext(), "id_night_mode");
            // setDefaultNightMode is process-wide for AppCompat activities, not limited to this
            // screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        restartActivity();
    }

    /**
     * Requires the fragment to be attached, since getActivity() is dereferenced three times.
     */
    private void restartActivity() {
        // A new SettingActivity is started before the current one finishes, and the fade animation
        // is set right after, replacing the default transition for this switch.
        SettingActivity.start(getActivity());
        getActivity().finish();
        // 使用淡入淡出过渡动画
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 弹出说话人选择弹框
     */
    private void showSpeakerDialog() {
        // The stored index preselects the matching radio item when the dialog opens.
        int speakerName = PrefsHelper.getInt(getContext(), "key_voice_speaker_name");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("默认发音选择");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        // A single tap both confirms and closes: it saves the index and its matching prefix, flags
        // home data for refresh, updates the label and dismisses; the negative button only
        // dismisses.
        builder.setSingleChoiceItems(speakerNameOptions, speakerName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                HomeFragment.shouldRefreshData = true;
                PrefsHelper.putInt(getContext(), "key_voice_speaker_name", i);
                PrefsHelper.putString(getContext(), "key_voice_speaker_prefix", speakerPrefixOptions[i]);
                speakerNameText.setText(speakerNameOptions[i]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 弹出学习提醒时间选择
     */
    private void showRemindTimePicker() {
        // The time row does nothing while the reminder is off; the flag is read from storage,
        // which toggleStudyRemind keeps equal to the checkbox.
        boolean studyRemind = PrefsHelper.getBoolean(getContext(), "key_study_remind");
        if (!studyRemind) {
            return;
        }

        int hour = PrefsHelper.getInt(getContext(), "key_study_remind_time_hour", 20);
        int minute = PrefsHelper.getInt(getContext(), "key_study_remind_time_minute", 0);

        // The trailing true opens the picker in 24-hour mode; the stored time, falling back to
        // 20:00, is its starting value.
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                // The new time must be saved before scheduleStudyRemind runs, because that method
                // reads the hour and minute back from storage rather than taking them as
                // arguments. The seconds argument is ignored.
                PrefsHelper.putInt(getContext(), "key_study_remind_time_hour", hourOfDay);
                PrefsHelper.putInt(getContext(), "key_study_remind_time_minute", minute);
                updateRemindTimeText(hourOfDay, minute);

                // Re-schedule alarm with new time
                scheduleStudyRemind();
            }
        }, hour, minute, true);

        tpd.setTitle("设置提醒时间");
        tpd.show(getActivity().getSupportFragmentManager(), "TimePickerDialog");
    }

    /**
     * 切换学习提醒开关
     */
    private void toggleStudyRemind() {
        // Flipping the box, saving the flag and recolouring happen before scheduling or
        // cancelling, so the row reflects the new state immediately.
        studyRemindBox.setChecked(!studyRemindBox.isChecked());
        PrefsHelper.putBoolean(getContext(), "key_study_remind", studyRemindBox.isChecked());

        updateStudyRemindColors(studyRemindBox.isChecked());

        if (studyRemindBox.isChecked()) {
            scheduleStudyRemind();
        } else {
            cancelStudyRemind();
        }
    }

    /**
     * 设置学习提醒定时器
     */
    private void scheduleStudyRemind() {
        // Reads the time from storage so both the toggle and the time picker share one scheduling
        // path.
        int hour = PrefsHelper.getInt(getContext(), "key_study_remind_time_hour", 20);
        int minute = PrefsHelper.getInt(getContext(), "key_study_remind_time_minute", 0);

        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Calendar starts at the current instant and only its time-of-day fields are overwritten,
        // giving today's reminder time with seconds and milliseconds zeroed.
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long nextTimeInMillis = calendar.getTimeInMillis();
        // A time already passed, or exactly now, moves to the next day: at 21:30 with a 20:00
        // reminder the first alarm lands at 20:00 tomorrow, while at 19:00 it fires at 20:00
        // today. The shift adds exactly INTERVAL_DAY milliseconds.
        if (nextTimeInMillis <= currentTimeMillis) {
            nextTimeInMillis += AlarmManager.INTERVAL_DAY;
        }

        alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getActivity(), StudyRemindService.class);
        // Request code 0 with the same service Intent yields a PendingIntent that matches earlier
        // ones, so AlarmManager replaces any existing alarm for it instead of adding a second, and
        // cancelStudyRemind can rebuild an equal one.
        pendingIntent = PendingIntent.getService(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC_WAKEUP counts wall-clock time and wakes the device; the alarm then repeats every
        // INTERVAL_DAY after the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * 取消学习提醒
     */
    private void cancelStudyRemind() {
        // 提醒可能在之前打开的页面中设置，需重建相同的 PendingIntent 才能取消
        if (alarmManager == null || pendingIntent == null) {
            alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getActivity(), StudyRemindService.class);
            pendingIntent = PendingIntent.getService(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (alarmManager != null && pendingIntent != null) {
            // Cancelling removes the repeating alarm that matches this PendingIntent, whichever
            // fragment instance scheduled it.
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * 弹出复习词条顺序弹框
     */
    private void showReviewSortDialog() {
        // The fallback of 1 matches the one in initViews, so an unset value preselects the same
        // item the label shows.
        int sortMode = PrefsHelper.getInt(getContext(), "key_review_word_sort_mode", 1);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("单词复习顺序选择");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        // Same flow as the speaker dialog: a tap saves the index, flags home data for refresh,
        // updates the label and closes, so there is no separate confirm step.
        builder.setSingleChoiceItems(reviewSortOptions, sortMode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                HomeFragment.shouldRefreshData = true;
                PrefsHelper.putInt(getContext(), "key_review_word_sort_mode", i);
                reviewSortText.setText(reviewSortOptions[i]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 弹出学习词条顺序弹框
     */
    private void showWordSortDialog() {
        // No fallback is passed here, matching the read in initViews for the same key.
        int sortMode = PrefsHelper.getInt(getContext(), "key_word_sort_mode");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("新词学习顺序选择");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        // Selection saves the new-word order index and refreshes its label; choosing the already
        // selected item still rewrites it and raises the refresh flag.
        builder.setSingleChoiceItems(wordSortOptions, sortMode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                HomeFragment.shouldRefreshData = true;
                PrefsHelper.putInt(getContext(), "key_word_sort_mode", i);
                wordSortText.setText(wordSortOptions[i]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 弹出学习模式弹框
     */
    private void showStudyModeDialog() {
        // The stored study mode index preselects the current choice.
        int studyMode = PrefsHelper.getInt(getContext(), "key_study_mode");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("学习模式选择");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        // Choosing a mode persists the index, marks home data for refresh, updates the label and
        // dismisses the dialog.
        builder.setSingleChoiceItems(studyModeOptions, studyMode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                HomeFragment.shouldRefreshData = true;
                PrefsHelper.putInt(getContext(), "key_study_mode", i);
                studyModeText.setText(studyModeOptions[i]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 切换声音自动播放
     */
    private void toggleVoiceAutoPlay() {
        // The whole row toggles the box; the flipped state is saved at once, and initViews treats
        // an unset value as enabled.
        voiceAutoPlayBox.setChecked(!voiceAutoPlayBox.isChecked());
        PrefsHelper.putBoolean(getContext(), "key_voice_auto_play", voiceAutoPlayBox.isChecked());
    }

    /**
     * 打开关于页面
     */
    private void openAbout() {
        AboutActivity.start(getActivity());
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The update check is handed to UpdateManager with the host activity; this screen does
        // nothing with the result.
        new UpdateManager.Builder(getActivity()).checkUpdate();
    }

    @Override
    public void onClick(View v) {
        // Dispatches only the row ids registered in initViews; a new row needs both a listener
        // registration there and a case here, and any other id is ignored by default.
        switch (v.getId()) {
            case R.id.setting_layout_update:
                checkUpdate();
                break;
            case R.id.setting_layout_about:
                openAbout();
                break;
            case R.id.setting_layout_user_agreement:
                openUserAgreement();
                break;
            case R.id.setting_layout_privacy:
                openPrivacy();
                break;
            case R.id.setting_layout_study_mode:
                showStudyModeDialog();
                break;
            case R.id.setting_layout_voice_auto_play:
                toggleVoiceAutoPlay();
                break;
            case R.id.setting_layout_word_sort_mode:
                showWordSortDialog();
                break;
            case R.id.setting_layout_review_word_sort_mode:
                showReviewSortDialog();
                break;
            case R.id.setting_layout_study_remind:
                toggleStudyRemind();
                break;
            case R.id.setting_layout_study_remind_time:
                showRemindTimePicker();
                break;
            case R.id.setting_layout_voice_speaker:
                showSpeakerDialog();
                break;
            case R.id.setting_layout_night_mode:
                toggleNightMode();
                break;
            case R.id.setting_layout_app_theme:
                showThemePicker();
                break;
            default:
                break;
        }
    }
}
