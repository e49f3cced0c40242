/*
 * Checkbox listener that writes the new checked state into the object it was built with, where the
 * integer type decides how that object is cast and what it receives. Code 0 saves the state to
 * shared preferences and pushes it into the app-wide view model. Codes 1 to 3 set a flag on a data
 * item, and any other code treats the target as a list fragment. Each branch casts
 * unconditionally, so a target that doesn't match its type code throws ClassCastException on the
 * first toggle.
 */
package com.zenlazo.learn.app.dict.detail

import android.widget.CompoundButton
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding

// type selects how target is interpreted and which checked state it receives
class CheckChangeHandler(private val target: Any, private val type: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(type) {
            0 -> {
                val binding = target as FragmentDictWordCollectBinding
                LogUtil.debug("isCheck $isChecked")
                // Writing the preference first keeps the stored setting in step with the value
                // published to observers of collectToDefault on the next line.
                binding.sp("shared_file_config_all_2").putBoolean("key_collect_to_default", isChecked)
                appViewModel.collectToDefault.setValue(isChecked)
            }

            1 -> {
                val data = target as DExampleUserBook
                data.collect = isChecked
            }
            2 -> {
                val data = target as GrammarUserBook
                data.collect = isChecked
            }
            3 -> {
                val data = target as DWordSearch
                data.selected = isChecked
            }

            else -> {
                val fragment = target as KanjiSegmentListFragment
                // The select-all box flips its own label between the cancel text and the
                // select-all text to show what the next tap will do.
                val text = if (isChecked) "取消" else "全选"
                fragment.binding.chkAll.text = text
                fragment.listAdapter.data.forEach { it.selected = isChecked }
                // Rows were changed in place, so the whole list must be redrawn for the check
                // marks to show.
                fragment.listAdapter.notifyDataSetChanged()
            }
        }
    }
}
