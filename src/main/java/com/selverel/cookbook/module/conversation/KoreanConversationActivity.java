/*
 * Shows one numbered group of conversation sentences. start passes the group id in an intent
 * extra, and onCreate reads it back with a default of 0. onCreate then titles the toolbar with
 * that number and builds an overflow menu whose items open an about dialog or start sharing.
 * Finally it places a KoreanConversationFragment for the same group into the layout's container.
 * The same extra key string is used by the fragment's arguments, so both must stay equal.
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

public class KoreanConversationActivity extends BaseActivity {
    private int groupId;

    /**
     * The group id is zero-based, and the fragment uses it directly in cache lookups and request
     * paths.
     */
    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, KoreanConversationActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        activity.startActivity(intent);
    }

    /**
     * Passes a title and a description from string resources, together with an image address and a
     * link, to ShareUtil.
     */
    private void shareApp() {
        ShareUtil.share(this, getString(R.string.share_type),
                getString(R.string.share_desc), "https://cdn.example/image/others/256.png",
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word");
    }

    /**
     * A dialog with one positive button and no handler, so tapping it only closes the dialog.
     */
    private void showAboutDialog() {
        new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .positiveButton(null, "确定", null)
                .title(null, "关于")
                .message(null, "常用韩语会话来源于互联网，卡卡韩语仅稍作整理，版权归属于原作者，谢谢原作者的资料。", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergence_japanese);

        groupId = getIntent().getIntExtra("INTENT_KEY_GROUP_ID", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        // Adds one for display, so group 0 shows as 1 and group 4 shows as 5.
        toolbar.setTitle("第" + (groupId + 1) + "组");
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        // The menu must be inflated before setOnMenuItemClickListener can receive item ids. Ids
        // that none of the three cases match fall through and do nothing.
        toolbar.inflateMenu(R.menu.menu_emergency_japanese);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_home_about:
                                showAboutDialog();
                                break;
                            case R.id.menu_home_friend_share:
                                shareApp();
                                break;
                            case R.id.menu_home_weixin_common:
                                ShareHelper.shareToWeixin(KoreanConversationActivity.this);
                                break;
                        }

                        return false;
                    }
                }
        );

        // The fragment receives the same groupId that titles the toolbar, so the list and the
        // title stay in step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emergency_japanese_layout_container, KoreanConversationFragment.newInstance(groupId))
                .commit();
    }
}
