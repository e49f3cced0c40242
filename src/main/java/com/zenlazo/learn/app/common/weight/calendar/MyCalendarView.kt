package com.zenlazo.learn.app.common.weight.calendar

import android.content.Context
import android.util.AttributeSet
import com.haibin.calendarview.CalendarView

/**
 * The month calendar of the punch screen; callers use CalendarView's own members.
 */
class MyCalendarView(context: Context, attrs: AttributeSet?) : CalendarView(context, attrs)
