/*
 * Runs one of five deferred tasks chosen by the integer a, casting b to that task's target and c
 * to its argument. Case 0 subtracts update.c from player.r and, only when the result is 0, copies
 * the timeline's array into player.l and calls player.s with the update and any computed position.
 * Case 1 restores a question view's saved scroll offset. Cases 2, 3 and the default each build an
 * event time and send an event with code 1020, 1037 or 1018.
 */
package com.google.android.exoplayer2

import analytics.EventInvoker
import util.AppUtils
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailView
import renderer.RendererEvents
import java.util.Arrays

class u_2(val b: Any?, val a: Int, val c: Any?) : Runnable {
    // a selects the task; b is its target and c its argument
    override fun run() {
        when (a) {
            0 -> {
                val player = b as A_2
                val update = c as E_2.d_2
                val i = player.r - update.c
                player.r = i
                if (update.d) {
                    player.s = update.e
                    player.t = true
                }
                if (update.f) {
                    player.u = update.g
                }
                // Only the update that brings player.r to 0 goes on; earlier updates just store
                // their d and f results into s, t and u.
                if (i == 0) {
                    val timeline: Z_2 = update.b.a
                    if (!player.y.a.o() && timeline.o()) {
                        player.z = -1
                        player.A = 0L
                    }
                    if (!timeline.o()) {
                        val list = Arrays.asList(*(timeline as T_2).i)
                        // The timeline's array and player.l must have the same length, or
                        // checkState fails before any element is copied.
                        AppUtils.checkState(list.size == player.l.size)
                        for (indexInWindow in list.indices) {
                            (player.l[indexInWindow] as A_2.a_2).b = list[indexInWindow]
                        }
                    }
                    var positionDiscontinuity = false
                    val pendingDiscontinuity = player.t
                    // j keeps this value, Long.MIN_VALUE + 1, unless a position discontinuity is
                    // worked out below.
                    var j = -9223372036854775807L
                    if (pendingDiscontinuity) {
                        // A discontinuity counts only when t was set and update.b.b or update.b.d
                        // differs from player.y's b or s.
                        positionDiscontinuity =
                            if (update.b.b == player.y.b && update.b.d == player.y.s) false else true
                        if (positionDiscontinuity) {
                            if (timeline.o() || update.b.b.a()) {
                                j = update.b.d
                            } else {
                                // The period for update.b.b.a is filled into the reused player.k
                                // and its e is added; for example d = 5000 and e = 200 give j =
                                // 5200.
                                val period = player.k
                                timeline.g(update.b.b.a, period)
                                j = update.b.d + period.e
                            }
                        }
                    }
                    // t is cleared first, so the next update starts with no pending flag.
                    player.t = false
                    player.s(update.b, 1, player.u, false, positionDiscontinuity, player.s, j, -1)
                }
            }
            1 -> {
                val view = b as ExamQuestionDetailView
                val question = c as ExamQuestion
                // Restores only the vertical offset stored on the question and keeps x at 0.
                view.binding.scrollView.scrollTo(0,question.currentScrollY)
            }
            2 -> {
                val dispatcher = b as RendererEvents.Dispatcher
                val player = dispatcher.listener.`this$0`
                val j = player.j
                val payload = c as kotlinx.coroutines.scheduling.g_2
                // The same eventTime goes both into the event builder and into sendEvent; cases 3
                // and the default do the same.
                val eventTime = j.generateEventTime()
                j.sendEvent(eventTime, 1020, EventInvoker(eventTime, payload, 8))
            }
            3 -> {
                val dispatcher = b as com.google.android.exoplayer2.audio.a_2.a_3
                val listener = dispatcher.b
                val error = c as IllegalStateException
                val j = listener.`this$0`.j
                val eventTime = j.generateEventTime()
                j.sendEvent(eventTime, 1037, y_2(eventTime, error, 10))
            }
            else -> {
                val dispatcher = b as com.google.android.exoplayer2.audio.a_2.a_3
                val listener = dispatcher.b
                val error = c as Exception
                val j = listener.`this$0`.j
                val eventTime = j.generateEventTime()
                j.sendEvent(eventTime, 1018, m_2(eventTime, error, 8))
            }
        }
    }
}
