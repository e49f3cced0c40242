package com.selverel.cookbook.module.word.data;

import android.content.Context;

import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.RecitePlanDao;
import com.selverel.cookbook.module.word.entity.RecitePlanInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's recite plans kept on the server.
 */
public class RecitePlanManager {

    private static RecitePlanManager instance;

    public static synchronized RecitePlanManager getInstance() {
        if (instance == null) {
            instance = new RecitePlanManager();
        }
        return instance;
    }

    /** The plan being learned on the device, or null. */
    public RecitePlan getCurrentPlan() {
        return DaoMaster.appSession().getRecitePlanDao().queryBuilder()
                .where(RecitePlanDao.Properties.Learning.eq(true)).limit(1).unique();
    }

    /** The plans saved on the server for the signed-in user, with the user; nothing is asked when nobody is signed in. */
    public static void loadPlanInfo(Context context, ResponseCallback<RecitePlanInfo> callback) {
        MyUser user = AccountManager.getCurrentUser(context);
        if (user == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + user.getSessionToken());
        HttpClient.get(ApiUrls.planUrl + "/" + user.getObjectId(), headers, null, callback);
    }
}
