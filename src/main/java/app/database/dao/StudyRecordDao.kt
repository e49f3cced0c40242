/*
 * Declares suspending operations to store, update, bulk-replace and read StudyRecord entries,
 * including a lookup by study time.
 */
package app.database.dao

import com.zenlazo.learn.app.word.common.StudyRecord

interface StudyRecordDao {
    //插入记录
    suspend fun insert(studyRecord: StudyRecord)

    //读取未上传的记录
    suspend fun getAll(): List<StudyRecord>

    suspend fun replaceAll(studyRecord: List<StudyRecord>)

    suspend fun update(studyRecord: StudyRecord)

    suspend fun findByStudyTime(studyTime: Long): StudyRecord?
}
