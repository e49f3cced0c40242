package app.database.dao

import com.zenlazo.learn.app.word.common.Word

/**
 * Storage operations for Word rows. In WordDaoImpl2, a null planId passed to findByPlanId matches
 * no rows.
 */
interface WordDao2 {
    /**
     * Inserts a list of words into the database.
     * @param list The list of words to be inserted.
     */
    suspend fun insertAll(list: ArrayList<Word>)


    /**
     * Takes no filter; the implementation binds nothing, so its delete statement alone decides
     * which rows go.
     */
    suspend fun deleteAll()

    /**
     * Finds all words in the database associated with the specified plan ID.
     * @param planId The ID of the plan whose words should be retrieved.
     * @return A list of words associated with the specified plan ID.
     */
    suspend fun findByPlanId(planId: String?): List<Word>

    /**
     * Deletes a list of words from the database.
     * @param list The list of words to be deleted.
     */
    suspend fun deleteList(list: List<Word>)

    /**
     * Updates a list of words in the database.
     * @param list The list of words to be updated.
     */
    suspend fun updateList(list: List<Word>)

    /**
     * Deletes a single word from the database.
     * @param word The word to be deleted.
     */
    suspend fun delete(word: Word)

}
