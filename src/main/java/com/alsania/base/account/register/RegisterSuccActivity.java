/*
 * Shows a registration-success page whose toolbar arrow, confirm button and hardware back key all
 * open the account entrance screen, instead of simply finishing this one.
 */
package com.alsania.base.account.register;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.base.R;
import com.alsania.base.account.entrance.AccountEntranceActivity;

/**
 * 注册成功后的提示页面
 */
public class RegisterSuccActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_succ);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.register_succ_toolbar_title);
        // The title comes from a string resource id rather than a resolved String.
        toolbar.setTitle(R.string.congratulations_register);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToEntrance();
            }
        });

        // The confirm button and the toolbar arrow both call returnToEntrance, so they behave the
        // same way.
        findViewById(R.id.register_succ_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToEntrance();
            }
        });
    }

    /**
     * 返回到account的入口界面
     */
    private void returnToEntrance() {
        // All three exit paths go through this one call with the argument 2.
        AccountEntranceActivity.start(this, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so it opens the entrance screen, not the activity below this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToEntrance();
            // Returning true consumes the key, so the default back handling that would finish the
            // activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
