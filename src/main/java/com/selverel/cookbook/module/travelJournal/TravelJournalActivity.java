/*
 * Hosts the travel journal list: onCreate sets the toolbar title and places a new
 * TravelJournalFragment into the container view, and the toolbar's navigation button closes the
 * activity.
 */
package com.selverel.cookbook.module.travelJournal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;

/**
 * 旅游攻略列表Activity
 */
public class TravelJournalActivity extends BaseActivity {

    /**
     * Starts the activity with no extras, since the fragment reads none.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, TravelJournalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_journal);

        Toolbar toolbar = (Toolbar) findViewById(R.id.travel_journal_layout_toolbar);
        toolbar.setTitle("旅游攻略");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Uses replace rather than add, so the container holds only this fragment once the
        // transaction commits.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.travel_journal_layout_container, TravelJournalFragment.newInstance())
                .commit();
    }
}
