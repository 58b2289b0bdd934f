/*
 * Checks MetricUtils conversions and its unit label against fixed strings. Text inputs come in
 * three forms: a "< n" bound, an "a-b" range and a single number. Each conversion test repeats one
 * case under the German locale, whose decimal separator is a comma, to show the output still uses
 * a dot. Inches come out with two decimals and pounds with three, e.g. 1005 g × 0.0022046 ≈
 * 2.2156, shown as "2.216".
 */
package com.quadarix.pregnancy

import com.quadarix.pregnancy.utils.MetricUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MetricUtilsTest {

    /**
     * Swaps the JVM default locale for the block and restores it in finally, so an assertion that
     * fails inside cannot leave the German locale set for later tests.
     */
    private fun <T> inLocale(locale: Locale, block: () -> T): T {
        val saved = Locale.getDefault()
        Locale.setDefault(locale)
        try {
            return block()
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun heightTextsBecomeInchesInEachForm() {
        assertEquals("< 0.39", MetricUtils.transformHeightCentimeterToInch("< 1"))
        // Each end of the range is converted separately: 51 cm × 0.3937 ≈ 20.08 and 52 cm ≈ 20.47.
        assertEquals("20.08-20.47", MetricUtils.transformHeightCentimeterToInch("51-52"))
        assertEquals("5.51", MetricUtils.transformHeightCentimeterToInch("14"))
        assertEquals("5.51", inLocale(Locale.GERMANY) { MetricUtils.transformHeightCentimeterToInch("14") })
    }

    @Test
    fun weightTextsBecomePoundsInEachForm() {
        assertEquals("< 0.002", MetricUtils.transformWeightGramToLb("< 1"))
        assertEquals("7.716-8.157", MetricUtils.transformWeightGramToLb("3500-3700"))
        assertEquals("2.216", MetricUtils.transformWeightGramToLb("1005"))
        assertEquals("2.216", inLocale(Locale.GERMANY) { MetricUtils.transformWeightGramToLb("1005") })
    }

    @Test
    fun kilogramsAndPoundsConvertBothWays() {
        assertEquals("132.3", MetricUtils.transformWeightKilogramToLb(60f))
        assertEquals(132.3f, inLocale(Locale.GERMANY) { MetricUtils.transformWeightKilogramToLbFloat(60f) }, 0.001f)
        // The reverse conversion only has to be within 0.01 kg, because 132.3 lb is itself rounded
        // from 60 × 2.20462 ≈ 132.28.
        assertEquals(60f, MetricUtils.fromLbToKilogram(132.3f), 0.01f)
    }

    @Test
    fun unitFollowsTheSetting() {
        val context = RuntimeEnvironment.getApplication()
        // No preference has been written yet, so "kg" is what the default metric setting gives.
        assertEquals("kg", MetricUtils.unit(context))

        prefs.setIsMetricSystem(false)

        assertEquals("lb", MetricUtils.unit(context))
    }
}
