/*
 * Hosts the text translation screen: it sets the toolbar title, makes the toolbar's navigation
 * button finish the activity, and places a TextTranslateFragment into the container.
 */
package com.selverel.cookbook.module.translate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;

public class TextTranslateActivity extends BaseActivity {

    /**
     * Uses the caller activity as the context, so the new screen opens on the caller's task stack.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TextTranslateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_translate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.text_translate_layout_toolbar);
        toolbar.setTitle("中韩互译");
        // The toolbar's navigation icon acts as a back button and simply closes this screen.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        // replace runs only on a fresh start, so a recreated activity keeps the fragment the
        // manager restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.text_translate_layout_container, TextTranslateFragment.newInstance())
                    .commit();
        }

    }

}
