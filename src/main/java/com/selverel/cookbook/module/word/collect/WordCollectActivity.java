/*
 * Hosts WordCollectFragment as its content under an enabled toolbar with a fixed title; start
 * launches it from any activity.
 */
package com.selverel.cookbook.module.word.collect;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;

public class WordCollectActivity extends CommonActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, WordCollectActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "单词收藏";
    }

    @Override
    protected Fragment createContentFragment() {
        return WordCollectFragment.newInstance();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
