/*
 * Caches one RecitePlan per account in shared preferences as a single tab-separated string of
 * twelve fields. savePlan writes that string, and loadPlan splits and parses it back. defaultPlan
 * is returned whenever nothing usable is stored. The field order written in savePlan must match
 * the indexes read in loadPlan, with objectId first and lastSyncTime last.
 */
package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

/**
 * 背诵计划缓存
 */
object RecitePlanStore {

  /**
   * 默认计划
   */
  fun defaultPlan(): RecitePlan {
    return RecitePlan("", "", 0, 0, 0, 0, 0L, 0L, false, true, 0L)
  }

  /**
   * 保存缓存
   */
  fun savePlan(recitePlan: RecitePlan) {
    // A plan with an empty objectId or name is not saved, and any plan cached earlier stays in
    // place.
    if (recitePlan.objectId.isEmpty() || recitePlan.name.isEmpty()) {
      return
    }

    // The user id is appended to the key, so each account reads and writes its own plan.
    val truePlan = AccountHelper.getUserId()
    val saveDataBoolean =
      if (recitePlan.learning) 1 else 0
    val saveSyncBoolean =
      if (recitePlan.sync) 1 else 0

    this.sp("shared_file_config_other_2")
      .putString(
        "key_word_recite_plan$truePlan",
        "${recitePlan.objectId}\t" +
          "${recitePlan.name}\t" +
          "${recitePlan.cover}\t" +
          "${recitePlan.points}\t" +
          "${recitePlan.totalWordNum}\t" +
          "${recitePlan.totalRecitedNum}\t" +
          "${recitePlan.dailyWordNum}\t" +
          "${recitePlan.startTime}\t" +
          "${recitePlan.endTime}\t" +
          "${saveDataBoolean}\t" +
          "${saveSyncBoolean}\t" +
          "${recitePlan.lastSyncTime}"
      )
  }

  /**
   * 获取缓存
   */
  fun loadPlan(): RecitePlan {
    val truePlan = AccountHelper.getUserId()
    val saveData = this.sp("shared_file_config_other_2")
      .getString("key_word_recite_plan$truePlan", "")
    if (saveData.isNullOrEmpty()) {
      return defaultPlan()
    } else {
      val datas = saveData.split("\t")
      // A stored string with any other field count, for example one where the name or cover holds
      // a tab, falls back to the default plan.
      if (datas.size != 12) {
        return defaultPlan()
      }
      // If any numeric field fails to parse, the exception is caught and the default plan is
      // returned.
      try {
        return RecitePlan(
          datas[1],
          datas[2],
          datas[3].toInt(),
          datas[4].toInt(),
          datas[5].toInt(),
          datas[6].toInt(),
          datas[7].toLong(),
          datas[8].toLong(),
          datas[9].toInt() == 1,
          datas[10].toInt() == 1,
          datas[11].toLong()
        ).apply {
          // objectId is field 0 but is not a constructor argument here, so it is assigned after
          // construction.
          this.objectId = datas[0]
        }
      } catch (e: Exception) {
        return defaultPlan()
      }
    }
  }


}
