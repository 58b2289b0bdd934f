/*
 * Orders seances by dateTimeBegin descending, because compareValues gets its arguments swapped, so
 * later begin times come first.
 */
package com.quadarix.pregnancy.mvp.counterImpulse

import com.quadarix.pregnancy.model.Seance

class SeanceNewestFirstComparator : Comparator<Seance> {
    override fun compare(object1: Seance, object2: Seance): Int {
        return compareValues(object2.dateTimeBegin, object1.dateTimeBegin)
    }
}
