/*
 * Moves a search entry to the front of the history list held in historyLiveData, editing that list
 * in place. It returns Unit, or null when no list has been loaded.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

class AddHistoryAction(
    private val model: ExamQuestionSearchViewModel,
    private val search: ExamQuestionSearch
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        val value = model.historyLiveData.value
        if (value != null) {
            val entity = search
            val iterator = value.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                // Entries match by objectId, so an older copy of the same question is dropped
                // before it is re-added.
                if (element.objectId == entity.objectId) {
                    value.remove(element)
                    break
                }
            }
            // Drops one entry from the end when the list already has 50 or more.
            if (value.size >= 50) {
                val last = value.last()
                value.remove(last)
            }
            value.add(0, entity)
            return Unit
        }
        return null
    }
}
