/*
 * Shows the conversation group list inside a toolbar screen. start opens it with a plain intent.
 * onCreate wires the toolbar so that back navigation finishes the activity and each menu item goes
 * to share, the about dialog or ShareHelper. It then puts a fresh KoreanConversationMainFragment
 * into the container. No fields are kept, so all behaviour lives in the listeners set up in
 * onCreate.
 */
package com.selverel.cookbook.module.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.ShareHelper;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.share.ShareUtil;

public class KoreanConversationMainActivity extends BaseActivity {
    /**
     * Adds no extras, because the activity reads nothing from its intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, KoreanConversationMainActivity.class);
        activity.startActivity(intent);
    }

    private void share() {
        // Two localized strings go to ShareUtil together with a fixed image address and a fixed
        // download page address.
        ShareUtil.share(
                this,
                getString(R.string.share_type),
                getString(R.string.share_desc),
                "https://assets.example/image/others/256.png",
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word"
        );
    }

    private void showAboutDialog() {
        // The title, message and button use literal text with null resource ids, and the button
        // has no click callback of its own.
        new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .positiveButton(null, "确定", null)
                .title(null, "关于")
                .message(null, "韩语常用会话来源于互联网，我们仅稍作整理，版权归属于原作者，谢谢原作者的资料。", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergence_japanese);
        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        toolbar.setTitle("常用会话");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflating into the toolbar's own menu means its items reach the listener set below
        // rather than onOptionsItemSelected.
        toolbar.inflateMenu(R.menu.menu_emergency_japanese);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The last case has no break because nothing follows it in the switch.
                switch (item.getItemId()) {
                    case R.id.menu_home_friend_share:
                        share();
                        break;
                    case R.id.menu_home_about:
                        showAboutDialog();
                        break;
                    case R.id.menu_home_weixin_common:
                        ShareHelper.showWeixinCommon(KoreanConversationMainActivity.this);
                }
                // Every item, matched or not, is reported as not consumed.
                return false;
            }
        });
        // replace leaves exactly one list fragment in the container. Because this runs on each
        // onCreate, a recreated activity swaps in a new fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.emergency_japanese_layout_container,
                        KoreanConversationMainFragment.newInstance()
                )
                .commit();
    }
}
