/*
 * Hosts the settings screen inside the CommonActivity shell, giving it a title, an enabled toolbar
 * and a new SettingFragment as content; start() is also how that fragment relaunches the screen.
 */
package com.selverel.cookbook.module.mine.setting;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;

public class SettingActivity extends CommonActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected Fragment createContentFragment() {
        return SettingFragment.newInstance();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
