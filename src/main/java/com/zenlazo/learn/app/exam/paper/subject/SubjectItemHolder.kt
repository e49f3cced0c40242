/*
 * Inflates one exam-paper subject row without a parent, fills in its title, question count and
 * score, and wires its checkbox to a SubjectCheckListener of type 0.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.databinding.ItemExamPaperSubjectTestBinding

/**
 * 模拟考试卷子大题holder
 */
class SubjectItemHolder(context: Context, subject: ExamPaperSubjectTest, callback: SubjectCheckCallback) {

    val root: RelativeLayout =
        ItemExamPaperSubjectTestBinding.inflate(LayoutInflater.from(context), null, false).run {
            textSubjectTitle.text = subject.title + " 共" + subject.num + "小题"
            textScore.text = "${subject.score.toInt()}分"
            // The initial checked state is set before the listener is attached, so the listener
            // does not fire for this starting value.
            checkSubject.isChecked = subject.selected
            checkSubject.setOnCheckedChangeListener(SubjectCheckListener(subject, 0, callback))

            root
        }

}
