/*
 * Holds a list of Seance sessions as an ArrayList.
 */
package com.quadarix.pregnancy.model

data class SeancesModel(
    val seances: ArrayList<Seance>
)
