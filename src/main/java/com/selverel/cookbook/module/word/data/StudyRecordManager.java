/*
 * Keeps study session records on the device and sends the unsynced ones to the server. save
 * inserts or replaces a record by key. sync loads every record whose IsSync flag is false and
 * posts each one separately with the signed-in user's session token. A record is marked synced and
 * saved again only when its own request succeeds, so records whose requests fail stay unsynced for
 * the next call.
 */
package com.selverel.cookbook.module.word.data;

import android.content.Context;

import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.StudyRecord;
import com.selverel.cookbook.module.word.entity.StudyRecordDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Study sessions kept on the device; those not yet on the server are sent when the user is logged in.
 */
public class StudyRecordManager {

    private static StudyRecordDao dao() {
        return DaoMaster.appSession().getStudyRecordDao();
    }

    public static void save(StudyRecord record) {
        dao().insertOrReplace(record);
    }

    public static void sync(Context context) {
        MyUser user = AccountManager.getCurrentUser(context);
        // With nobody signed in, nothing is sent and every record keeps its unsynced flag.
        if (user == null) return;
        // Only records not yet confirmed by the server are loaded, so those already sent are not
        // posted again.
        List<StudyRecord> records = dao().queryBuilder().where(StudyRecordDao.Properties.IsSync.eq(false)).list();
        for (final StudyRecord record : records) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + user.getSessionToken());
            Map<String, String> params = new HashMap<>();
            params.put("userId", user.getObjectId());
            params.put("startTime", String.valueOf(record.getStartTime()));
            params.put("endTime", String.valueOf(record.getEndTime()));
            params.put("newWordNum", String.valueOf(record.getNewWordNum()));
            params.put("reviewWordNum", String.valueOf(record.getReviewWordNum()));
            params.put("studyType", String.valueOf(record.getStudyType()));
            HttpClient.request(ApiUrls.studyRecordUrl, headers, params, new ResponseCallback<Object>() {
                @Override
                public void onSuccess(Object response) {
                    // The flag is set only on success. Saving through insertOrReplace overwrites
                    // the same row, so the next sync skips this record. A failed request leaves
                    // the record to be retried.
                    record.setIsSync(true);
                    save(record);
                }
            });
        }
    }
}
