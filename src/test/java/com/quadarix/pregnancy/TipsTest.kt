/*
 * Drives the tips tab through Robolectric for a pregnancy of 100 days and checks what it shows.
 * This covers the term, the countdown, the due date, the progress bar, the baby's size in metric
 * and imperial units, and the weekly texts picked from string arrays. Other tests open an article
 * from its card and follow the review prompt. The prompt appears on every third launch and stops
 * once a Yes leads to an outside app. Each test sets the stored pregnancy, and sometimes the
 * launch count or unit preference, before it launches.
 */
package com.quadarix.pregnancy

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quadarix.pregnancy.mvp.advice.AdviceFragment
import com.quadarix.pregnancy.mvp.adviceDetails.AdviceDetailsFragment
import com.yarolegovich.discretescrollview.DiscreteScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TipsTest {

    /**
     * True only for VISIBLE, so a view that is GONE and one that is INVISIBLE both count as not
     * shown.
     */
    private fun Fragment.shows(id: Int) = find<View>(id).visibility == View.VISIBLE

    /**
     * Indexes the app's string array by week from zero, so week 14 is the fifteenth entry; an
     * index past the end throws.
     */
    private fun week(array: Int, week: Int) = RuntimeEnvironment.getApplication().resources.getStringArray(array)[week]

    @Test
    fun tipsTabShowsTheTermAndTheWeekChosenInTheCarousel() {
        // 100 days is 14 weeks and 2 days (14 × 7 + 2), which falls in the second trimester.
        pregnantFor(100)
        val begin = prefs.readPregnancyTime().beginPregnancy

        val tips = launch().screen as AdviceFragment

        assertEquals("Trimester 2", tips.text(R.id.trimesterTV))
        assertEquals("14 weeks 2 days", tips.text(R.id.termTV))
        // Counts down from 280 days: 280 − 100 = 180 days, which is 25 weeks and 5 days.
        assertEquals("25 weeks 5 days left", tips.text(R.id.timeLeftTV))
        // The expected date is built separately, as begin plus 280 days formatted as day and full
        // month name in the default locale.
        val due = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(begin + 280 * DateUtils.DAY_IN_MILLIS)
        assertEquals("Due date: $due", tips.text(R.id.dateOfBirthTV))
        // 100 of 280 days is 35.7 per cent, and the expected 35 means the fraction is cut rather
        // than rounded.
        assertEquals(35, tips.find<ProgressBar>(R.id.termProgressBar).progress)
        assertEquals("70 g", tips.text(R.id.weight))
        assertEquals("10.1 cm", tips.text(R.id.height))
        assertEquals(week(R.array.article_baby_week, 14), tips.text(R.id.textChild))

        // findViewHolderForAdapterPosition gives null when position 20 is not laid out, and the !!
        // then fails the test; position 20 picks week 20 of the arrays.
        tips.find<DiscreteScrollView>(R.id.weeksRV).findViewHolderForAdapterPosition(20)!!.itemView.performClick()
        // Polls until both the weight and the baby text match week 20 instead of asserting right
        // after the click.
        waitFor { tips.text(R.id.weight) == "360 g" && tips.text(R.id.textChild) == week(R.array.article_baby_week, 20) }

        assertEquals("26.7 cm", tips.text(R.id.height))
        assertEquals(week(R.array.article_mother_week, 20), tips.text(R.id.textMother))
        assertEquals(week(R.array.article_tip_week, 20), tips.text(R.id.textTip))
    }

    @Test
    fun tappingACardOpensThatArticle() {
        pregnantFor(100)
        val activity = launch()

        // The heading says week 15 while the texts come from index 14, so the heading counts weeks
        // from one.
        activity.screen.click(R.id.cvTip)
        val tip = activity.screen as AdviceDetailsFragment
        assertEquals("Week 15", tip.text(R.id.weekNumber))
        assertEquals(week(R.array.article_tip_title_week, 14), tip.text(R.id.typeTV))
        assertEquals(week(R.array.article_tip_week, 14), tip.text(R.id.tvMain))

        // Goes back to the tips screen so that the mother button is pressed there, not on the
        // article.
        tip.click(R.id.backButtonMy)
        activity.screen.click(R.id.showMotherAdviceButton)
        val mother = activity.screen as AdviceDetailsFragment
        assertEquals("Mother", mother.text(R.id.typeTV))
        assertEquals(week(R.array.article_mother_week, 14), mother.text(R.id.tvMain))
    }

    @Test
    fun imperialUnitsShowPoundsAndInches() {
        pregnantFor(100)
        prefs.setIsMetricSystem(false)

        val tips = launch().screen

        // 70 g ÷ 453.6 ≈ 0.1543 lb and 10.1 cm ÷ 2.54 ≈ 3.976 in, both shown to three significant
        // digits.
        assertEquals("0.154 lb", tips.text(R.id.weight))
        assertEquals("3.98 in", tips.text(R.id.height))
    }

    @Test
    fun reviewPromptComesOnEveryThirdLaunch() {
        pregnantFor(100)

        // All six launches share the stored preferences, and only the third and the sixth show the
        // prompt.
        val shown = (1..6).map { launch().screen.shows(R.id.reviewLayout) }

        assertEquals(listOf(false, false, true, false, false, true), shown)
    }

    @Test
    fun reviewYesOpensTheStorePageAndEndsThePrompt() {
        pregnantFor(100)
        // A stored count of 2 makes this launch the third one, which shows the prompt.
        prefs.setLaunchCount(2)
        val activity = launch()

        activity.screen.click(R.id.buttonYes)

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.quadarix.pregnancy", store.dataString)
        assertFalse(activity.screen.shows(R.id.reviewLayout))
        // Rating records version 18; with that stored, a count of 5 would make the next launch the
        // sixth, yet the prompt stays hidden.
        assertEquals(18, prefs.getAppVersionWhenSendFeedback())
        prefs.setLaunchCount(5)
        assertFalse(launch().screen.shows(R.id.reviewLayout))
    }

    @Test
    fun reviewNoOffersToWriteToSupport() {
        pregnantFor(100)
        prefs.setLaunchCount(2)
        val activity = launch()
        val tips = activity.screen

        // No does not close the prompt: it swaps the text for review_3, and the same Yes button
        // then opens a mail intent instead of the store page.
        tips.click(R.id.buttonNo)
        assertEquals(tips.getString(R.string.review_3), tips.text(R.id.reviewText))
        tips.click(R.id.buttonYes)

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.dataString)
        assertFalse(tips.shows(R.id.reviewLayout))
        // Writing to support does not record version 18, unlike rating in the store.
        assertNotEquals(18, prefs.getAppVersionWhenSendFeedback())
    }
}
