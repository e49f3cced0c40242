/*
 * Declares the Room data access contract for the dword table: single and bulk inserts, update,
 * delete-all, lookups by objectId, and a light projection of three columns.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect

@Dao
interface WordDao {

    @Insert
    suspend fun insertAll(words: List<DWord>)

    @Insert
    suspend fun insert(word: DWord)

    @Update
    suspend fun update(word: DWord)

    @Query("DELETE FROM dword")
    suspend fun clearAll()

    @Query("SELECT * FROM dword where objectId IN (:objectIds)")
    suspend fun getByObjectIds(objectIds: List<String>): List<DWord>

    /**
     * Returns at most 500 rows, and with no ORDER BY, which rows come back is up to SQLite.
     */
    @Query("SELECT objectId,word,inter FROM dword limit 500")
    suspend fun getWordSelects(): List<WordSelect>

    @Query("SELECT * FROM dword where objectId = :objectId")
    suspend fun getByObjectId(objectId: String?): DWord?
}
