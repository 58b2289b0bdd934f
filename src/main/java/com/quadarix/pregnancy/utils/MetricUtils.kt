/*
 * Converts metric body measures to imperial text for display and picks the weight unit label from
 * the stored measurement setting. The private helpers format to fixed decimals and swap a comma
 * for a point, so results parse with toFloat even in locales that use decimal commas.
 */
package com.quadarix.pregnancy.utils

import android.content.Context
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.di.DaggerUtils

class MetricUtils {

    companion object {
        private const val ONE_INCH = 2.54f
        private const val ONE_LB = 453.592f
        private const val LB_IN_ONE_KG = 2.205f

        private fun fromSmToInch(sm: Float) = String.format("%.2f",(sm / ONE_INCH)).replace(",", ".")

        private fun fromGramToLb(g: Float) = String.format("%.3f",(g / ONE_LB)).replace(",", ".")

        private fun fromKilogramToLb(kg: Float) = String.format("%.1f",(kg * LB_IN_ONE_KG)).replace(",", ".")

        fun transformHeightCentimeterToInch(text: String): String {
            // Accepts three text shapes. "< 10" keeps the number after the last space and gives "<
            // 3.94". "40-45" converts both ends and gives "15.75-17.72". Anything else is parsed
            // as a single number.
            return if (text.contains("<")) {
                val textTransform = text.substring(text.lastIndexOf(" ") + 1)
                "< ${fromSmToInch(textTransform.toFloat())}"
            } else if (text.contains("-")) {
                val textList = text.split("-")
                "${fromSmToInch(textList[0].toFloat())}-${fromSmToInch(textList[1].toFloat())}"
            } else {
                fromSmToInch(text.toFloat())
            }
        }

        fun transformWeightGramToLb(text: String): String {
            // Handles the same three shapes as transformHeightCentimeterToInch, converting grams
            // to pounds with three decimals, so 3400 gives "7.496".
            return if (text.contains("<")) {
                val textTransform = text.substring(text.lastIndexOf(" ") + 1)
                "< ${fromGramToLb(textTransform.toFloat())}"
            } else if (text.contains("-")) {
                val textList = text.split("-")
                "${fromGramToLb(textList[0].toFloat())}-${fromGramToLb(textList[1].toFloat())}"
            } else {
                fromGramToLb(text.toFloat())
            }
        }


        fun transformWeightKilogramToLb(weight: Float): String {
            return fromKilogramToLb(weight)
        }

        fun transformWeightKilogramToLbFloat(weight: Float): Float {
            // Rounds to one decimal through the formatted text, so 60 kg gives 132.3.
            return fromKilogramToLb(weight).toFloat()
        }

        fun unit(context: Context): String {
            return context.getString(
                if (DaggerUtils.appComponent.providePreferenceRepository().isMetricSystem()) {
                    R.string.unit_weight_kg
                } else {
                    R.string.unit_weight_lb
                }
            )
        }

        /**
         * Divides without rounding, unlike the kilogram-to-pound direction.
         */
        fun fromLbToKilogram(lb: Float) = lb / LB_IN_ONE_KG
    }
}
