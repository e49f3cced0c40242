/*
 * Tracks a word-study session and, when the user presses back, opens the recite record screen
 * instead of leaving directly. That screen gets the session start time, the subclass's total and
 * done counts, and wordCount. The start time is taken in onCreate. If the record screen returns
 * RESULT_OK this activity finishes; otherwise the user stays in the session.
 */
package com.selverel.cookbook.module.word;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.selverel.cookbook.module.word.recite.ReciteRecordActivity;
import com.alsania.base.BaseActivity;

public abstract class BaseWordActivity extends BaseActivity {

    protected long startTime;
    /**
     * Left for subclasses to update; it is passed unchanged to the record screen.
     */
    protected int wordCount;

    private void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    protected void openReciteRecord() {
        ReciteRecordActivity.startForResult(this,
                startTime, getWordTotal(), getWordDone(), wordCount);
    }

    protected abstract int getWordTotal();

    protected abstract int getWordDone();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child started for result that returns RESULT_OK
        // also closes this activity.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openReciteRecord();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
