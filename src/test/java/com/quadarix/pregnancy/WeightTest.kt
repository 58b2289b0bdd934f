/*
 * Tests the counters tab and the weight tracker behind it. Weights go straight into prefs as
 * kilograms keyed to days since the start of pregnancy. The tests then walk the screens: the
 * first-launch form for the weights before pregnancy and now, the reminder checkbox with its
 * weekly alarm, and the tracker list with adding, swipe deleting and a chart. They also cover the
 * edit screen with its date picker and the pound display, which still stores kilograms. Checks
 * read prefs, the alarms held by Robolectric's AlarmManager shadow and the texts of laid-out rows.
 */
package com.quadarix.pregnancy

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.counterImpulse.ImpulseCounterFragment
import com.quadarix.pregnancy.mvp.counters.CountersFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabScreens
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationWeightReceiver
import com.quadarix.pregnancy.mvp.weightEdit.WeightEditFragment
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFirstLaunchFragment
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFragment
import lecho.lib.hellocharts.view.LineChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WeightTest {

    /**
     * Reads prefs at each use, so it gives whatever pregnancy start is stored at that moment.
     */
    private val begin get() = prefs.readPregnancyTime().beginPregnancy

    // (day of pregnancy, kg); the first is the weight before pregnancy
    private fun storeWeights(vararg entries: Pair<Int, Float>) = prefs.saveWeight(
        WeightMeasures(entries[0].second, ArrayList(entries.map { Weight(it.second, begin + it.first * DAY_IN_MILLIS) }))
    )

    /**
     * Opens the counters tab on the activity that launch() returns.
     */
    private fun openCounters(): RootActivity = launch().also { it.tap(TabScreens.CountersScreen) }

    /**
     * Sets the text directly, with no key events, focus or IME action.
     */
    private fun Fragment.type(id: Int, text: String) = find<EditText>(id).setText(text)

    private val Fragment.rows get() = find<RecyclerView>(R.id.rvWeight)

    /**
     * Throws when the row at that position is not laid out, since its holder is then null.
     */
    private fun RecyclerView.row(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    /**
     * Kilograms in stored order; the !! fails when no weights were saved.
     */
    private fun storedKg() = prefs.readWeight()!!.measures.map { it.weight }

    /**
     * Keeps only alarms whose PendingIntent targets NotificationWeightReceiver, so other alarms do
     * not count.
     */
    private fun weightAlarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == NotificationWeightReceiver::class.java.name }

    @Test
    fun countersShowTheWeightAndOpenTheCounters() {
        pregnantFor(70)
        // Day 0 holds 60 kg and day 70 holds 63.5 kg, so the gain is 63.5 − 60 = 3.5.
        storeWeights(0 to 60f, 70 to 63.5f)
        val activity = openCounters()
        val counters = activity.screen

        assertEquals("63.5 kg", counters.text(R.id.currentWeight))
        assertEquals("+3.5 kg", counters.text(R.id.plusWeight))

        counters.click(R.id.buttonImpulseCounter)
        assertTrue(activity.screen is ImpulseCounterFragment)
        // Calls idle before the next click so that the back navigation has run.
        activity.onBackPressed()
        idle()

        activity.screen.click(R.id.buttonContractionTimer)
        // The contraction timer is a separate app, reached through its store page.
        assertEquals(Uri.parse("market://details?id=com.quadarix.contractions"), shadowOf(activity).nextStartedActivity.data)

        activity.screen.click(R.id.buttonWeightTracker)
        // With weights stored, the button goes straight to the tracker instead of the first-launch
        // form.
        assertTrue(activity.screen is WeightTrackerFragment)
    }

    @Test
    fun firstLaunchFormStoresBothWeightsAndOpensTheTracker() {
        pregnantFor(70)
        val activity = openCounters()
        activity.screen.click(R.id.buttonWeightTracker)
        val form = activity.screen as WeightTrackerFirstLaunchFragment

        form.type(R.id.weightBeforePregnancy, "60")
        // With only the weight before pregnancy typed, save stays disabled.
        assertFalse(form.find<View>(R.id.buttonSave).isEnabled)
        form.type(R.id.weightCurrent, ".")
        // The default uncaught-exception handler is swapped for one that collects errors while a
        // lone "." is saved. The 500 ms sleep gives other threads time to throw, and the old
        // handler is restored before asserting.
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        form.click(R.id.buttonSave)
        Thread.sleep(500)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), errors)
        assertTrue(activity.screen is WeightTrackerFirstLaunchFragment)
        // A comma as decimal separator is accepted and stored as 63.5.
        form.type(R.id.weightCurrent, "63,5")
        assertTrue(form.find<View>(R.id.buttonSave).isEnabled)
        form.click(R.id.buttonSave)

        waitFor { activity.screen is WeightTrackerFragment }
        assertEquals(60f, prefs.readWeight()!!.weightBeforePregnancy)
        // The weight before pregnancy is stored as an entry too, next to the current one.
        assertEquals(listOf(60f, 63.5f), storedKg())
        // The reminder box was never touched, yet an alarm exists, so the box starts checked.
        assertEquals(1, weightAlarms().size)
        assertEquals("63.5 kg", activity.screen.rows.row(0, R.id.weight))
    }

    @Test
    fun reminderCheckboxSchedulesAndCancelsTheWeightAlarm() {
        pregnantFor(70)
        val activity = openCounters()
        activity.screen.click(R.id.buttonWeightTracker)
        val form = activity.screen

        // Three clicks take the reminder from its checked start to off, on and off; while it is
        // on, one alarm repeats every seven days.
        form.click(R.id.checkBoxLayout)
        assertTrue(weightAlarms().isEmpty())
        form.click(R.id.checkBoxLayout)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, weightAlarms().single().interval)
        form.click(R.id.checkBoxLayout)
        assertTrue(weightAlarms().isEmpty())
        assertFalse(prefs.weightNotificationsAllowed())

        form.type(R.id.weightBeforePregnancy, "60")
        form.type(R.id.weightCurrent, "61")
        form.click(R.id.buttonSave)
        waitFor { activity.screen is WeightTrackerFragment }
        // Saving with the reminder left off schedules no alarm.
        assertTrue(weightAlarms().isEmpty())
    }

    @Test
    fun trackerListsAddsAndDeletesEntries() {
        pregnantFor(70)
        storeWeights(0 to 60f, 35 to 62f)
        val activity = openCounters()
        activity.screen.click(R.id.buttonWeightTracker)
        val tracker = activity.screen

        // An add with "." stores nothing; afterwards only the 64 kg entry is new.
        tracker.type(R.id.weightCurrent, ".")
        tracker.click(R.id.buttonAdd)
        tracker.type(R.id.weightCurrent, "64")
        tracker.click(R.id.buttonAdd)
        idle()

        // Sorted, so the check does not depend on where the new entry is placed.
        assertEquals(listOf(60f, 62f, 64f), storedKg().sorted())
        assertEquals("Current weight: 64.0 kg", tracker.text(R.id.tvWeight1))
        val rows = tracker.rows
        assertEquals(3, rows.adapter!!.itemCount)
        // Rows are newest first. Day 70 shows as week 11 because 70 ÷ 7 = 10 full weeks, and the
        // gain 64 − 60 is measured from the weight before pregnancy.
        assertEquals(listOf("Today", "64.0 kg", "+4.0 kg", "11"),
            listOf(R.id.dateTime, R.id.weight, R.id.increase, R.id.week).map { rows.row(0, it) })
        assertEquals("62.0 kg", rows.row(1, R.id.weight))
        // Day 35 is 5 full weeks, so it shows week 6.
        assertEquals("6", rows.row(1, R.id.week))
        // The chart's first line has a point for each stored entry, the day-0 weight included.
        assertEquals(3, tracker.find<LineChartView>(R.id.chart).lineChartData.lines[0].values.size)

        // Deleting the newest entry moves the 62 kg one to the top.
        rows.swipeAndDelete(0)

        assertEquals(listOf(60f, 62f), storedKg().sorted())
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("62.0 kg", rows.row(0, R.id.weight))

        tracker.click(R.id.back)
        assertTrue(activity.screen is CountersFragment)
        // The counters tab then shows the latest remaining weight.
        assertEquals("62.0 kg", activity.screen.text(R.id.currentWeight))
    }

    @Test
    fun trackerWithEveryEntryDeletedOpensAgainAfterTheActivityIsRecreated() {
        pregnantFor(70)
        // A single entry, so deleting it leaves no weights at all.
        storeWeights(0 to 60f)
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        controller.get().tap(TabScreens.CountersScreen)
        controller.get().screen.click(R.id.buttonWeightTracker)
        controller.get().screen.rows.swipeAndDelete(0)

        // After recreation the tracker comes back with an empty list, not the first-launch form.
        controller.recreate()
        idle()

        val tracker = controller.get().screen
        assertTrue(tracker is WeightTrackerFragment)
        assertEquals(0, tracker.rows.adapter!!.itemCount)
    }

    @Test
    fun editChangesWeightAndDateAndResorts() {
        pregnantFor(70)
        // Rows are newest first, so position 1 is the day-35 entry of 62 kg.
        storeWeights(0 to 60f, 35 to 62f, 63 to 63f)
        val activity = openCounters()
        activity.screen.click(R.id.buttonWeightTracker)
        activity.screen.rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val edit = activity.screen as WeightEditFragment
        assertEquals("62.0", edit.text(R.id.weightET))

        edit.click(R.id.dateET)
        // The date picker is the edit screen's only child fragment.
        val picker = (edit.childFragmentManager.fragments.single() as DialogFragment).dialog as DatePickerDialog
        assertEquals(begin, picker.datePicker.minDate)
        // The latest date allowed is now, checked within 60 seconds.
        assertEquals(System.currentTimeMillis().toDouble(), picker.datePicker.maxDate.toDouble(), 60_000.0)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
        // Two days ago is day 68, later than day 63, so the edited entry becomes the newest.
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Saving with "." keeps the edit screen open.
        edit.type(R.id.weightET, ".")
        edit.click(R.id.buttonSave)
        assertTrue(activity.screen is WeightEditFragment)
        edit.type(R.id.weightET, "65")
        edit.click(R.id.buttonSave)

        val stored = prefs.readWeight()!!.measures
        // Entries are stored in date order: day 0, day 63, then the edited one at day 68 with 65
        // kg.
        assertEquals(listOf(60f, 63f, 65f), stored.map { it.weight })
        val saved = Calendar.getInstance().apply { timeInMillis = stored[2].date }
        // Only the day of the year is compared, not the year or the time.
        assertEquals(day[Calendar.DAY_OF_YEAR], saved[Calendar.DAY_OF_YEAR])
        assertTrue(activity.screen is WeightTrackerFragment)
        assertEquals("65.0 kg", activity.screen.rows.row(0, R.id.weight))
    }

    @Test
    fun poundsShowEverywhereAndAreStoredAsKilograms() {
        pregnantFor(70)
        val activity = openCounters()
        activity.screen.click(R.id.buttonWeightTracker)
        // The unit changes in prefs after the form is shown; going to settings and back gives a
        // form with pound hints.
        prefs.setIsMetricSystem(false)
        activity.tap(TabScreens.SettingsScreen)
        activity.tap(TabScreens.CountersScreen)
        val form = activity.screen
        assertEquals("Current weight, lb", form.find<EditText>(R.id.weightCurrent).hint.toString())

        // 132.3 lb × 0.4536 ≈ 60.0 kg and 141.1 lb ≈ 64.0 kg; stored values are rounded to one
        // decimal before comparing.
        form.type(R.id.weightBeforePregnancy, "132.3")
        form.type(R.id.weightCurrent, "141.1")
        form.click(R.id.buttonSave)
        waitFor { activity.screen is WeightTrackerFragment }
        val tracker = activity.screen
        assertEquals(listOf(60f, 64f), storedKg().map { Math.round(it * 10) / 10f })
        assertEquals("141.1 lb", tracker.rows.row(0, R.id.weight))
        // The gain is shown in pounds too: 141.1 − 132.3 = 8.8.
        assertEquals("+8.8 lb", tracker.rows.row(0, R.id.increase))

        tracker.type(R.id.weightCurrent, "143.3")
        tracker.click(R.id.buttonAdd)
        // 143.3 lb ≈ 65.0 kg; the conversion checks allow 0.05 kg.
        assertEquals(65f, storedKg().last(), 0.05f)
        assertEquals("Current weight: 143.3 lb", tracker.text(R.id.tvWeight1))

        tracker.rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val edit = activity.screen
        // The edit field shows the entry back in pounds.
        assertEquals("143.3", edit.text(R.id.weightET))
        edit.type(R.id.weightET, "145.5")
        edit.click(R.id.buttonSave)
        assertEquals(66f, storedKg().last(), 0.05f)

        activity.tap(TabScreens.CountersScreen)
        assertEquals("145.5 lb", activity.screen.text(R.id.currentWeight))
        // 145.5 lb ≈ 66.0 kg, shown on the counters with a gain of 145.5 − 132.3 = 13.2 lb.
        assertEquals("+13.2 lb", activity.screen.text(R.id.plusWeight))
    }
}
