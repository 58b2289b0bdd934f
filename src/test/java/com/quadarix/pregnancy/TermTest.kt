/*
 * Tests the pregnancy term screen: picking the last menstruation date, entering the obstetric term
 * in weeks and days, and the dates derived from either. Dates are compared as the screen shows
 * them, through shown in the default locale's dd MMM yyyy form, or by calendar day with sameDay,
 * since stored times need not fall at the same hour. The obstetric term dialog is taken as the
 * latest shown AlertDialog and confirmed through its positive button, followed by idle so the
 * screen updates before assertions.
 */
package com.quadarix.pregnancy

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.format.DateUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.quadarix.pregnancy.mvp.determineTime.DetermineTimeFragment
import com.quadarix.pregnancy.mvp.main.TabScreens
import com.quadarix.pregnancy.mvp.notifications.TurnOnNotificationsFragment
import com.quadarix.pregnancy.mvp.settings.SettingsFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TermTest {

    /**
     * Steps back by whole 24-hour days from now and keeps the current time of day.
     */
    private fun daysAgo(days: Int) =
        Calendar.getInstance().apply { timeInMillis -= days * DateUtils.DAY_IN_MILLIS }

    private fun shown(cal: Calendar) = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(cal.time)

    /**
     * Clones first so the calendar it is called on is left unchanged.
     */
    private fun Calendar.plusDays(days: Int) = (clone() as Calendar).apply { timeInMillis += days * DateUtils.DAY_IN_MILLIS }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /**
     * Clicking the term field shows a dialog; it is taken as the most recent dialog and cast to
     * the AppCompat AlertDialog whose buttons and fields the tests use.
     */
    private fun openObstetricTerm(screen: Fragment): AlertDialog {
        screen.click(R.id.etObstetricTerm)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.field(id: Int) = findViewById<EditText>(id)!!

    private fun AlertDialog.ok() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun firstLaunchPicksLastMenstruationSavesAndGoesOnToNotifications() {
        val activity = launch()
        val screen = activity.screen as DetermineTimeFragment
        // Resume starts disabled; it needs both a date and the ticked rules box.
        assertFalse(screen.find<View>(R.id.buttonResume).isEnabled)

        screen.click(R.id.etLastMenstruation)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker allows dates from eleven months ago up to today, compared by day only.
        // Setting a negative month rolls back a year, e.g. April (3) minus 11 gives -8, which is
        // May of the previous year.
        val elevenMonthsAgo = Calendar.getInstance().apply { set(Calendar.MONTH, get(Calendar.MONTH) - 11) }
        assertTrue(sameDay(elevenMonthsAgo, Calendar.getInstance().apply { timeInMillis = picker.datePicker.minDate }))
        assertTrue(sameDay(Calendar.getInstance(), Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }))

        val lastMenstruation = daysAgo(70)
        picker.datePicker.updateDate(
            lastMenstruation.get(Calendar.YEAR), lastMenstruation.get(Calendar.MONTH), lastMenstruation.get(Calendar.DAY_OF_MONTH)
        )
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // From a last menstruation 70 days ago: the due date is 280 days later, the term is 70 / 7
        // = 10 weeks 0 days, and conception is 14 days after the last menstruation.
        assertEquals(shown(lastMenstruation), screen.text(R.id.etLastMenstruation))
        assertEquals(shown(lastMenstruation.plusDays(280)), screen.text(R.id.etDateOfBirth))
        assertEquals("10 weeks 0 days", screen.text(R.id.etObstetricTerm))
        assertEquals(shown(lastMenstruation.plusDays(14)), screen.text(R.id.etDateOfConception))
        // A chosen date alone still leaves Resume disabled until the rules are agreed.
        assertFalse(screen.find<View>(R.id.buttonResume).isEnabled)

        screen.find<CheckBox>(R.id.checkBoxRules).isChecked = true
        assertTrue(screen.find<View>(R.id.buttonResume).isEnabled)
        screen.click(R.id.buttonResume)

        // The stored pregnancy begin is the chosen last menstruation date, matched by day.
        val stored = Calendar.getInstance().apply { timeInMillis = prefs.readPregnancyTime().beginPregnancy }
        assertTrue(sameDay(lastMenstruation, stored))
        assertTrue(prefs.isAgree())
        // On a first launch, Resume moves on to the notifications screen.
        assertTrue(activity.screen is TurnOnNotificationsFragment)
    }

    @Test
    fun laterVisitFromSettingsChangesTheTermAndTipsRecompute() {
        pregnantFor(70)
        val activity = launch()
        activity.tap(TabScreens.SettingsScreen)
        activity.screen.click(R.id.determineTimeButton)
        val screen = activity.screen as DetermineTimeFragment
        assertEquals("10 weeks 0 days", screen.text(R.id.etObstetricTerm))

        val dialog = openObstetricTerm(screen)
        // 20 weeks 3 days is 20 × 7 + 3 = 143 days, so the last menstruation moves to 143 days ago
        // and the due date to 280 days after that.
        dialog.field(R.id.week).setText("20")
        dialog.field(R.id.day).setText("3")
        dialog.ok()
        assertEquals("20 weeks 3 days", screen.text(R.id.etObstetricTerm))
        assertEquals(shown(daysAgo(143)), screen.text(R.id.etLastMenstruation))
        assertEquals(shown(daysAgo(143).plusDays(280)), screen.text(R.id.etDateOfBirth))
        assertTrue(screen.find<View>(R.id.buttonResume).isEnabled)
        screen.click(R.id.buttonResume)

        // Opened from settings, Resume returns to settings instead of going on to notifications.
        assertTrue(activity.screen is SettingsFragment)
        val begin = prefs.readPregnancyTime().beginPregnancy
        // The stored begin is checked as days before now rounded to the nearest whole day, so a
        // few hours either way still gives 143.
        assertEquals(143, Math.round((System.currentTimeMillis() - begin) / DateUtils.DAY_IN_MILLIS.toDouble()).toInt())
        activity.tap(TabScreens.AdviceScreen)
        // The tips tab shows the newly stored term.
        assertEquals("20 weeks 3 days", activity.screen.text(R.id.termTV))
    }

    @Test
    fun obstetricTermRefusesWeeksOver42DaysOver7AndAnEmptyWeek() {
        val screen = launch().screen
        val dialog = openObstetricTerm(screen)
        val week = dialog.field(R.id.week)
        val day = dialog.field(R.id.day)

        // Characters are appended one at a time so each passes the field's input filter. "43" is
        // refused as above 42, so the field keeps "4"; adding "2" then makes 42.
        week.append("4"); week.append("3")
        assertEquals("4", week.text.toString())
        week.append("2")
        // A day of 8 is refused and the field stays empty, while 7 is accepted.
        day.append("8")
        assertEquals("", day.text.toString())
        day.append("7")
        dialog.ok()
        // 42 weeks and 7 days, the highest value each field takes, is accepted as a term.
        assertEquals("42 weeks 7 days", screen.text(R.id.etObstetricTerm))

        val again = openObstetricTerm(screen)
        // An empty week is refused with a toast, and the term shown before stays on the screen.
        again.field(R.id.week).setText("")
        again.ok()
        assertEquals("Please enter the week and the day", ShadowToast.getTextOfLatestToast())
        assertEquals("42 weeks 7 days", screen.text(R.id.etObstetricTerm))
    }
}
