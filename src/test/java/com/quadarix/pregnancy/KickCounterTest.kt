package com.quadarix.pregnancy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.model.SeancesModel
import com.quadarix.pregnancy.mvp.counterImpulse.ImpulseCounterFragment
import com.quadarix.pregnancy.mvp.counters.CountersFragment
import com.quadarix.pregnancy.mvp.impulses.ImpulsesFragment
import com.quadarix.pregnancy.mvp.information.InformationFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabScreens
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KickCounterTest {

    /**
     * Sessions set up from this start date are dated yesterday.
     */
    private val start = System.currentTimeMillis() - DAY_IN_MILLIS

    // A session of yesterday with kicks 1, 3 and 5 minutes after its start
    private val session = Seance(
        start, 600_000,
        listOf(Impulse(start + 60_000, 60_000), Impulse(start + 180_000, 120_000), Impulse(start + 300_000, 120_000))
    )

    @Test
    fun kickCounterCountsStopsSavesAndListsSessionsNewestFirst() {
        // The older session is two days back and has a single kick.
        val older = Seance(start - DAY_IN_MILLIS, 900_000, listOf(Impulse(start - DAY_IN_MILLIS + 1000, 1000)))
        prefs.saveSeanceModel(SeancesModel(arrayListOf(older, session)))
        val (activity, counter) = openKickCounter()

        // The first tap starts a session and the next four each count a kick, giving "Kicks: 4".
        repeat(5) { counter.click(R.id.buttonStartTimer) }
        assertEquals("Kicks: 4", counter.find<TextView>(R.id.tvImpulses).text.toString())
        counter.click(R.id.stopButton)

        assertEquals("Session saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Start", counter.find<TextView>(R.id.tvImpulseText).text.toString())
        // The newest session by begin time is the one just saved.
        val saved = prefs.readSeanceModel().seances.maxByOrNull { it.dateTimeBegin }!!
        val times = listOf(saved.dateTimeBegin) + saved.impulses.map { it.time }
        // Each interval is the gap from the previous kick. The first interval is measured from the
        // session start.
        assertEquals(times.zipWithNext { a, b -> b - a }, saved.impulses.map { it.interval })
        // The duration reaches at least the last kick and at most the current time.
        assertTrue(saved.duration in times.last() - times.first()..System.currentTimeMillis() - times.first())
        // Sessions are listed newest first: the 4-kick session just saved, then the 3-kick one,
        // then the 1-kick one.
        assertEquals(listOf("4", "3", "1"), counter.rows().texts(R.id.count))

        counter.click(R.id.back)
        assertTrue(activity.screen is CountersFragment)
    }

    @Test
    fun sessionEndsByItselfAtTenKicksOrAfterTwoHours() {
        val (_, counter) = openKickCounter()

        // Eleven taps are one start plus ten kicks. The tenth kick ends and saves the session, and
        // the eleventh tap follows that end.
        repeat(11) { counter.click(R.id.buttonStartTimer) }
        assertEquals("Ten kicks counted. The session is finished.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(10), prefs.readSeanceModel().seances.map { it.impulses.size })
        assertEquals(View.INVISIBLE, counter.find<View>(R.id.stopLayout).visibility)

        // Two taps start a session with one kick. After 119 minutes it is still running and
        // unsaved. One more minute, reaching two hours, saves it.
        repeat(2) { counter.click(R.id.buttonStartTimer) }
        passTime(Duration.ofMinutes(119))
        assertEquals(View.VISIBLE, counter.find<View>(R.id.stopLayout).visibility)
        assertEquals(1, prefs.readSeanceModel().seances.size)
        passTime(Duration.ofMinutes(1))
        assertEquals("Session saved", ShadowToast.getTextOfLatestToast())
        // The new 1-kick session is stored ahead of the 10-kick one.
        assertEquals(listOf(1, 10), prefs.readSeanceModel().seances.map { it.impulses.size })
        assertEquals(View.INVISIBLE, counter.find<View>(R.id.stopLayout).visibility)
        assertEquals(listOf("1", "10"), counter.rows().texts(R.id.count))
    }

    @Test
    fun tappingTheTabHomeEndsTheRunningSessionAndItsTimer() {
        val (activity, counter) = openKickCounter()
        repeat(2) { counter.click(R.id.buttonStartTimer) }

        activity.tap(TabScreens.CountersScreen)
        // Three seconds pass after leaving the screen. The stored sessions are checked only
        // afterwards.
        passTime(Duration.ofSeconds(3))

        assertTrue(activity.screen is CountersFragment)
        assertEquals(listOf(1), prefs.readSeanceModel().seances.map { it.impulses.size })
    }

    @Test
    fun swipedSessionIsDeletedForGood() {
        // This session starts an hour after the other, so it becomes row 0.
        val newer = Seance(start + 3_600_000, 60_000, listOf(Impulse(start + 3_630_000, 30_000)))
        prefs.saveSeanceModel(SeancesModel(arrayListOf(session, newer)))
        val (activity, counter) = openKickCounter()

        counter.rows().swipeAndDelete(0)

        assertEquals(listOf(start), prefs.readSeanceModel().seances.map { it.dateTimeBegin })
        counter.click(R.id.back)
        activity.screen.click(R.id.buttonImpulseCounter)
        // Reopening the screen reads storage, and only the 3-kick session is still there.
        assertEquals(listOf("3"), activity.screen.rows().texts(R.id.count))
    }

    @Test
    fun sessionShowsItsKicksNewestFirstAndASwipeDeletesOne() {
        val details = openSession()
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        // Kicks are numbered from the oldest, and the newest is shown first.
        assertEquals(listOf("3", "2", "1"), details.rows().texts(R.id.number))
        assertEquals(listOf(300_000L, 180_000L, 60_000L).map { time.format(start + it) }, details.rows().texts(R.id.time))
        assertEquals(listOf("00:02:00", "00:02:00", "00:01:00"), details.rows().texts(R.id.interval))

        // Row 1 is the kick at 3 minutes. Its 2 minutes are added to the next kick, which becomes
        // 4 minutes, and the kicks are renumbered.
        details.rows().swipeAndDelete(1)

        assertEquals(listOf("2", "1"), details.rows().texts(R.id.number))
        assertEquals(listOf("00:04:00", "00:01:00"), details.rows().texts(R.id.interval))
        assertEquals(listOf(240_000L, 60_000L), prefs.readSeanceModel().seances[0].impulses.map { it.interval })
    }

    @Test
    fun deletingTheOldestKickCountsTheNextFromTheSessionStart() {
        val details = openSession()

        // Row 2 is the kick at 1 minute. The kick at 3 minutes then measures from the session
        // start, giving 180,000 ms.
        details.rows().swipeAndDelete(2)

        assertEquals(listOf("00:02:00", "00:03:00"), details.rows().texts(R.id.interval))
        assertEquals(
            listOf(start + 300_000 to 120_000L, start + 180_000 to 180_000L),
            prefs.readSeanceModel().seances[0].impulses.map { it.time to it.interval }
        )
    }

    @Test
    fun infoButtonOpensTheInformationScreenAndItsBackReturns() {
        val (activity, counter) = openKickCounter()
        repeat(2) { counter.click(R.id.buttonStartTimer) }

        // Leaving for the information screen saves the running session with its one kick.
        counter.click(R.id.info)

        assertEquals(listOf(1), prefs.readSeanceModel().seances.map { it.impulses.size })
        val info = activity.screen
        assertTrue(info is InformationFragment)
        info.click(R.id.back)
        assertTrue(activity.screen is ImpulseCounterFragment)
    }

    private fun openKickCounter(): Pair<RootActivity, ImpulseCounterFragment> {
        pregnantFor(150)
        val activity = launch()
        activity.tap(TabScreens.CountersScreen)
        activity.screen.click(R.id.buttonImpulseCounter)
        return activity to activity.screen as ImpulseCounterFragment
    }

    private fun openSession(): ImpulsesFragment {
        prefs.saveSeanceModel(SeancesModel(arrayListOf(session)))
        val (activity, counter) = openKickCounter()
        // Tapping a session row opens its list of kicks.
        counter.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return activity.screen as ImpulsesFragment
    }

    /**
     * Advances the looper clock and runs the tasks due in that time, so the screen's timers fire.
     */
    private fun passTime(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun androidx.fragment.app.Fragment.rows(): RecyclerView =
        find(if (this is ImpulsesFragment) R.id.rvImpulses else R.id.rvSeances)

    private fun RecyclerView.texts(id: Int): List<String> {
        // Lets the list rebind after a change. Each row must be laid out, or
        // findViewHolderForAdapterPosition returns null and the !! throws.
        passTime(Duration.ofMillis(100))
        return (0 until adapter!!.itemCount).map {
            findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
        }
    }


}
