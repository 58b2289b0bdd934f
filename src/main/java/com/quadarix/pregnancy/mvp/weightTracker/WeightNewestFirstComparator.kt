package com.quadarix.pregnancy.mvp.weightTracker

import com.quadarix.pregnancy.model.Weight

// Orders weights by date, newest first
class WeightNewestFirstComparator : Comparator<Weight> {
    override fun compare(a: Weight, b: Weight): Int =
        compareValues(b.date, a.date)
}
