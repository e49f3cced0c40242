/*
 * Declares the suspending insert, read and delete operations for Kana rows.
 */
package app.database.dao

import com.zenlazo.learn.app.kana.common.Kana

interface KanaDao {

    suspend fun insertAll(list: ArrayList<Kana>)

    suspend fun getAll(): List<Kana>

    suspend fun delete(kana: Kana)

    suspend fun deleteAll(list: ArrayList<Kana>)
}
