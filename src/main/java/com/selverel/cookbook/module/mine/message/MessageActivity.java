package com.selverel.cookbook.module.mine.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.alsania.base.BaseActivity;

/**
 * The signed-in user's messages. No address of this version serves any, so the page shows its
 * empty state.
 */
public class MessageActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的消息");
        PageTipsView tipsView = new PageTipsView(this);
        tipsView.setTips(0, "暂无消息", "");
        tipsView.showEmpty();
        setContentView(tipsView);
    }
}
