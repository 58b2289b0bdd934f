/*
 * Checks that the preferences repository supplies defaults when nothing is stored, and reads back
 * what it saves: the to-do list, contraction sessions, weight history, pregnancy time, and the
 * boolean and int flags. Robolectric gives each test fresh preferences, so every first read here
 * shows a default. Round trips compare whole models with equals, so any field lost or changed on
 * the way fails the test.
 */
package com.quadarix.pregnancy

import com.quadarix.pregnancy.model.Impulse
import com.quadarix.pregnancy.model.PregnancyTimeModel
import com.quadarix.pregnancy.model.Seance
import com.quadarix.pregnancy.model.SeancesModel
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.list.model.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryTest {

    @Test
    fun defaultTodoListHasOneAddRowAtTheEndOfEachCategory() {
        val model = prefs.readListModel()

        assertEquals(listOf("Documents", "Hospital bag", "Baby things", "Before the birth"), model.categories.map { it.name })
        assertEquals(model.categories.size, model.items.size)
        // Every category must hold at least one real item, none of them done, followed by exactly
        // one add row as its last entry.
        model.items.forEach { items ->
            assertTrue(items.last().isAddItem)
            assertEquals(1, items.count { it.isAddItem })
            assertTrue(items.size > 1 && items.none { it.done })
        }
    }

    @Test
    fun todoListRoundTripCollapsesEveryCategory() {
        // One change of each kind is made: a category expanded, an item inserted at the front, and
        // an item marked done. The expanded state is not kept across save and read; every category
        // comes back collapsed. That is why the expected model has its one expanded flag cleared
        // before the equals comparison.
        val model = prefs.readListModel()
        model.categories[1].expanded = true
        (model.items[1] as ArrayList<ListItem>).add(0, ListItem("Tickets"))
        model.items[2][0].done = true

        prefs.saveListModel(model)
        val read = prefs.readListModel()

        model.categories[1].expanded = false
        assertEquals(model, read)
    }

    @Test
    fun seancesWeightAndPregnancyTimeRoundTrip() {
        // Before any save, sessions come back as an empty list while weight comes back as null.
        assertTrue(prefs.readSeanceModel().seances.isEmpty())
        assertNull(prefs.readWeight())

        val seances = SeancesModel(arrayListOf(Seance(1_000L, 7_200_000L, listOf(Impulse(2_000L, 0L), Impulse(5_000L, 3_000L)))))
        val weight = WeightMeasures(58.5f, arrayListOf(Weight(61.2f, 3_000L), Weight(60f, 2_000L)))
        val time = PregnancyTimeModel(10L, 20L, 30L, 12, 3, 40L)
        prefs.saveSeanceModel(seances)
        prefs.saveWeight(weight)
        prefs.savePregnancyTime(time)

        assertEquals(seances, prefs.readSeanceModel())
        assertEquals(weight, prefs.readWeight())
        assertEquals(time, prefs.readPregnancyTime())
    }

    @Test
    fun flagsKeepTheirDefaultsUntilEachIsSetOnItsOwn() {
        // By default both first-launch flags, metric units and weight reminders are true.
        // Agreement, notifications, the after-weight-reminder flag and the app-works flag are
        // false, and the feedback version is -1.
        assertTrue(prefs.isFirstLaunch() && prefs.isFirstLaunchWeightTracker())
        assertTrue(prefs.isMetricSystem() && prefs.weightNotificationsAllowed())
        assertFalse(prefs.isAgree() || prefs.notificationsAllowed() || prefs.afterWeightNotification() || prefs.getIsAppWorks())
        assertEquals(-1, prefs.getAppVersionWhenSendFeedback())

        prefs.setIsFirstLaunch(false)
        prefs.setIsAgree(true)
        prefs.setNotificationsAllowed(true)
        prefs.setWeightNotificationsAllowed(false)
        prefs.setIsMetricSystem(false)
        prefs.setAfterWeightNotification(true)
        prefs.setAppVersionWhenSendFeedback(7)

        // isFirstLaunchWeightTracker and getIsAppWorks were never set and keep their defaults, so
        // setting the other flags does not change them.
        assertTrue(prefs.isFirstLaunchWeightTracker())
        assertFalse(prefs.isFirstLaunch() || prefs.weightNotificationsAllowed() || prefs.isMetricSystem())
        assertTrue(prefs.isAgree() && prefs.notificationsAllowed() && prefs.afterWeightNotification())
        assertFalse(prefs.getIsAppWorks())
        assertEquals(7, prefs.getAppVersionWhenSendFeedback())
    }
}
