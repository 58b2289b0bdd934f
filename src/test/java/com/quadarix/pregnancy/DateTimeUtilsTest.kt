package com.quadarix.pregnancy

import android.content.Context
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.text.format.DateUtils.HOUR_IN_MILLIS
import android.text.format.DateUtils.MINUTE_IN_MILLIS
import android.text.format.DateUtils.SECOND_IN_MILLIS
import com.quadarix.pregnancy.utils.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun ms(h: Long, m: Long, s: Long) = h * HOUR_IN_MILLIS + m * MINUTE_IN_MILLIS + s * SECOND_IN_MILLIS

    @Test
    fun weeksCountOnlyCompletedWeeks() {
        val now = System.currentTimeMillis()
        // Only completed weeks count. 14 days less an hour is 13 days 23 h, which is week 1; just
        // past 14 days is week 2. A start in the future gives 0.
        assertEquals(1, DateTimeUtils.getWeekOfPregnancy(now - 14 * DAY_IN_MILLIS + HOUR_IN_MILLIS))
        assertEquals(2, DateTimeUtils.getWeekOfPregnancy(now - 14 * DAY_IN_MILLIS - MINUTE_IN_MILLIS))
        assertEquals(0, DateTimeUtils.getWeekOfPregnancy(now + 3 * DAY_IN_MILLIS))

        // A fixed begin makes the boundary exact: 21 days less 1 ms gives week 2, and exactly 21
        // days gives week 3.
        val begin = 1_600_000_000_000L
        assertEquals(2, DateTimeUtils.getWeekFromBeginPregnancy(begin, begin + 21 * DAY_IN_MILLIS - 1))
        assertEquals(3, DateTimeUtils.getWeekFromBeginPregnancy(begin, begin + 21 * DAY_IN_MILLIS))
    }

    @Test
    fun daysBetweenRoundsToTheNearestDay() {
        val t = 1_600_000_000_000L
        // 33 h is 1.375 days and rounds to 1; 39 h is 1.625 days and rounds to 2. The result is
        // the first time minus the second, so swapping them gives -2.
        assertEquals(1, DateTimeUtils.daysBetween(t + 33 * HOUR_IN_MILLIS, t))
        assertEquals(2, DateTimeUtils.daysBetween(t + 39 * HOUR_IN_MILLIS, t))
        assertEquals(-2, DateTimeUtils.daysBetween(t, t + 39 * HOUR_IN_MILLIS))
    }

    @Test
    fun weeksAndDaysTexts() {
        // 45 days is 6 weeks and 3 days. This form always uses "weeks" and "days", even for a
        // count of 1.
        assertEquals("0 weeks 6 days", DateTimeUtils.getWeeksAndDays(context, 6))
        assertEquals("1 weeks 0 days", DateTimeUtils.getWeeksAndDays(context, 7))
        assertEquals("6 weeks 3 days", DateTimeUtils.getWeeksAndDays(context, 45))

        // The plural form uses "day" and "week" for a count of 1.
        assertEquals("0 weeks 1 day", DateTimeUtils.getWeeksAndDaysPlural(context, 1))
        assertEquals("1 week 0 days", DateTimeUtils.getWeeksAndDaysPlural(context, 7))
        assertEquals("2 weeks 6 days", DateTimeUtils.getWeeksAndDaysPlural(context, 20))
    }

    @Test
    fun durationTexts() {
        assertEquals("03:05:09", DateTimeUtils.getDurationFromMillis(context, ms(3, 5, 9)))
        // Hours do not wrap at 24, and the extra 999 ms is dropped rather than rounded up.
        assertEquals("25:00:59", DateTimeUtils.getDurationFromMillis(context, ms(25, 0, 59) + 999))

        assertEquals("Duration: 1 h 2 min 3 s", DateTimeUtils.getDurationText(context, ms(1, 2, 3)))
        // The hours part is left out when it is zero.
        assertEquals("Duration: 0 min 45 s", DateTimeUtils.getDurationText(context, ms(0, 0, 45)))
    }
}
