/*
 * Builds up to four answer choices for a kana review. Kana of a related type are shuffled, and
 * their error results are added after the correct result to a set until it holds four; the set is
 * then shuffled again. Duplicates collapse, so fewer than four come back when there are too few
 * distinct results.
 */
package app.utils

import app.exam.ExamModeHelper
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

// Moved out of AppUtils: it needs the kana review feature's classes.
fun AppUtils.Companion.buildReviewChoices(
    kanaReviewInfo: KanaReview,
    allKanaList: List<Kana>
): List<String> {
    //筛选出与当前假名同组的候选假名
    val filteredKanaList = ArrayList<Kana>()
    for (kana in allKanaList) {
        // Type 1 also accepts types 2 and 3, types 2 and 3 accept 1, and type 7 accepts 6; any
        // other type matches only itself.
        val isSameGroup = when (kanaReviewInfo.kana.type) {
            1 -> {
                kana.type == kanaReviewInfo.kana.type || kana.type == 2 || kana.type == 3
            }
            2, 3 -> {
                kana.type == kanaReviewInfo.kana.type || kana.type == 1
            }
            7 -> {
                kana.type == kanaReviewInfo.kana.type || kana.type == 6
            }
            else -> {
                kana.type == kanaReviewInfo.kana.type
            }
        }

        if (isSameGroup) {
            filteredKanaList.add(kana)
        }
    }
    //打乱候选列表
    val randomElements = ExamModeHelper.shuffle(filteredKanaList)
    //先放入正确结果，再补充错误结果，最多4项
    val resultSet = HashSet<String>()
    val correctResult =
        kanaReviewInfo.reviewStrategy.getCorrectResult(kanaReviewInfo)
    resultSet.add(correctResult)
    for (kana in randomElements) {
        // Checked before each add, so the result is the correct answer plus at most three errors.
        if (resultSet.size == 4) {
            //已经达到指定数量，跳出循环
            break
        }
        val errorResult =
            kanaReviewInfo.reviewStrategy.getErrorResult(kana)
        resultSet.add(errorResult)
    }
    val reviewResultList = ArrayList<String>(resultSet)
    //将最终的结果列表随机排序
    return ExamModeHelper.shuffle(reviewResultList)
}
