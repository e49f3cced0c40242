/*
 * Routes a checked-state change into the object given as cls, with kind choosing its type: 0 sets
 * selected on a DWordSearch, 1 saves the flag in shared preferences via the binding, 2 sets
 * collect on an ExamQuestionUserBook, and any other value sets collect on a KanjiUserBook.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.widget.CompoundButton
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding

class CheckChangeListener(
    val cls: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // cls must be of the type that kind selects, or the cast in that branch throws
        // ClassCastException when the box is toggled.
        when (kind) {
            0 -> {
                val item = cls as DWordSearch
                item.selected = isChecked
            }
            1 -> {
                val binding = cls as FragmentDictWordCollectBinding
                LogUtil.log("isCheck $isChecked")
                // The flag is written on every toggle, so the saved value follows the last state
                // of the box.
                binding.sp("shared_file_config_all_2").putBoolean("key_example_collect_to_default", isChecked)
            }
            2 -> {
                val item = cls as ExamQuestionUserBook
                item.collect = isChecked
            }
            else -> {
                val item = cls as KanjiUserBook
                item.collect = isChecked
            }
        }
    }

}
