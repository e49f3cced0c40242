/*
 * Hosts a single content fragment under a shared toolbar. Subclasses supply three hooks (whether
 * to show the toolbar, its title, and the fragment), and onCreate reads all three once per
 * creation. The fragment is placed into the layout's container, and a navigation tap calls
 * onNavigationClicked.
 */
package com.selverel.cookbook.module.common;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;

public abstract class CommonActivity extends BaseActivity{

    abstract protected boolean isToolbarEnabled();

    abstract protected String getTitleText();

    abstract protected Fragment createContentFragment();

    /**
     * Called by the toolbar's navigation listener, which is set only when the toolbar is enabled;
     * by default it closes the activity, and subclasses may override it.
     */
    protected void onNavigationClicked(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        Toolbar toolbar = (Toolbar) findViewById(R.id.common_layout_toolbar);
        // getTitleText is consulted only in this branch; a disabled toolbar is hidden with GONE so
        // it takes no layout space.
        if (isToolbarEnabled()){
            toolbar.setTitle(getTitleText());
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNavigationClicked();
                }
            });
        }else {
            toolbar.setVisibility(View.GONE);
        }

        // createContentFragment is called on every onCreate, so it should return a new fragment
        // each time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_layout_container, createContentFragment())
                .commit();
    }
}
