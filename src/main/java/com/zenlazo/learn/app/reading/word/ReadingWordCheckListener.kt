/*
 * Applies a checkbox toggle to its owner, chosen by kind: 0 selects or clears every row of a
 * ReadingWordListFragment, and any other value sets the flag on a SegmentSingle.
 */
package com.zenlazo.learn.app.reading.word

import android.widget.CompoundButton
import com.zenlazo.learn.app.segment.SegmentSingle

class ReadingWordCheckListener(private val owner: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val p = owner as ReadingWordListFragment
                p.binding.chkAll.text =
                    if (isChecked) "取消" else "全选"
                // Writes the flag into each item first, then one full refresh redraws all rows so
                // their checkboxes show it.
                p.listAdapter.data.forEach { item ->
                    run {
                        item.selected = isChecked
                    }
                }
                p.listAdapter.notifyDataSetChanged()
            }

            else -> {
                val p = owner as SegmentSingle
                p.selected = isChecked
            }
        }
    }
}
