/*
 * Pairs the weight recorded before pregnancy with a mutable list of later weight entries.
 */
package com.quadarix.pregnancy.model

data class WeightMeasures(
    val weightBeforePregnancy: Float,
    var measures: ArrayList<Weight>
)
