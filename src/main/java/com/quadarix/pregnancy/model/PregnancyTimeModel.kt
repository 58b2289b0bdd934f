/*
 * Pregnancy timing data: a required start timestamp plus optional dates and obstetric term, each
 * defaulting to null.
 */
package com.quadarix.pregnancy.model

data class PregnancyTimeModel(
    val beginPregnancy: Long,
    val lastMenstruation: Long? = null,
    val dateOfBirth: Long? = null,
    val obstetricTermWeek: Int? = null,
    val obstetricTermDay: Int? = null,
    val dateOfConception: Long? = null
)
