/*
 * Runs the same session flow as the plain-activity variant, but on CommonActivity. Both the
 * navigation click and the back key open the recite record screen with the start time taken in
 * onCreate, the subclass's counts and wordCount. A RESULT_OK reply finishes the activity.
 */
package com.selverel.cookbook.module.word;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.selverel.cookbook.module.common.CommonActivity;
import com.selverel.cookbook.module.word.recite.ReciteRecordActivity;

public abstract class BaseWordCommonActivity extends CommonActivity {

    private long startTime;
    protected int wordCount;

    private void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onNavigationClicked() {
        ReciteRecordActivity.startForResult(this,
                startTime, getWordTotal(), getWordDone(), wordCount);
    }

    protected abstract int getWordTotal();

    protected abstract int getWordDone();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordStartTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing back through onNavigationClicked keeps the key and the toolbar navigation on one
        // path, and returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigationClicked();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
