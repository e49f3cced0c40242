/*
 * An activity styled as a logout dialog that is started with a message under the extra key
 * "intent_key_msg". When it closes, it returns to MainActivity instead of simply finishing.
 */
package com.selverel.cookbook.common.utils.view.dialog;

import android.app.Activity;
import android.content.Intent;

import com.selverel.cookbook.MainActivity;
import com.alsania.base.account.common.LogoutDialogActivity;

public class LogoutActivityDialog extends LogoutDialogActivity {

    public static void launchWithMessage(Activity host,String message){
        Intent intent = new Intent(host,LogoutActivityDialog.class);
        intent.putExtra("intent_key_msg",message);
        host.startActivity(intent);
    }
    @Override
    protected void closeDialog() {
        Intent intent = new Intent(this,MainActivity.class);
        // If MainActivity is already in the task, the activities above it, this one included, are
        // finished and MainActivity comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
