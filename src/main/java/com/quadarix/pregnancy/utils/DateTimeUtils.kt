/*
 * Formats epoch-millisecond timestamps and durations into display strings and computes pregnancy
 * weeks and day differences. The companion object keeps two Calendar instances shared by all
 * calls: calendarNow is set to the current time and calendarTarget to the input, and each method
 * sets them before reading any field. Display texts come from string and plural resources.
 */
package com.quadarix.pregnancy.utils

import android.content.Context
import com.quadarix.pregnancy.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateTimeUtils {

    companion object {
        /**
         * Shared by every method below and only read after being reset to the current time.
         */
        private val calendarNow: Calendar = Calendar.getInstance()
        private val calendarTarget: Calendar = Calendar.getInstance()

        fun getDateTimeFromMillis(context: Context, ms: Long): String {
            calendarNow.timeInMillis = System.currentTimeMillis()
            calendarTarget.timeInMillis = ms
            // Same calendar day means equal year, month and day-of-month in the default time zone,
            // so 23:59 yesterday and 00:01 today differ in day and fall through to the date
            // branch.
            return if (calendarTarget.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) &&
                    calendarTarget.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH) &&
                    calendarTarget.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
                // Hours and minutes are zero-padded to two digits, so 9:05 becomes "09" and "05"
                // before being placed into the resource templates.
                context.getString(R.string.impulse_counter_today_at_time,
                        context.getString(R.string.time_format,
                                calendarTarget.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'),
                                calendarTarget.get(Calendar.MINUTE).toString().padStart(2, '0')))
            } else {
                // Other days, including other years and future dates, show as day, abbreviated
                // month and year in the device locale.
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendarTarget.time)
            }
        }

        /**
         * Gives hours, minutes and seconds of the timestamp, each padded to two digits, with no
         * date part.
         */
        fun getTimeFromMillis(context: Context, ms: Long): String {
            calendarTarget.timeInMillis = ms
            return context.getString(R.string.time_format_2,
                        calendarTarget.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'),
                        calendarTarget.get(Calendar.MINUTE).toString().padStart(2, '0'),
                        calendarTarget.get(Calendar.SECOND).toString().padStart(2, '0'))
        }

        /**
         * Builds an hours part (only when non-zero), then minutes and seconds, and wraps them in
         * the duration template. For example, 3 723 000 ms gives 1 hour, 2 minutes, 3 seconds,
         * while 125 000 ms skips hours and gives 2 minutes, 5 seconds.
         */
        fun getDurationText(context: Context, millis: Long): String {
            val hours: Long = TimeUnit.MILLISECONDS.toHours(millis)
            var str = ""
            if (hours != 0L) {
                str += " ${context.getString(R.string.impulse_detail_hours, (hours))} "
            } else {
                str += " "
            }
            str += context.getString(
                R.string.impulse_detail_minutes,
                (TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)))
            )

            str += " "
            return context.getString(R.string.impulse_detail_duration, str + context.getString(R.string.impulse_detail_seconds,
                (TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))))
        }

        fun getDurationFromMillis(context: Context, millis: Long): String {
            // Hours are not wrapped at 24, so 90 000 000 ms gives "25:00:00", and 3 723 000 ms
            // gives "01:02:03".
            return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))

        }

        fun getDayMonth(ms: Long): String {
            calendarTarget.timeInMillis = ms
            return SimpleDateFormat("dd MMMM", Locale.getDefault()).format(calendarTarget.time)
        }

        /**
         * Uses the same same-day test as getDateTimeFromMillis, but returns the localized word for
         * today instead of a time.
         */
        fun getNowOrDayMonth(context: Context, ms: Long): String {
            calendarNow.timeInMillis = System.currentTimeMillis()
            calendarTarget.timeInMillis = ms
            return if (calendarTarget.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) &&
                calendarTarget.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH) &&
                calendarTarget.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
                context.getString(R.string.weight_tracker_today)
            } else {
                getDayMonth(ms)
            }
        }

        fun getWeekOfPregnancy(dateOfPregnancy: Long): Int {
            // Counts whole weeks elapsed until now. Integer division truncates toward zero, so 20
            // days gives 2. A start less than a week in the future gives 0, and one further ahead
            // gives a negative count.
            return ((System.currentTimeMillis() - dateOfPregnancy) / 1000 / 3600 / 24 / 7).toInt()
        }

        fun getWeekFromBeginPregnancy(dateOfBeginPregnancy: Long, date: Long): Int {
            // Applies the same truncation as above, measured to the given date instead of now.
            return ((date - dateOfBeginPregnancy) / 1000 / 3600 / 24 / 7).toInt()
        }

        fun daysBetween(time1: Long, time2: Long): Int {
            // Divides by the milliseconds in a day as a Double and rounds to the nearest day, so
            // 36 hours gives 2. The sign follows time1 minus time2.
            return Math.round((time1 - time2) / (1000 * 60 * 60 * 24.0)).toInt()
        }

        fun getWeeksAndDays(context: Context, days: Int): String {
            var days = days
            val weeks: Int
            // Splits days into whole weeks and remaining days, so 17 gives 2 weeks 3 days. Values
            // 0 to 6, and any negative input, keep 0 weeks.
            if (days > 6) {
                val rest = days % 7
                weeks = (days - rest) / 7
                days = rest
            } else {
                weeks = 0
            }
            return context.getString(R.string.choose_terms_week_days, weeks, days)
        }

        /**
         * Splits days like getWeeksAndDays, but each part goes through plural resources so the
         * unit word agrees with its count.
         */
        fun getWeeksAndDaysPlural(context: Context, days: Int): String {
            var days = days
            val weeks: Int
            if (days > 6) {
                val rest = days % 7
                weeks = (days - rest) / 7
                days = rest
            } else {
                weeks = 0
            }
            return context.getString(R.string.date_format, context.resources.getQuantityString(R.plurals.weeks, weeks, weeks),
                    context.resources.getQuantityString(R.plurals.days, days, days))
        }
    }
}
