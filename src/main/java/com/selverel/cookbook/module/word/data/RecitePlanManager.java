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
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.plan.PlanUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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

    private static RecitePlanDao dao() {
        return DaoMaster.appSession().getRecitePlanDao();
    }

    public List<RecitePlan> getPlans() {
        return dao().loadAll();
    }

    public void clearPlans() {
        dao().deleteAll();
    }

    public void savePlans(List<RecitePlan> plans) {
        dao().insertOrReplaceInTx(plans);
    }

    /** Keeps the plan on the device; a plan being learned becomes the only one. */
    public void savePlan(RecitePlan plan) {
        if (plan.getLearning()) {
            for (RecitePlan other : getPlans()) {
                if (other.getLearning() && !other.getWordBookId().equals(plan.getWordBookId())) {
                    other.setLearning(false);
                    dao().update(other);
                }
            }
        }
        dao().insertOrReplace(plan);
    }

    /** The plan and its book's words leave the device. */
    public void deleteLocal(RecitePlan plan) {
        dao().delete(plan);
        List<Word> words = DaoMaster.appSession().getWordDao().queryBuilder()
                .where(com.selverel.cookbook.module.word.entity.WordDao.Properties.WordbookId.eq(plan.getWordBookId())).list();
        DaoMaster.appSession().getWordDao().deleteInTx(words);
    }

    /** The plan starts again from now with nothing recited, at its daily number. */
    public void markResetting(RecitePlan plan) {
        plan.setTotalRecitedNum(0);
        plan.setTodayRecitedNum(0);
        plan.setStartTime(System.currentTimeMillis());
        plan.setEndTime(PlanUtils.endDate(PlanUtils.daysToFinish(plan.getTotalWordNum(), plan.getDailyWordNum())).getTime());
    }

    /** The reset plan is kept and its book's words are unlearned again. */
    public void resetLocal(RecitePlan plan) {
        savePlan(plan);
        List<Word> words = DaoMaster.appSession().getWordDao().queryBuilder()
                .where(com.selverel.cookbook.module.word.entity.WordDao.Properties.WordbookId.eq(plan.getWordBookId())).list();
        for (Word word : words) {
            word.setStartTime(0L);
            word.setEndTime(0L);
            word.setFamiliarity(0);
        }
        DaoMaster.appSession().getWordDao().updateInTx(words);
    }

    /** Saves the plan on the server for the signed-in user (added, or changed when it has an objectId). */
    public static void uploadPlan(Context context, RecitePlan plan, ResponseCallback<Void> callback) {
        post(context, "", plan, callback);
    }

    public static void resetCloud(Context context, RecitePlan plan, ResponseCallback<Void> callback) {
        post(context, "/reset", plan, callback);
    }

    public static void deleteCloud(Context context, String planId, ResponseCallback<Void> callback) {
        post(context, "/delete", Collections.singletonMap("objectId", planId), callback);
    }

    /** POST to the signed-in user's plans; nothing is sent when nobody is signed in. A null callback: nobody waits. */
    private static void post(Context context, String path, Object body, ResponseCallback<Void> callback) {
        if (callback == null) {
            callback = new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Void response) {
                }
            };
        }
        MyUser user = AccountManager.getCurrentUser(context);
        if (user == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + user.getSessionToken());
        HttpClient.post(ApiUrls.planUrl + "/" + user.getObjectId() + path, headers, body, callback);
    }
}
