/*
 * Hosts the alphabet screen: start opens it from any calling activity with an explicit intent, and
 * onCreate sets the layout and fills its container with a new AlphabetFragment, which holds all
 * the screen's content.
 */
package com.selverel.cookbook.module.alphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;

public class AlphabetActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AlphabetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet);
        // replace runs on every creation, so the container ends up holding a freshly made fragment
        // each time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.kana_layout_container, AlphabetFragment.newInstance())
                .commit();
    }
}
