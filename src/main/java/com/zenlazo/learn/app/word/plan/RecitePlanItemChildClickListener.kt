/*
 * Routes the plan list's row buttons by view id. Delete refuses the plan being learned with a
 * toast; for any other plan it asks for confirmation and runs DeletePlanTipsAction. Sync opens one
 * dialog whose two buttons choose the direction: upload runs SyncRecitePlanAltAction and download
 * runs SyncRecitePlanAction.
 */
package com.zenlazo.learn.app.word.plan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage

/**
 * Row buttons of the plan list: delete asks first (the plan being learned cannot be deleted);
 * sync offers uploading or downloading the plan's learning records.
 */
class RecitePlanItemChildClickListener(private val fragment: RecitePlanFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the fragment's listAdapter, not the adapter parameter, so position
        // must index that list.
        val recitePlan = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.button_delete -> {
                if (recitePlan.learning) {
                    fragment.showFragmentToast("正在学习的计划无法删除")
                    return
                }
                // Line breaks in the plan name are dropped for the dialog text.
                fragment.showMessage(
                    message = "删除后学习记录无法恢复，确定删除【${recitePlan.name.replace("\n", "")}】吗？",
                    positiveAction = DeletePlanTipsAction(fragment, recitePlan),
                    negativeButtonText = "取消"
                )
            }
            R.id.button_sync -> {
                // The positive button is upload and the negative is download; the actions are
                // paired to those labels, so swapping them reverses the sync direction.
                fragment.showMessage(
                    message = "上传会用本机学习记录覆盖云端记录，下载会用云端记录覆盖本机记录。",
                    title = "同步学习记录",
                    positiveButtonText = "上传",
                    positiveAction = SyncRecitePlanAltAction(fragment, recitePlan),
                    negativeButtonText = "下载",
                    negativeAction = SyncRecitePlanAction(fragment, recitePlan)
                )
            }
        }
    }
}
