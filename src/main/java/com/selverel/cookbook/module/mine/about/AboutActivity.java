/*
 * Shows the app version and a tips line on the about screen, with a toolbar back button that
 * closes it. Repeated taps on the logo count up in logoClickCount, and once enough have been
 * counted each tap puts the device info into the tips text and onto the clipboard.
 */
package com.selverel.cookbook.module.mine.about;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AppInfoUtils;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.AppVersionUtils;
import com.alsania.base.common.utils.ToastUtils;

/**
 * 关于页面
 */

public class AboutActivity extends BaseActivity {

    /**
     * Counts logo taps and stops growing at 4, so once it gets there every later tap copies the
     * info again.
     */
    private int logoClickCount;
    private TextView tipsText;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Taps 1 to 4 only step the counter from 0 up to 4; tap 5 finds 4 > 3 and copies, as does each
     * tap after it.
     */
    private void copyDeviceInfo() {
        if (logoClickCount <= 3) {
            logoClickCount++;
        } else {
            String info = AppInfoUtils.getDeviceInfo(this);
            tipsText.setText(info);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(info);
            ToastUtils.show(this, "复制成功");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(R.id.about_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(R.string.about_us);
        // Kept in a field so copyDeviceInfo can write into it later.
        tipsText = (TextView) findViewById(R.id.about_txt_tips);
        findViewById(R.id.about_img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDeviceInfo();
            }
        });
        String version = AppVersionUtils.getVersionName(this);
        TextView versionText = (TextView) findViewById(R.id.about_txt_version);
        // Built from the name that AppVersionUtils returns and shown with a fixed prefix.
        versionText.setText("当前版本：" + version);
    }

}
